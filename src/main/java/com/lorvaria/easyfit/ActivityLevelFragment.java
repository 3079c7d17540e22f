/*
 * Shows a settings page where the user picks an activity level from a spinner, with a tip text
 * that follows the choice, and keeps that choice in private SharedPreferences under the key
 * activitySpinnerPos. Each onResume starts a background load that applies the stored position to
 * the spinner and to MainActivity.activityLevelPosition, then sets positionLoaded. Saving, on
 * pause once loaded or on the continue button, goes through the static selectedPosition, which the
 * save task reads when its background work runs. The back and continue buttons hand navigation to
 * MainActivity.showSettingsPage with pages 5 and 7.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import yuka.compteur.calories.R;

public class ActivityLevelFragment extends Fragment implements View.OnClickListener {


    private TextView tipText;
    /**
     * Static, so it is shared by every instance and by both tasks; the load task writes it off the
     * UI thread, and a save task stores whatever value it holds when its background work runs, not
     * when the task was created.
     */
    private static int selectedPosition;
    private Spinner activitySpinner;
    private MainActivity activity;
    /**
     * False from onResume until the load task's onPostExecute has set the spinner; while false,
     * onPause skips saving so the spinner's initial item is not written over the stored choice.
     */
    private boolean positionLoaded;

    //Create Fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.settings7, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button saveButton = view.findViewById(R.id.btn_save_continue);
        Button backButton = view.findViewById(R.id.btn_back);
        activitySpinner = view.findViewById(R.id.activityLevelSpinner);
        tipText = view.findViewById(R.id.tipText_activity);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource
                (activity, R.array.activityLevel, R.layout.spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activitySpinner.setAdapter(adapter);

        activitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // Also runs when the load task's setSelection changes the position, so the tip
                // follows the restored choice.
                showActivityTip(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        //Initialize ButtonListener
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);


    }

    //Button Actions
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save_continue:
                // The field must be set before the task starts, because the task writes
                // selectedPosition rather than a value passed to it.
                selectedPosition = activitySpinner.getSelectedItemPosition();
                MainActivity.activityLevelPosition = selectedPosition;
                new SaveActivityLevelTask(activity).execute();
                activity.showSettingsPage(7);
                break;

            case R.id.btn_back:
                activity.showSettingsPage(5);
                break;

        }

    }


    /**
     * Positions 0 to 7 each map to one tip string by index, so this order must match
     * R.array.activityLevel; any other position leaves the current text unchanged.
     */
    private void showActivityTip(int position) {
        switch (position) {
            case 0:
                tipText.setText(getString(R.string.noExerciseText));
                break;
            case 1:
                tipText.setText(getString(R.string.dekJobText));
                break;
            case 2:
                tipText.setText(getString(R.string.fiveHours_MediumText));
                break;
            case 3:
                tipText.setText(getString(R.string.fiveHours_HardText));
                break;
            case 4:
                tipText.setText(getString(R.string.eightHours_MediumText));
                break;
            case 5:
                tipText.setText(getString(R.string.eightHours_hardText));
                break;
            case 6:
                tipText.setText(getString(R.string.twelveHours_HardText));
                break;
            case 7:
                tipText.setText(getString(R.string.twenyOneHours_HardText));
                break;
        }
    }

    /**
     * Saves the current spinner choice, once the stored position has been applied, before
     * super.onPause(). This reads the spinner, so the view must
     * already exist.
     */
    @Override
    public void onPause() {

        //Save selected position
        if (positionLoaded) {
            selectedPosition = activitySpinner.getSelectedItemPosition();
            MainActivity.activityLevelPosition = selectedPosition;
            new SaveActivityLevelTask(activity).execute();
        }

        super.onPause();
    }

    @Override
    public void onResume() {

        // Cleared before the load starts so that a pause during the load does not save the
        // spinner's initial value.
        positionLoaded = false;
        // A new task each time, since an AsyncTask instance can be executed only once.
        new LoadActivityLevelTask(activity).execute();

        super.onResume();
    }

    //Load activity context
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    // Async Task
    private class LoadActivityLevelTask extends AsyncTask<Void, Void, Void> {

        MainActivity activity;

        LoadActivityLevelTask(MainActivity activity) {
            this.activity = activity;
        }

        //Load selected position
        @Override
        protected Void doInBackground(Void... voids) {
            SharedPreferences sp = activity.getSharedPreferences("ActivityLevel_PreffFile",
                    Context.MODE_PRIVATE);
            if (sp != null) {
                // Falls back to 0, the first item, when nothing has been saved yet.
                selectedPosition = sp.getInt("activitySpinnerPos", 0);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread, so the spinner and MainActivity are updated before
            // positionLoaded allows onPause to save.
            activitySpinner.setSelection(selectedPosition);
            MainActivity.activityLevelPosition = selectedPosition;
            positionLoaded = true;
        }
    }


    private class SaveActivityLevelTask extends AsyncTask<Void, Void, Void> {

        MainActivity activity;

        SaveActivityLevelTask(MainActivity activity) {
            this.activity = activity;
        }

        //Save selected
        @Override
        protected Void doInBackground(Void... voids) {
            SharedPreferences savedActivity = activity.getSharedPreferences
                    ("ActivityLevel_PreffFile",
                            Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = savedActivity.edit();
            editor.putInt("activitySpinnerPos", selectedPosition);
            // apply() queues the write asynchronously and does not report failure.
            editor.apply();
            return null;
        }
    }
}
