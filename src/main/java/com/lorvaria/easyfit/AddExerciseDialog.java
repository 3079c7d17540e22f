/*
 * Shows a dialog for logging one exercise: it reads the exercise name and three intensity labels
 * from its arguments, and lets the user pick a day, hours, minutes and an intensity. onViewCreated
 * builds the widgets and preselects today and the easy label. onClick keeps the tapped label in
 * selectedLabel. The add button starts CalculateCaloriesTask, which looks up per-hour rates in
 * NutritionLoadTask's static maps by level and body weight and passes the result to
 * MainActivity.addExercise; the live-tracker button hands the same choice to
 * MainActivity.openLiveTracker instead. The host must be a MainActivity, cached in onAttach before
 * any view is built.
 */
package com.lorvaria.easyfit;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import yuka.compteur.calories.R;

public class AddExerciseDialog extends DialogFragment implements View.OnClickListener {
    private String exerciseName;
    /**
     * Text of the intensity the user last tapped. onClick maps it back to level 1, 2 or 3 by
     * comparing it with the three label strings, so if two labels have the same text the earlier
     * level wins.
     */
    private String selectedLabel;
    private Spinner daySpinner;
    private NumberPicker hoursPicker,minutesPicker;
    private ImageView mainPageImage;
    private String heavyLabel,mediumLabel,easyLabel;
    /**
     * Host activity, set in onAttach. The spinner adapter, the header image, the toast and the
     * result hand-off all go through it.
     */
    private MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content is set, which is why
        // this runs here rather than in onViewCreated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Without arguments the name and the three labels stay null, so the title and the radio
        // buttons are given null text.
        Bundle b = getArguments();
        if(b != null){//if bundle exists
            exerciseName = b.getString("nameOfExerciseBtn");
            easyLabel = b.getString("btnContent_easy");
            mediumLabel = b.getString("btnContent_medium");
            heavyLabel = b.getString("btnContent_hard");

        }
        return inflater.inflate(R.layout.mydialogaddexercise, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        mainPageImage = view.findViewById(R.id.iv_mainPage);
        daySpinner = view.findViewById(R.id.DayNameSpinner);
        // The spinner items come from the DaysOfWeek array. setDaySelection and the day string
        // later passed to the activity both depend on that array's order.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, R.array.DaysOfWeek, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        daySpinner.setAdapter(adapter);

        TextView exerciseNameTextView = view.findViewById(R.id.exerciseName);
        exerciseNameTextView.setText(exerciseName);
        //get radio buttons and set texts to them
        final RadioButton radio_light = view.findViewById(R.id.radioButton_light);
        RadioButton radio_medium = view.findViewById(R.id.radioButton_medium);
        RadioButton radio_heavy = view.findViewById(R.id.radioButton_heavy);
        Button liveTrackerButton = view.findViewById(R.id.btn_liveTracker);

        radio_light.setText(easyLabel);
        radio_medium.setText(mediumLabel);
        radio_heavy.setText(heavyLabel);
        //setUp numberPikcers
         hoursPicker = view.findViewById(R.id.numberPicker_hours);
         minutesPicker = view.findViewById(R.id.numberPicker_minutes);
        //fill the numberpickers
        hoursPicker.setMaxValue(24);
        hoursPicker.setMinValue(0);
        hoursPicker.setValue(0);
        minutesPicker.setMaxValue(59);
        minutesPicker.setMinValue(0);
        minutesPicker.setValue(30);
        hoursPicker.setWrapSelectorWheel(true);
        minutesPicker.setWrapSelectorWheel(true);

        //setup Button for adding the exercise
        Button addExerciseBtn = view.findViewById(R.id.btn_addExercise);

        //set radio light activ at the beginning
        selectedLabel = easyLabel;
        //set onClickListener on radiobuttons and add_item button
        addExerciseBtn.setOnClickListener(this);
        radio_light.setOnClickListener(this);
        radio_medium.setOnClickListener(this);
        radio_heavy.setOnClickListener(this);
        liveTrackerButton.setOnClickListener(this);

        //Auswahl des calendar TAGS zum direkten bestimmen des aktuellen Tages
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        setDaySelection(day);
        updateMainImage();
    }

