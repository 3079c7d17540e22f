/*
 * Lets the user pick metric or imperial units and keeps the choice in the static
 * MainActivity.unitSystem and in a SharedPreferences file. On resume the stored value is loaded in
 * the background and checks the matching radio button, unless a radio was tapped while the load
 * was running. The values compared and stored are the localised metric and imperial strings, not
 * fixed codes.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import yuka.compteur.calories.R;

/**
 * Tapping a radio button updates MainActivity.unitSystem immediately. Save also sets it and
 * moves on to settings step 2.
 */
public class UnitSystemFragment extends Fragment implements View.OnClickListener {

    private RadioGroup unitGroup;
    private RadioButton imperialButton;

    private String unitSystem;

    /**
     * Reset on each resume and set by a radio tap, so a tap made before the stored value loads
     * wins over it.
     */
    private boolean unitChosen;

    private MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.settings2, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        super.onViewCreated(v, savedInstanceState);

        Button btn = v.findViewById(R.id.btn_save_continue);

        btn.setOnClickListener(this);

        unitGroup = v.findViewById(R.id.radioGroup_g_oz);

        RadioButton metricButton = v.findViewById(R.id.radioButtonMetric);
        imperialButton = v.findViewById(R.id.radioButtonImperial);

        metricButton.setOnClickListener(this);
        imperialButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_save_continue:

                // Save reads the checked state instead of unitSystem, so it follows the radio
                // group even if no radio was tapped; any state other than imperial checked counts
                // as metric.
                if (imperialButton.isChecked()) {

                    unitSystem = activity.getResources().getString(R.string.imperial);

                } else {

                    unitSystem = activity.getResources().getString(R.string.metric);
                }

                MainActivity.unitSystem = unitSystem;

                activity.showSettingsPage(2);

                break;

            case R.id.radioButtonMetric:

                unitChosen = true;

                unitSystem = activity.getResources().getString(R.string.metric);

                MainActivity.unitSystem = unitSystem;

                break;

            case R.id.radioButtonImperial:

                unitChosen = true;

                unitSystem = activity.getResources().getString(R.string.imperial);

                MainActivity.unitSystem = unitSystem;

                break;
        }
    }

    private class LoadUnitSystemTask extends AsyncTask<Void, Void, Void> {

        MainActivity activity;

        String loadedUnitSystem;

        LoadUnitSystemTask(MainActivity context) {

            this.activity = context;
        }

        @Override
        protected Void doInBackground(Void... args) {

            SharedPreferences sharedPreferences = this.activity.getSharedPreferences("GloabalSystem_PreffFile", Context.MODE_PRIVATE);

            if (sharedPreferences != null) {

                // Falls back to the metric string when the key is absent, so a first run shows
                // metric.
                loadedUnitSystem = sharedPreferences.getString("globalSystem", activity.getResources().getString(R.string.metric));
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void v) {

            if (!unitChosen && loadedUnitSystem != null) {

                unitSystem = loadedUnitSystem;
            }

            // Any value other than the exact metric string checks the imperial button.
            if (unitSystem.equals(activity.getString(R.string.metric))) {

                unitGroup.check(R.id.radioButtonMetric);

            } else {

                unitGroup.check(R.id.radioButtonImperial);
            }
        }
    }

    private class SaveUnitSystemTask extends AsyncTask<Void, Void, Void> {

        MainActivity activity;

        SaveUnitSystemTask(MainActivity context) {

            this.activity = context;
        }

        @Override
        protected Void doInBackground(Void... args) {

            SharedPreferences sharedPreferences = this.activity.getSharedPreferences("GloabalSystem_PreffFile", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Writes the outer fragment's unitSystem as it stands when the task runs, not a value
            // captured at construction.
            editor.putString("globalSystem", unitSystem);
            editor.apply();

            return null;
        }
    }

    // Publishes and stores the chosen unit system.
    @Override
    public void onPause() {

        // unitSystem holds the last radio choice or the loaded value, and that is published before
        // it is saved. Paused before either, it is still null and nothing is saved.
        if (unitSystem != null) {
            MainActivity.unitSystem = unitSystem;

            new SaveUnitSystemTask(activity).execute();
        }

        super.onPause();
    }

    // Loads the stored unit system and checks the matching radio button.
    @Override
    public void onResume() {

        // Cleared before the load starts, so only taps after this resume can override the loaded
        // value.
        unitChosen = false;

        new LoadUnitSystemTask(activity).execute();

        super.onResume();
    }

    @Override
    public void onAttach(Context activity) {

        super.onAttach(activity);

        this.activity = (MainActivity) activity;
    }
}
