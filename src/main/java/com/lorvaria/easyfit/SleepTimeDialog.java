/*
 * Edits the sleep window as two hours in 1–24, stored in the static fields
 * MainActivity.sleepStartHour and sleepEndHour. onViewCreated seeds both pickers from those
 * fields. Save writes the pickers back, raises MainActivity.reminderResetPending and dismisses.
 * Cancel dismisses without writing anything. The header image follows the host activity's
 * background, as in the hidden-food dialog.
 */
package com.lorvaria.easyfit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;

import yuka.compteur.calories.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class SleepTimeDialog extends android.support.v4.app.DialogFragment implements View.OnClickListener{

    private NumberPicker startHourPicker;
    private NumberPicker endHourPicker;
    private ImageView mainPageImage;
    /**
     * Set in onAttach and used only for the header image.
     */
    private MainActivity activity;

    public SleepTimeDialog() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.sleeptime_dlg, container, false);
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);

        mainPageImage = (ImageView) view.findViewById(R.id.iv_mainPage);

        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel_4);
        btnCancel.setOnClickListener(this);

        Button btnSave = (Button) view.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);

        startHourPicker = (NumberPicker) view.findViewById(R.id.np_startHour);
        startHourPicker.setMaxValue(24);
        startHourPicker.setMinValue(1);
        // A stored hour outside 1–24, such as 0, is shown as 21 instead.
        if (MainActivity.sleepStartHour < 1 || MainActivity.sleepStartHour > 24) {
            startHourPicker.setValue(21);
        } else {
            startHourPicker.setValue(MainActivity.sleepStartHour);
        }
        // Wrapping lets scrolling go past 24 back to 1, and past 1 to 24.
        startHourPicker.setWrapSelectorWheel(true);

        endHourPicker = (NumberPicker) view.findViewById(R.id.np_endHour);
        endHourPicker.setMaxValue(24);
        endHourPicker.setMinValue(1);
        // Checked independently of the start hour with 8 as its fallback, so start may be later
        // than end, as in 21 to 8 for an overnight window.
        if (MainActivity.sleepEndHour < 1 || MainActivity.sleepEndHour > 24) {
            endHourPicker.setValue(8);
        } else {
            endHourPicker.setValue(MainActivity.sleepEndHour);
        }
        endHourPicker.setWrapSelectorWheel(true);


        this.updateHeaderImage();
    }


    /**
     * Same fallback order as the hidden-food dialog: drawable first, then colour id; if both
     * report none, the image is left as is, and exceptions are printed.
     */
    private void updateHeaderImage() {
        try {
            // -666 means no image is available
            int image = activity.getBackgroundDrawableId();
            if (image != -666) {
                mainPageImage.setImageResource(image);
            } else {
                int defaultImage = activity.getBackgroundColorId();
                if (defaultImage != -666) {
                    mainPageImage.setImageResource(defaultImage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_4:
                this.dismiss();
                break;
            case R.id.btn_save:
                // Clearing focus first commits a value typed into a picker's text field, so
                // getValue returns the edited hour and not the one shown before typing.
                startHourPicker.clearFocus();
                endHourPicker.clearFocus();
                // Values from the pickers are always in 1–24, so the stored fields stay in range
                // after any save.
                MainActivity.sleepStartHour = startHourPicker.getValue();
                MainActivity.sleepEndHour = endHourPicker.getValue();
                // Set sleeptime flag
                MainActivity.reminderResetPending = true;
                this.dismiss();
                break;
        }
    }


    /*
    * Set Standard height and width of the dialog
    * */
    @Override
    public void onStart() {
        super.onStart();

        try {
            Dialog startHourDialog;

            if ((startHourDialog = getDialog()) != null) {

                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Width fills the screen; the height is 400dp in pixels.
                int height = MainActivity.dpToPx(400f);

                Window window = startHourDialog.getWindow();
                assert window != null;

                window.setLayout(width, height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
