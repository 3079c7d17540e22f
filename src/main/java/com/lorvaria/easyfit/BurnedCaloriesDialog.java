/*
 * Logs calories burned without choosing a specific exercise. The user types an amount, picks a
 * weekday and a duration in hours and minutes, and the add button checks the number and passes it
 * to the host's addExercise, using the burned-calories label as the exercise name. The host
 * MainActivity is captured in onAttach and used for resources, the keyboard service, the header
 * image and the pause and resume callbacks, so attaching to any other activity type fails. onStart
 * sizes the window to full width and 400 dp high.
 */
package com.lorvaria.easyfit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.Toast;

import yuka.compteur.calories.R;

public class BurnedCaloriesDialog extends DialogFragment implements View.OnClickListener {

    private EditText caloriesInput;
    private Spinner daySpinner;
    private NumberPicker hoursPicker;
    private NumberPicker minutesPicker;
    private ImageView headerImage;
    /**
     * Set by the cast in onAttach, and every later callback depends on it.
     */
    private MainActivity activity;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar; requestWindowFeature has to run before the dialog sets its
        // content, which happens after this view is created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.mydialog_addburncalories, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        headerImage = (ImageView) rootView.findViewById(R.id.iv_mainPage);

        //Days of the Week
        daySpinner = (Spinner) rootView.findViewById(R.id.DayNameSpinner);
        // The spinner entries come from the DaysOfWeek array, and the selected text is what
        // onClick passes on as the day.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity,
                R.array.DaysOfWeek, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        daySpinner.setAdapter(adapter);

        // EditText Widget
        caloriesInput = (EditText) rootView.findViewById(R.id.Edit_Text_calories);

        // Hour and minute Widget
        hoursPicker = (NumberPicker) rootView.findViewById(R.id.numberPicker_hours);
        minutesPicker = (NumberPicker) rootView.findViewById(R.id.numberPicker_minutes);

        // Hours run from 0 to 24 and minutes from 0 to 59. Minutes default to 30 below, so a
        // dialog left untouched records 0 h 30 min.
        hoursPicker.setMinValue(0);
        hoursPicker.setMaxValue(24);
        minutesPicker.setMinValue(0);
        minutesPicker.setMaxValue(59);

        // Add Button ClickListener BtnID: (btn_addCaloriesOnly)
        Button btnAddCalories = (Button) rootView.findViewById(R.id.btn_addCaloriesOnly);
        btnAddCalories.setOnClickListener(this);

        minutesPicker.setValue(30);

        updateHeaderImage();

        try {
            // Open keyboard automatically while focus on edittext
            caloriesInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            assert imm != null;
            // SHOW_FORCED keeps the keyboard open until it is hidden explicitly. The assert above
            // only runs when assertions are enabled, so a null manager instead shows up in the
            // catch as a NullPointerException.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    // -666 means no image is available
    private void updateHeaderImage() {
        try {
            // Uses the activity's background drawable first and its background colour id second.
            // If both equal the sentinel, the layout's own image stays.
            int CurrentImage = activity.getBackgroundDrawableId();
            if (CurrentImage != -666) {
                this.headerImage.setImageResource(CurrentImage);
            } else {
                CurrentImage = activity.getBackgroundColorId();
                if (CurrentImage != -666) {
                    this.headerImage.setImageResource(CurrentImage);
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Stays 0 only when both the emptiness check and the integer parse pass.
        int errorVal = 0;

        switch (v.getId()) {
            case R.id.btn_addCaloriesOnly:
                // Commas are removed so grouped input such as 1,200 parses as 1200.
                String burnedcalories_str = caloriesInput.getText().toString().replace(",", "");
                // Only empty text and exactly "0" are rejected here; anything else is left to the
                // parse below.
                if ((!burnedcalories_str.equals("")) && burnedcalories_str.length() >= 1 && !burnedcalories_str.equals("0")) {
                    errorVal = 0;
                } else {
                    caloriesInput.setError(activity.getString(R.string.errMsg_validCalories));
                    errorVal = 1;
                }
                int burnedcalories = 0;

                try {
                    burnedcalories = Integer.valueOf(burnedcalories_str);
                } catch (NumberFormatException e) {
                    // not a whole number in range; show the error and save nothing
                    caloriesInput.setError(activity.getString(R.string.errMsg_validCalories));
                    errorVal = 1;
                    e.printStackTrace();
                }

                // On any error the dialog stays open with the message shown on the field.
                if (errorVal == 0) {
                    Toast.makeText(activity, burnedcalories + " " + activity.getString(R.string.kcal_burned), Toast.LENGTH_SHORT).show();
                    // Clearing focus commits any value typed into a picker's text field before
                    // getValue reads it.
                    hoursPicker.clearFocus();
                    minutesPicker.clearFocus();
                    // The exercise name is the BURNED_CALORIES string, the same label
                    // ExerciseButtonListener matches to open this dialog.
                    activity.addExercise(burnedcalories, activity.getResources().getString(R.string.BURNED_CALORIES), hoursPicker.getValue(), minutesPicker.getValue(), daySpinner.getSelectedItem().toString());

                    dismiss();
                }
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the host, and onResume below does the same for resume.
        activity.onDialogPaused();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.onDialogResumed();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                int width = -1; // ViewGroup.LayoutParams.MATCH_PARENT
                // 400 dp is converted to pixels, so the dialog keeps the same physical height at
                // any screen density.
                int height = MainActivity.dpToPx(400.0F);
                assert dialog.getWindow() != null;
                dialog.getWindow().setLayout(width, height);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
