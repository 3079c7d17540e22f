/*
 * Shows the weight-goal settings page: a spinner filled from R.array.weightGoal whose position is
 * loaded from and saved to private SharedPreferences under weightSpinnerPos, plus a manual-entry
 * button that opens an EstimationResultDialog. onResume starts LoadGoalTask, whose onPostExecute
 * applies the stored position (3 if none) to the spinner and MainActivity.weightGoalPosition and
 * then sets goalLoaded; onPause saves only after that. The continue button cancels any pending
 * load, stores the current choice and moves on to MainActivity.showSummary, while back returns to
 * settings page 6.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import yuka.compteur.calories.R;

public class GoalFragment extends Fragment implements View.OnClickListener {

    private Spinner goalSpinner;
    private int goalPosition;
    private MainActivity activity;
    /**
     * Kept so the continue button can cancel a load that has not finished.
     */
    private LoadGoalTask loadGoalTask;
    private boolean goalLoaded;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.settings8, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        Button saveButton = view.findViewById(R.id.btn_save_continue);
        Button backButton = view.findViewById(R.id.btn_back);
        Button manualEntry = view.findViewById(R.id.btn_manualEntry);

        manualEntry.setOnClickListener(this);

        goalSpinner = view.findViewById(R.id.goalSpinner);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource
                (activity, R.array.weightGoal, R.layout.spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        goalSpinner.setAdapter(adapter);

        //Initialize ButtonListener
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_save_continue:
                if (loadGoalTask != null) {
                    // cancel(false) lets a running doInBackground finish but stops onPostExecute,
                    // so a late load cannot reset the spinner or goalLoaded after the user has
                    // chosen.
                    loadGoalTask.cancel(false);
                }
                goalPosition = goalSpinner.getSelectedItemPosition();
                MainActivity.weightGoalPosition = goalPosition;
                // SaveGoalTask reads goalPosition when its background work runs, so the field is
                // set first.
                new SaveGoalTask(activity).execute();
                activity.showSummary();
                break;

            case R.id.btn_back:
                activity.showSettingsPage(6);
                break;

            case R.id.btn_manualEntry:
                EstimationResultDialog dialog = new EstimationResultDialog();
                // The tag names the dialog in the activity's support fragment manager.
                dialog.show(activity.getSupportFragmentManager(), "Estimation_Result");
        }
    }

    @Override
    public void onPause() {

        //Save selected position, once the stored one is shown
        if (goalLoaded) {
            goalPosition = goalSpinner.getSelectedItemPosition();
            MainActivity.weightGoalPosition = goalPosition;
            new SaveGoalTask(activity).execute();
        }
        super.onPause();
    }

    @Override
    public void onResume() {

        //Load Selected position
        goalLoaded = false;
        // A new task each time, since an AsyncTask instance can be executed only once.
        loadGoalTask = new LoadGoalTask(activity);
        loadGoalTask.execute();
        super.onResume();
    }

    //Load activity context
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }



    // Async Task
    private class LoadGoalTask extends AsyncTask<Void, Void, Void> {

        MainActivity activity;
        /**
         * Kept apart from goalPosition so the background thread writes only this field, while
         * goalPosition changes on the UI thread in onPostExecute; 3 stays when the file holds no
         * saved value.
         */
        int loadedPosition = 3;

        LoadGoalTask(MainActivity activity) {
            this.activity = activity;
        }

        //Load selected
        @Override
        protected Void doInBackground(Void... voids) {
            SharedPreferences sp = activity.getSharedPreferences("goal_PreffFile",
                    Context.MODE_PRIVATE);
            if (sp != null) {
                loadedPosition = sp.getInt("weightSpinnerPos", 3);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            goalPosition = loadedPosition;
            goalSpinner.setSelection(goalPosition);
            MainActivity.weightGoalPosition = goalPosition;
            // Only from here on does onPause save, so pausing mid-load never stores the spinner's
            // initial item.
            goalLoaded = true;
        }
    }


    private class SaveGoalTask extends AsyncTask<Void, Void, Void> {

        MainActivity activity;

        SaveGoalTask(MainActivity activity) {
            this.activity = activity;
        }

        //Save selected position
        @Override
        protected Void doInBackground(Void... voids) {
            SharedPreferences savedGoal = activity.getSharedPreferences
                    ("goal_PreffFile", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = savedGoal.edit();
            // Stores goalPosition as it is when this runs; apply() writes asynchronously and does
            // not report failure.
            editor.putInt("weightSpinnerPos", goalPosition);
            editor.apply();
            return null;
        }
    }
}