    /**
     * Tries the activity's background drawable id first, and the background color id only when
     * that is -666. If both are -666, the image keeps whatever the layout gave it. Any exception
     * is printed and swallowed, so a bad id does not stop the dialog from opening.
     */
    private void updateMainImage() {
        // -666 means that no picture is available
        try {
            int tempKeyForGoalPicture = activity.getBackgroundDrawableId();
            if (tempKeyForGoalPicture != -666)
                mainPageImage.setImageResource(tempKeyForGoalPicture);
            else {
                tempKeyForGoalPicture = activity.getBackgroundColorId();
                if(tempKeyForGoalPicture != -666){
                    mainPageImage.setImageResource(tempKeyForGoalPicture);
                }
            }
        }catch(Exception e){e.printStackTrace();}
    }

    ////////////////////////////// CALORIES CALCUL ///////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    private class CalculateCaloriesTask extends AsyncTask<Void, Void, Integer>{
        /**
         * Time and level are copied in at construction, so the background work never reads the
         * pickers or the radio state.
         */
        int hours,minutes,level; //1=easy; 2=medium; 3=hard

        CalculateCaloriesTask(int hours,int minutes, int level){
            this.hours = hours;
            this.minutes = minutes;
            this.level = level;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            return calculateCalories();
        }

        /**
         * Reads the four weight-band rates (calories per hour) for the level from
         * NutritionLoadTask maps keyed by exerciseName, so the name must be a key in each of them.
         * It then scales the band that matches MainActivity.userWeight by the duration in minutes.
         * Example: 1 h 30 min at a rate of 400 gives (60 + 30) * 400 / 60 = 600, and integer
         * division drops any fraction.
         */
        protected Integer calculateCalories(){
            int below70=0,below85=0,below100=0,from100=0;
            float bodyweight = MainActivity.userWeight;
            // A level other than 1, 2 or 3 leaves every rate at 0, so the result is 0.
            if (level == 1) {
                below70 = NutritionLoadTask.level1PerHourBelow70.get(exerciseName);
                below85 = NutritionLoadTask.level1PerHourBelow85.get(exerciseName);
                below100 = NutritionLoadTask.level1PerHourBelow100.get(exerciseName);
                from100 = NutritionLoadTask.level1PerHourFrom100.get(exerciseName);

            } else if (level == 2) {
                below70 = NutritionLoadTask.level2PerHourBelow70.get(exerciseName);
                below85 = NutritionLoadTask.level2PerHourBelow85.get(exerciseName);
                below100 = NutritionLoadTask.level2PerHourBelow100.get(exerciseName);
                from100 = NutritionLoadTask.level2PerHourFrom100.get(exerciseName);
            } else if (level == 3) {
                below70 = NutritionLoadTask.level3PerHourBelow70.get(exerciseName);
                below85 = NutritionLoadTask.level3PerHourBelow85.get(exerciseName);
                below100 = NutritionLoadTask.level3PerHourBelow100.get(exerciseName);
                from100 = NutritionLoadTask.level3PerHourFrom100.get(exerciseName);
            }
            // The bands are under 70, 70 up to 85, 85 up to 100, and 100 or more. The final else
            // is reached only for a NaN weight, since every other float falls into one band.
            if(bodyweight < 70) {
                return ((hours * 60 + minutes) * below70 / 60);
            }else if(bodyweight >= 70 && bodyweight < 85){
                return ((hours * 60 + minutes) * below85 / 60);
            }else if(bodyweight >= 85 && bodyweight < 100){
                return ((hours * 60 + minutes) * below100 / 60);
            }else if(bodyweight >= 100){
                return ((hours * 60 + minutes) * from100 / 60);
            }else{
                return 0;
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            // onPostExecute runs on the main thread, so showResult may use the toast, the spinner
            // and the activity.
            showResult(result);
        }

        protected void showResult(Integer result){
            try {
                // "%.4s" formats the number's text and keeps at most its first four characters.
                Toast t = Toast.makeText(activity,
                        String.format("%.4s", result) + " " + activity.getString(R.string.kcal_burned), Toast.LENGTH_SHORT);
                t.show();
                // The entry is stored under the day currently shown in the spinner. Any failure
                // here is only printed to the log, not reported to the user.
                activity.addExercise(result, exerciseName,hours, minutes, daySpinner.getSelectedItem().toString());
            }catch (Exception e){e.printStackTrace();}
        }


    }

