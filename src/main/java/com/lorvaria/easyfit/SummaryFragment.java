package com.lorvaria.easyfit;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import yuka.compteur.calories.R;

/**
 * Last settings step. It shows values stored in MainActivity and ends setup when the button is
 * pressed.
 */
public class SummaryFragment extends Fragment implements View.OnClickListener {

    private MainActivity activity;
    private TextView dailyCaloriesView;
    private TextView weeksNumberView;

    //Create Fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.settings9, container, false);
    }

    //Button initialize
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        Button startMainActivityButton = view.findViewById(R.id.btn_letsStart);

        startMainActivityButton.setOnClickListener(this);

        // These views are assigned only here, so onResume() must not run before onViewCreated.
        dailyCaloriesView = view.findViewById(R.id.dailyCalories);
        weeksNumberView = view.findViewById(R.id.textViewweeksNumber);


    }

    //Button action
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_letsStart:
                activity.finishSetup();
                break;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity)context;
    }

    @Override
    public void onResume() {

        super.onResume();

        // The text comes from MainActivity's static fields at the moment onResume() runs, so it shows
        // whatever was last stored there.
        dailyCaloriesView.setText(String.valueOf(MainActivity.dailyCalories));


        weeksNumberView.setText(String.valueOf(MainActivity.weeksNumber));
    }
}
