/*
 * Edits reminder settings: three meal reminders with hour pickers, a weekday sleep time, and the
 * interval of a repeating reminder. Values pass through the instance and static fields in three
 * steps. The save button copies the views into the fields and pushes them to MainActivity's
 * notification methods. onPause writes the fields to the notifications_PreffFile preferences on a
 * background thread, and onResume reads them back and then sets the views on the UI thread. The
 * views exist before that load finishes because onResume follows onViewCreated. Saving also closes
 * the screen through onBackPressed.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import yuka.compteur.calories.R;

public class RemindersFragment extends Fragment implements View.OnClickListener {
    private CheckBox breakfastCheck;
    private CheckBox dinnerCheck;
    private CheckBox lunchCheck;
    private CheckBox mondayCheck;
    private CheckBox tuesdayCheck;
    private CheckBox fridayCheck;
    private CheckBox saturdayCheck;
    private CheckBox sundayCheck;
    private CheckBox wednesdayCheck;
    private CheckBox thursdayCheck;
    /**
     * Static, so the last saved or loaded sleep time and meal hours outlive this fragment
     * instance; they are written only by onClick and LoadPrefsTask.
     */
    protected static int sleepHour,sleepMinute;
    protected static int breakfastHour, lunchHour, dinnerHour;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private NumberPicker breakfastPicker;
    private NumberPicker lunchPicker;
    private NumberPicker dinnerPicker;
    private MainActivity activity;
    private EditText reminderInterval;
    /**
     * These mirror the checkboxes and are filled only by the save click and by LoadPrefsTask.
     * SavePrefsTask writes these fields, not the live views, so box changes never confirmed with
     * save are not stored.
     */
    private boolean breakfastChecked, lunchChecked, dinnerChecked, mondayChecked, tuesdayChecked, wednesdayChecked, thursdayChecked, fridayChecked, saturdayChecked, sundayChecked;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be MainActivity; the cast throws otherwise.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.reminders, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // The meal ranges 1–11, 12–17 and 18–24 do not overlap, and with wrapping off each wheel
        // stops at its ends instead of jumping from 11 back to 1.
        breakfastPicker =view.findViewById(R.id.numberPicker_breakfast);
        breakfastPicker.setMinValue(1);
        breakfastPicker.setMaxValue(11);
        breakfastPicker.setWrapSelectorWheel(false);
        lunchPicker=view.findViewById(R.id.numberPicker_lunch);
        lunchPicker.setMinValue(12);
        lunchPicker.setMaxValue(17);
        lunchPicker.setWrapSelectorWheel(false);
        dinnerPicker=view.findViewById(R.id.numberPicker_dinner);
        dinnerPicker.setMinValue(18);
        dinnerPicker.setMaxValue(24);
        dinnerPicker.setWrapSelectorWheel(false);
        hourPicker =view.findViewById(R.id.numberPicker_hours);
        minutePicker =view.findViewById(R.id.numberPicker_minutes);
        hourPicker.setMaxValue(23);
        hourPicker.setMinValue(0);
        // These defaults are replaced by LoadPrefsTask on every resume, which falls back to 0 for
        // the minute when nothing is stored, so 0:30 shows only until the load finishes.
        hourPicker.setValue(0); // Default hour
        minutePicker.setMaxValue(59);
        minutePicker.setMinValue(0);
        minutePicker.setValue(30); // Default minutes
        hourPicker.setWrapSelectorWheel(true);
        minutePicker.setWrapSelectorWheel(true);
        breakfastCheck=view.findViewById(R.id.checkBox_breakfast);
        lunchCheck =view.findViewById(R.id.checkBox_lunch);
        dinnerCheck=view.findViewById(R.id.checkBox_dinner);
        mondayCheck=view.findViewById(R.id.cb_Monday);
        tuesdayCheck=view.findViewById(R.id.cb_Tuesday);
        wednesdayCheck=view.findViewById(R.id.cb_Wednesday);
        thursdayCheck=view.findViewById(R.id.cb_Thursday);
        fridayCheck=view.findViewById(R.id.cb_Friday);
        saturdayCheck=view.findViewById(R.id.cb_Saturday);
        sundayCheck=view.findViewById(R.id.cb_Sunday);
        Button saveBtn = view.findViewById(R.id.btn_save_continue);

        saveBtn.setOnClickListener(this);
        reminderInterval=view.findViewById(R.id.et_reminders);
        // The field starts from MainActivity.reminderInterval, the same static value the save
        // button compares against to decide on an alarm reset.
        reminderInterval.setText(String.valueOf(MainActivity.reminderInterval));
        Button sleepTimeBtn=view.findViewById(R.id.btn_sleepTime);
        sleepTimeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.btn_save_continue:
                // Clearing focus makes text typed into a sleep picker take effect before getValue
                // reads it; the meal pickers are not cleared.
                hourPicker.clearFocus();
                minutePicker.clearFocus();
                breakfastChecked =breakfastCheck.isChecked();
                lunchChecked =lunchCheck.isChecked();
                dinnerChecked =dinnerCheck.isChecked();
                mondayChecked=mondayCheck.isChecked();
                tuesdayChecked=tuesdayCheck.isChecked();
                wednesdayChecked=wednesdayCheck.isChecked();
                thursdayChecked=thursdayCheck.isChecked();
                fridayChecked=fridayCheck.isChecked();
                saturdayChecked=saturdayCheck.isChecked();
                sundayChecked=sundayCheck.isChecked();
                breakfastHour = breakfastPicker.getValue();
                lunchHour = lunchPicker.getValue();
                dinnerHour = dinnerPicker.getValue();
                sleepHour = hourPicker.getValue();
                sleepMinute = minutePicker.getValue();

                // Update the notification for each day of the week
                activity.setDayNotification(!mondayChecked, sleepHour, sleepMinute, 660);
                activity.setDayNotification(!tuesdayChecked, sleepHour, sleepMinute, 661);
                activity.setDayNotification(!wednesdayChecked, sleepHour, sleepMinute, 662);
                activity.setDayNotification(!thursdayChecked, sleepHour, sleepMinute, 663);
                activity.setDayNotification(!fridayChecked, sleepHour, sleepMinute, 664);
                activity.setDayNotification(!saturdayChecked, sleepHour, sleepMinute, 665);
                activity.setDayNotification(!sundayChecked, sleepHour, sleepMinute, 666);

                // Update the reminders for the meals
                activity.setMealReminders(!breakfastCheck.isChecked(), !lunchCheck.isChecked(), !dinnerCheck.isChecked());

                // Set the new regular repetitive reminders
                String intervalStr= reminderInterval.getText().toString();
                int previousInterval=MainActivity.reminderInterval;
                // Text such as "abc" throws inside the try, leaving the interval unchanged and
                // skipping the reset. "-5" is stored as 0, and with a previous value of 30 that
                // counts as a change and resets the alarm.
                try {
                    MainActivity.reminderInterval = Integer.valueOf(intervalStr);
                    if (MainActivity.reminderInterval<=0) MainActivity.reminderInterval =0; // Reject negative values
                    if (previousInterval != MainActivity.reminderInterval || MainActivity.reminderResetPending) activity.resetReminderAlarm();  // Reset the alarm if the interval was changed or a reset is pending
                }catch (Exception e){e.printStackTrace();}

                // Leaves the screen after all values are applied; once the fragment pauses,
                // onPause persists the fields just copied.
                activity.onBackPressed();
                break;
            case R.id.btn_sleepTime:
                // The sleep-time button only opens SleepTimeDialog and changes no field here.
                SleepTimeDialog sleepTimeDialogFragment = new SleepTimeDialog();
                sleepTimeDialogFragment.show(activity.getSupportFragmentManager(), "SleepTime_Dlg");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause starts a new task that reads the fields on the background thread, so it
        // stores whatever they hold when it runs.
        new SavePrefsTask().execute(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The load runs on every resume, so stored values replace whatever the views showed,
        // including the defaults set in onViewCreated.
        new LoadPrefsTask().execute(activity);
    }

    private class SavePrefsTask extends AsyncTask<MainActivity, Void, Void> {

        @Override
        protected Void doInBackground(MainActivity... activity) {
            // Keys must match LoadPrefsTask exactly, including their irregular casing such as
            // lunch_Numpicker_value, or the stored value is never read back.
            SharedPreferences sharedPref = activity[0].getSharedPreferences(
                    "notifications_PreffFile", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("breakfastCheckBox", breakfastChecked);
            editor.putBoolean("lunchCheckBox", lunchChecked);
            editor.putBoolean("dinnerCheckBox", dinnerChecked);

            editor.putInt("breakfastNumPicker_value", breakfastHour);
            editor.putInt("lunch_Numpicker_value", lunchHour);
            editor.putInt("dinner_numPicker_value", dinnerHour);
            editor.putInt("hour_NP_value", sleepHour);
            editor.putInt("minute_NP_value", sleepMinute);
            editor.putBoolean("isChecked_Mo", mondayChecked);
            editor.putBoolean("isChecked_Tue", tuesdayChecked);
            editor.putBoolean("isChecked_Wed", wednesdayChecked);
            editor.putBoolean("isChecked_Thu", thursdayChecked);
            editor.putBoolean("isChecked_Fr", fridayChecked);
            editor.putBoolean("isChecked_Sa", saturdayChecked);
            editor.putBoolean("isChecked_Sun", sundayChecked);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the task returns without waiting.
            editor.apply();
            return null;
        }
    }

    private class LoadPrefsTask extends AsyncTask<MainActivity, Void, Void> {

        @Override
        protected Void doInBackground(MainActivity... activity) {
            SharedPreferences sharedPref = activity[0].getSharedPreferences(
                    "notifications_PreffFile", Context.MODE_PRIVATE);
            // When a key is missing, the boxes load unchecked, sleep loads as 0:00, and the meal
            // hours load as 8, 14 and 21, each inside its picker's range.
            if (sharedPref!=null) {
                breakfastChecked =sharedPref.getBoolean("breakfastCheckBox", false);
                lunchChecked =sharedPref.getBoolean("lunchCheckBox", false);
                dinnerChecked =sharedPref.getBoolean("dinnerCheckBox", false);
                mondayChecked=sharedPref.getBoolean("isChecked_Mo", false);
                tuesdayChecked=sharedPref.getBoolean("isChecked_Tue", false);
                wednesdayChecked=sharedPref.getBoolean("isChecked_Wed", false);
                thursdayChecked=sharedPref.getBoolean("isChecked_Thu", false);
                fridayChecked=sharedPref.getBoolean("isChecked_Fr", false);
                saturdayChecked=sharedPref.getBoolean("isChecked_Sa", false);
                sundayChecked=sharedPref.getBoolean("isChecked_Sun", false);
                sleepHour = sharedPref.getInt("hour_NP_value", 0);
                sleepMinute=sharedPref.getInt("minute_NP_value", 0);
                breakfastHour = sharedPref.getInt("breakfastNumPicker_value",8);
                lunchHour=sharedPref.getInt("lunch_Numpicker_value",14);
                dinnerHour = sharedPref.getInt("dinner_numPicker_value",21);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // onPostExecute runs on the UI thread, which touching the views requires, and copies
            // every loaded field back into its view.
            breakfastCheck.setChecked(breakfastChecked);
            breakfastPicker.setValue(breakfastHour);
            lunchCheck.setChecked(lunchChecked);
            lunchPicker.setValue(lunchHour);
            dinnerCheck.setChecked(dinnerChecked);
            dinnerPicker.setValue(dinnerHour);
            mondayCheck.setChecked(mondayChecked);
            tuesdayCheck.setChecked(tuesdayChecked);
            wednesdayCheck.setChecked(wednesdayChecked);
            thursdayCheck.setChecked(thursdayChecked);
            fridayCheck.setChecked(fridayChecked);
            saturdayCheck.setChecked(saturdayChecked);
            sundayCheck.setChecked(sundayChecked);
            hourPicker.setValue(sleepHour);
            minutePicker.setValue(sleepMinute);
        }
    }
}