    ///////////////////////////////// HELPER METHODS ////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////
    protected void setDaySelection(int day){
        // Calendar counts Sunday as its first day, but spinner positions run from Monday at 0 to
        // Sunday at 6, so each constant is mapped explicitly. Any other value leaves the selection
        // unchanged.
        switch (day) {
            case Calendar.MONDAY:
                daySpinner.setSelection(0);
                break;
            case Calendar.TUESDAY:
                daySpinner.setSelection(1);
                break;
            case Calendar.WEDNESDAY:
                daySpinner.setSelection(2);
                break;
            case Calendar.THURSDAY:
                daySpinner.setSelection(3);
                break;
            case Calendar.FRIDAY:
                daySpinner.setSelection(4);
                break;
            case Calendar.SATURDAY:
                daySpinner.setSelection(5);
                break;
            case Calendar.SUNDAY:
                daySpinner.setSelection(6);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Stays 0 unless the add or live-tracker branch sets it.
        int level=0;
        switch (v.getId()) {
            case R.id.btn_addExercise:
                // Clearing focus commits a number typed into a picker's text field before getValue
                // reads it.
                hoursPicker.clearFocus();
                minutesPicker.clearFocus();
                //get the values from the pickers
                int hours = hoursPicker.getValue();
                int minutes = minutesPicker.getValue();

                // If selectedLabel matches none of the three labels, no task is started and the
                // dialog still closes.
                if(selectedLabel.equals(easyLabel)){
                    level = 1;
                    new CalculateCaloriesTask(hours,minutes,level).execute();
                }
                else if(selectedLabel.equals(mediumLabel)){
                    level = 2;
                    new CalculateCaloriesTask(hours,minutes,level).execute();
                }
                else if(selectedLabel.equals(heavyLabel)){
                    level = 3;
                    new CalculateCaloriesTask(hours,minutes,level).execute();
                }

                // The task started above keeps running after dismiss, and it hands its result to
                // the activity it reads from the enclosing dialog.
                dismiss();
                // no break: falls through and resets the selection to easy
            case R.id.radioButton_light:
                selectedLabel = easyLabel;
                break;
            case R.id.radioButton_medium:
                selectedLabel = mediumLabel;
                break;
            case R.id.radioButton_heavy:
                selectedLabel = heavyLabel;
                break;
            case R.id.btn_liveTracker:
                // Any label other than medium or heavy, including easy, opens the tracker at level
                // 1.
                if(selectedLabel.equals(mediumLabel)){level = 2;}
                else if(selectedLabel.equals(heavyLabel)){level = 3;}
                else{level = 1;}
                activity.openLiveTracker(exerciseName, level, daySpinner.getSelectedItem().toString());
                dismiss();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the dialog is attached to any host other than
        // MainActivity.
        activity = (MainActivity) context;
    }
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onPause() {
        super.onPause();
        // Lets the activity react while this dialog is paused; onResume sends the matching
        // onDialogResumed call.
        activity.onDialogPaused();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onResume() {
        super.onResume();
        activity.onDialogResumed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The window fills the screen width and is 400 dp tall, converted to pixels by
                // MainActivity.dpToPx.
                int height = MainActivity.dpToPx(400);
                assert dialog.getWindow() != null;
                dialog.getWindow().setLayout(width, height);
            }
        }catch (Exception e){e.printStackTrace();}
    }
}
