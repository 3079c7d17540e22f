/*
 * Lets the user correct or remove a stored burned-calories entry that arrives as one
 * comma-separated string: name, calories, hours:minutes and day. LoadOldExerciseTask splits that
 * string off the main thread into savedCalories, savedHours, savedMinutes and a day index, then
 * fills the text field, the pickers and the spinner. Saving deletes the old entry with those saved
 * values and adds a new one under the BURNED_CALORIES name with the edited number, time and day.
 * Deleting only removes the old entry. The host must be a MainActivity.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.Toast;

import yuka.compteur.calories.R;

public class EditCaloriesDialog extends DialogFragment implements View.OnClickListener {
    private EditText caloriesEdit;
    private Spinner daySpinner;
    private String oldExercise;
    /**
     * Values parsed from the old entry. Both the replace and the delete paths pass them, with the
     * original string, to deleteExercise, so they must keep the loaded values rather than the
     * edited ones.
     */
    private int savedCalories, savedHours, savedMinutes;
    private NumberPicker hoursPicker, minutesPicker;
    private ImageView mainPageImage;
    private MainActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any host other than MainActivity.
        activity = (MainActivity) context;
    }
    //ROOT view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle b = getArguments();
        if(b != null){//if bundle exists
            // Without arguments, oldExercise stays null.
            oldExercise = b.getString("BUNDLEEKEY_OLDEXERCISE");
        }
        return inflater.inflate(R.layout.mydialog_editburncalories, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Starting the task before the views are looked up still works, because onPostExecute is
        // delivered on the main thread and cannot touch the fields until onViewCreated has
        // returned.
        new LoadOldExerciseTask().execute();
        mainPageImage = view.findViewById(R.id.iv_mainPage);
        daySpinner = view.findViewById(R.id.DayNameSpinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, R.array.DaysOfWeek, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        daySpinner.setAdapter(adapter);
        caloriesEdit = view.findViewById(R.id.Edit_Text_calories);

        hoursPicker = view.findViewById(R.id.numberPicker_hours);
        minutesPicker = view.findViewById(R.id.numberPicker_minutes);

        // Hours run from 0 to 24 and minutes from 0 to 59. No start value is set here, because
        // populateFields sets both from the old entry.
        hoursPicker.setMinValue(0);
        hoursPicker.setMaxValue(24);
        minutesPicker.setMinValue(0);
        minutesPicker.setMaxValue(59);
        //get button
        Button addBtn = view.findViewById(R.id.btn_addCaloriesOnly);
        Button deleteBtn = view.findViewById(R.id.btn_deleteCaloriesOnly);
        //set onClicklistener on buttons
        addBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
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

    ////////////////////////// loadOldExercise /////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////
    private class LoadOldExerciseTask extends AsyncTask<Void, Void, Void>{
        /**
         * Spinner position to select. It stays 0 unless the entry's fourth field matches a day
         * name.
         */
        int dayIndex = 0;
        @Override
        protected Void doInBackground(Void... params) {
            return loadExercise();
        }

        @Override
        protected void onPostExecute(Void result) {
            populateFields(result);
        }

        protected Void loadExercise(){
            boolean existing = false;

            // Example: "Run,300,1:15,Tuesday" splits into four fields. That gives 300 calories, 1
            // hour, 15 minutes, and the position of the first DaysOfWeek item equal to "Tuesday",
            // ignoring case.
            String[] exerciseInfos = oldExercise.split(",");
            String[] arrayOfDays = activity.getResources().getStringArray(R.array.DaysOfWeek);

            // Only a four-field string carries a day. With any other field count, or a day that
            // matches no array item, the first spinner position is used.
            if(exerciseInfos.length == 4) {
                String exerciseDay = exerciseInfos[3];
                for (String arrayOfDay : arrayOfDays) {
                    if (arrayOfDay.equalsIgnoreCase(exerciseDay)) {existing = true;break;}
                    dayIndex++;
                }
                if(!existing){dayIndex=0;}
            }else{dayIndex = 0;}
            //0 = exerciseName, 1 = calories, 2 = Zeit, 3 = Tag
            if(exerciseInfos.length >= 3) {
                try {
                    savedCalories = Integer.valueOf(exerciseInfos[1]);
                    savedHours = Integer.valueOf(exerciseInfos[2].split(":")[0]);
                    savedMinutes = Integer.valueOf(exerciseInfos[2].split(":")[1]);
                }catch(NumberFormatException ne){
                    ne.printStackTrace();
                }
            }
            return null;
        }

        protected void populateFields(Void result){
            // Runs on the main thread from onPostExecute, after every view has been found.
            caloriesEdit.setText(String.valueOf(savedCalories));
            hoursPicker.setValue(savedHours);
            minutesPicker.setValue(savedMinutes);
            daySpinner.setSelection(dayIndex);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_addCaloriesOnly:
                String oldCals = caloriesEdit.getText().toString();
                // Commas are removed before parsing, so "1,200" becomes 1200.
                oldCals = oldCals.replace(",", "");
                boolean error = false;
                int newCalories = 0;
                // Empty text and a bare "0" are rejected here, and anything Integer.valueOf cannot
                // parse is rejected below. Both show the same error on the field.
                if (oldCals.equals("") || oldCals.length() < 1 || oldCals.equals("0")) {
                    error = true;
                    caloriesEdit.setError(activity.getString(R.string.errMsg_validCalories));
                }
                try {
                    newCalories = Integer.valueOf(oldCals);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    error = true;
                    caloriesEdit.setError(activity.getString(R.string.errMsg_validCalories));
                }
                //now replace the old entry with the new one
                if (!error) {
                    Toast.makeText(activity,
                            newCalories + " " + activity.getString(R.string.kcal_burned), Toast.LENGTH_SHORT).show();
                    // Clearing focus commits any number typed into a picker before getValue reads
                    // it.
                    hoursPicker.clearFocus();
                    minutesPicker.clearFocus();
                    activity.deleteExercise(savedCalories, oldExercise, savedHours, savedMinutes);
                    activity.addExercise(newCalories, activity.getResources().getString(R.string.BURNED_CALORIES),
                            hoursPicker.getValue(), minutesPicker.getValue(), daySpinner.getSelectedItem().toString());
                    dismiss();
                }
                break;

            case R.id.btn_deleteCaloriesOnly:
                // Deletion uses the same saved values as the replace path and does not look at the
                // text field.
                activity.deleteExercise(savedCalories, oldExercise, savedHours, savedMinutes);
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
