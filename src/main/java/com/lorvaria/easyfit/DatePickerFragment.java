/*
 * Opens a date picker on the date stored in ArcProgressFragment.currentDate and reports the chosen
 * date to the hosting MainActivity. The stored string is split on "_" into year, month and day.
 * onDateSet turns the picker's zero-based month back into 1 to 12 and then calls setSelectedDate
 * and refreshForDate in that order.
 */
package com.lorvaria.easyfit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

@SuppressWarnings("deprecation")
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Holds the last picked date with months 1 to 12. It is written only by onDateSet.
     */
    int day, month, year;

    private MainActivity activity;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Current date string from ArcProgressFragment.currentDate, parts separated by "_": year, month, day
        String[] currentDay = ArcProgressFragment.currentDate.split("_");
        DatePickerDialog dp;
        // Falls back to getActivity when onAttach left the field unset.
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
        try {
            int year = Integer.valueOf(currentDay[0]);
            int month = Integer.valueOf(currentDay[1]);
            // A stored month of 3 is passed as index 2, because DatePickerDialog counts months
            // from 0.
            int day = Integer.valueOf(currentDay[2]);

            // Create a new instance of DatePickerDialog and return it
            dp = new DatePickerDialog(activity, this, year, month - 1, day);
        } catch (Exception e) {
            e.printStackTrace();
            // A missing part or non-numeric text in the stored date falls back to a fixed default
            // date.
            dp = new DatePickerDialog(activity, this, 2017, 4, 20);
        }
        return dp;
    }

    @Override
    public void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {

        day = dayOfMonth;
        // convert index to month format: month + 1
        month = monthOfYear + 1;
        this.year = year;

        // The month here is already 1-based when both activity methods receive it.
        activity.setSelectedDate(this.year, month, day);
        activity.refreshForDate(this.year, month, day);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is expected to be a MainActivity
        try {
            activity = (MainActivity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
