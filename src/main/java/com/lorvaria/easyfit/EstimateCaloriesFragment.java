/*
 * Shows the settings1 layout with one button; tapping it asks the hosting MainActivity to show
 * settings page 1. The activity reference is set in onAttach, so onClick depends on the fragment
 * being attached first.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import yuka.compteur.calories.R;

public class EstimateCaloriesFragment extends Fragment implements View.OnClickListener {


    private MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.settings1, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        super.onViewCreated(v, savedInstanceState);

        Button btn = v.findViewById(R.id.btn_estimateCalories);
        btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_estimateCalories:

                activity.showSettingsPage(1);

                break;
        }
    }

    @Override
    public void onAttach(Context activity) {

        super.onAttach(activity);

        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // on attach.
        this.activity = (MainActivity) activity;
    }
}
