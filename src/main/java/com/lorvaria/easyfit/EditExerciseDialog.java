/*
 * Edits or deletes a logged exercise whose data arrives as one comma-separated string: name,
 * calories, hours:minutes and, optionally, a day. onViewCreated first starts LoadCalorieRatesTask,
 * which splits the string into exercisePieces and caches the three per-hour calorie rates for the
 * user's weight band. It then starts LoadDisplayTask, which reads exercisePieces to fill the
 * pickers, the day spinner and the intensity labels. Tapping a radio button sets selectedLevel.
 * The edit button deletes the old entry and adds one recomputed from the chosen rate and the
 * picker time; delete only removes the old entry. The host must be a MainActivity.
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

import yuka.compteur.calories.R;

public class EditExerciseDialog extends DialogFragment implements View.OnClickListener {
    private ImageView mainPageImage;
    private MainActivity activity;
    private NumberPicker hoursPicker,minutesPicker;
    private Spinner daySpinner;
    private RadioButton lightRadio, mediumRadio, heavyRadio;
    /**
     * editedItem is the raw entry string. selectedLevel is "easy", "medium" or "hard" and picks
     * which cached rate onClick uses.
     */
    private String editedItem, selectedLevel;
    /**
     * savedHours and savedMinutes are the old entry's time, passed to deleteExercise. The three
     * calorie fields are per-hour rates for the user's weight band and stay 0 when the exercise is
     * not found.
     */
    private int savedHours, savedMinutes,lightCalories,mediumCalories,heavyCalories;
    /**
     * Set by LoadCalorieRatesTask and read by LoadDisplayTask and onClick. Index 0 is the name, 1
     * the calories, 2 the time as "h:m", and 3 the day when present.
     */
    private String exercisePieces[];

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any host other than MainActivity.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle b = getArguments();
        if(b != null){//if bundle exists
            editedItem = b.getString("modifiedExerciseItem");
        }
        return inflater.inflate(R.layout.mydialogeditexercise, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // This task must be started before LoadDisplayTask below. Plain execute() runs tasks one
        // at a time in submission order, and LoadDisplayTask reads exercisePieces, which this task
        // creates.
        new LoadCalorieRatesTask().execute();
        mainPageImage = view.findViewById(R.id.iv_mainPage);
        daySpinner = view.findViewById(R.id.DayNameSpinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, R.array.DaysOfWeek, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        daySpinner.setAdapter(adapter);

        TextView exerciseName = view.findViewById(R.id.exerciseName);
        // The title is taken straight from the name field on the main thread, so it does not wait
        // for either task.
        exerciseName.setText(editedItem.split(",")[0]);
        lightRadio = view.findViewById(R.id.rdoBtn_editExercise_light);
        mediumRadio = view.findViewById(R.id.rdoBtn_editExercise_medium);
        heavyRadio = view.findViewById(R.id.rdoBtn_editExercise_heavy);

        hoursPicker = view.findViewById(R.id.numberPicker_editExercise_hours);
        minutesPicker = view.findViewById(R.id.numberPicker_editExercise_minutes);

        Button deleteBtn = view.findViewById(R.id.btn_delete_exercise);
        Button editBtn = view.findViewById(R.id.btn_edit_exercise);

        // The views used by the task are found above. Its onPostExecute is delivered on the main
        // thread, so it cannot run before onViewCreated returns.
        new LoadDisplayTask().execute();
        //fill the numberpickers
        hoursPicker.setMaxValue(24);
        hoursPicker.setMinValue(0);
        minutesPicker.setMaxValue(59);
        minutesPicker.setMinValue(0);
        hoursPicker.setWrapSelectorWheel(true);
        minutesPicker.setWrapSelectorWheel(true);

        //set onClickListener on radiobuttons and buttons
        deleteBtn.setOnClickListener(this);
        editBtn.setOnClickListener(this);
        lightRadio.setOnClickListener(this);
        mediumRadio.setOnClickListener(this);
        heavyRadio.setOnClickListener(this);
        updateMainImage();
    }

    /**
     * Uses the background drawable id, or the color id when that is -666. If both are -666 the
     * image is left alone, and any exception is printed and swallowed.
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

    ////////////////////////////// GATHER EXERCISE INFOS ///////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private class LoadDisplayTask extends AsyncTask<Void, Void, Void>{
        /**
         * Initial texts, replaced by the NutritionLoadTask lookups in loadLabelsAndDay.
         */
        String light = getString(R.string.light);
        String medium = getString(R.string.medium);
        String heavy = getString(R.string.heavy);
        /**
         * Spinner position to select. It stays 0 unless the fourth field matches a day name.
         */
        int dayIndex = 0;
        @Override
        protected Void doInBackground(Void... params) {
            return loadLabelsAndDay();
        }

        /**
         * The time fields are reset to 0 and stay 0 if the third field is missing or malformed.
         * The day comes from a case-insensitive match of the fourth field in DaysOfWeek, used only
         * when there are exactly four fields; otherwise the first position is used. The labels are
         * then replaced by the level 1 to 3 texts stored for the name field.
         */
        protected Void loadLabelsAndDay() {
            savedHours = 0;
            savedMinutes = 0;
            try {
                savedHours = Integer.valueOf(exercisePieces[2].split(":")[0]);
                savedMinutes = Integer.valueOf(exercisePieces[2].split(":")[1]);
            }catch(Exception e){e.printStackTrace();}

            String[] arrayOfDays = activity.getResources().getStringArray(R.array.DaysOfWeek);
            boolean existing = false;
            //three commas = length of 4
            if(exercisePieces.length == 4) {
                String exerciseDay = exercisePieces[3];
                for (String arrayOfDay : arrayOfDays) {
                    if (arrayOfDay.equalsIgnoreCase(exerciseDay)) {existing = true;break;}
                    dayIndex++;
                }
                if (!existing) {dayIndex = 0;}
            }else{dayIndex = 0;}
            light = NutritionLoadTask.level1Labels.get(exercisePieces[0]);
            medium = NutritionLoadTask.level2Labels.get(exercisePieces[0]);
            heavy = NutritionLoadTask.level3Labels.get(exercisePieces[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            applyToViews();
        }

        /**
         * Runs on the main thread from onPostExecute and pushes the loaded time, labels and day
         * into the views.
         */
        protected void applyToViews(){
            hoursPicker.setValue(savedHours);
            minutesPicker.setValue(savedMinutes);
            //set Button Labels to belong to exercise
            lightRadio.setText(light);
            mediumRadio.setText(medium);
            heavyRadio.setText(heavy);
            daySpinner.setSelection(dayIndex);
        }
    }
    //calculate possible calories which can be burned during this exercise
    private class LoadCalorieRatesTask extends AsyncTask<Void, Void, Void>{
        @Override
        protected Void doInBackground(Void... params) {
            return loadCalorieRates();
        }

        /**
         * Rates are read only if the string has at least three fields and the name is a key of
         * level1PerHourBelow70. Otherwise all three stay 0, and an edit stores 0 calories.
         * Example: a weight of 72 selects the Below85 maps, so a name with rates 300, 450 and 600
         * gives light 300, medium 450 and heavy 600.
         */
        protected Void loadCalorieRates(){
            exercisePieces = editedItem.split(",");
            float bodyweight = MainActivity.userWeight;
            // Resets the intensity to easy, so saving without tapping a radio button uses the
            // light rate.
            selectedLevel = "easy";
            if(exercisePieces.length >= 3) {
                if (NutritionLoadTask.level1PerHourBelow70.containsKey(exercisePieces[0])) {
                    if (bodyweight < 70) {
                        lightCalories = NutritionLoadTask.level1PerHourBelow70.get(exercisePieces[0]);
                        mediumCalories = NutritionLoadTask.level2PerHourBelow70.get(exercisePieces[0]);
                        heavyCalories = NutritionLoadTask.level3PerHourBelow70.get(exercisePieces[0]);
                    } else if (bodyweight >= 70 && bodyweight < 85) {
                        lightCalories = NutritionLoadTask.level1PerHourBelow85.get(exercisePieces[0]);
                        mediumCalories = NutritionLoadTask.level2PerHourBelow85.get(exercisePieces[0]);
                        heavyCalories = NutritionLoadTask.level3PerHourBelow85.get(exercisePieces[0]);
                    } else if (bodyweight >= 85 && bodyweight < 100) {
                        lightCalories = NutritionLoadTask.level1PerHourBelow100.get(exercisePieces[0]);
                        mediumCalories = NutritionLoadTask.level2PerHourBelow100.get(exercisePieces[0]);
                        heavyCalories = NutritionLoadTask.level3PerHourBelow100.get(exercisePieces[0]);
                    } else if (bodyweight >= 100) {
                        lightCalories = NutritionLoadTask.level1PerHourFrom100.get(exercisePieces[0]);
                        mediumCalories = NutritionLoadTask.level2PerHourFrom100.get(exercisePieces[0]);
                        heavyCalories = NutritionLoadTask.level3PerHourFrom100.get(exercisePieces[0]);
                    }
                }
            }
            return null;
        }
    }

    ///////////////////////////////// HELPER METHODS ////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View v) {
        // Radio taps only record the level. The two buttons act on the entry and close the dialog.
        switch (v.getId()){
            case R.id.rdoBtn_editExercise_light:
                selectedLevel = "easy";
                break;
            case R.id.rdoBtn_editExercise_medium:
                selectedLevel = "medium";
                break;
            case R.id.rdoBtn_editExercise_heavy:
                selectedLevel = "hard";
                break;
            case R.id.btn_edit_exercise:
                //get the new values from the spinner
                int hours = hoursPicker.getValue();
                int minutes = minutesPicker.getValue();
                int oldCalories = 0;
                // The old calories come from the second field. If that field is missing or not a
                // number, 0 is passed to deleteExercise.
                try{oldCalories = Integer.valueOf(exercisePieces[1]);}catch(Exception e){e.printStackTrace();}
                // Each branch deletes the old entry, then adds it again with the new time and day.
                // The new calories are (hours * 60 + minutes) * rate / 60 in integer math: 0 h 45
                // min at 500 per hour gives 45 * 500 / 60 = 375.
                switch (selectedLevel) {
                    case "easy":
                        activity.deleteExercise(oldCalories,editedItem,savedHours,savedMinutes);
                        activity.addExercise(((hours * 60) + minutes) * lightCalories / 60, exercisePieces[0],
                                hours, minutes, daySpinner.getSelectedItem().toString());
                        break;
                    case "medium":
                        activity.deleteExercise(oldCalories,editedItem,savedHours,savedMinutes);
                        activity.addExercise(((hours * 60) + minutes) * mediumCalories / 60, exercisePieces[0],
                                hours, minutes, daySpinner.getSelectedItem().toString());
                        break;
                    case "hard":
                        activity.deleteExercise(oldCalories,editedItem,savedHours,savedMinutes);
                        activity.addExercise(((hours * 60) + minutes) * heavyCalories / 60, exercisePieces[0],
                                hours, minutes, daySpinner.getSelectedItem().toString());
                        break;
                }
                // Minutes are printed without padding, so 1 h 5 min shows as "1:5".
                Toast t = Toast.makeText(activity,
                        getString(R.string.edited)+": "+hours+":"+minutes+" "+getString(R.string.hours), Toast.LENGTH_SHORT);
                t.show();
                dismiss();
                break;
            case R.id.btn_delete_exercise:
                int oldCals = 0;
                // Same old-calorie parsing as the edit path, so a bad second field passes 0.
                try{oldCals = Integer.valueOf(exercisePieces[1]);}catch(Exception e){e.printStackTrace();}
                activity.deleteExercise(oldCals,editedItem,savedHours,savedMinutes);
                dismiss();
                break;
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onPause() {
        super.onPause();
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
                // Full screen width, and a height of 400 dp converted to pixels.
                int height = MainActivity.dpToPx(400);
                assert dialog.getWindow() != null;
                dialog.getWindow().setLayout(width, height);
            }
        }catch (Exception e){e.printStackTrace();}
    }
}
