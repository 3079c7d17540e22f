/*
 * Reads current and goal weight from two text fields and keeps both in kilograms internally.
 * LoadWeightTask loads the stored kilogram values and shows them in kg or lbs, with matching unit
 * labels, according to MainActivity.unitSystem. validateWeights parses the text back, accepting a
 * comma as the decimal mark and dividing by 2.2 in imperial. Save-and-continue, when no field is
 * empty, pushes both weights into MainActivity, records a weight entry, updates
 * StatsMainFragment.lastWeight, asks the activity to recalculate and moves to page 4. onPause
 * saves both weights on every pause.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import yuka.compteur.calories.R;

public class WeightSettingsFragment extends Fragment implements OnClickListener {
	// Settings for current weight and goal weight

	// Reference to views
	private TextView weightUnitLabel, goalWeightUnitLabel;
	private EditText weightInput, goalWeightInput;
	private MainActivity activity;

	// current weight
	private float weight;
	// desired weight
	private float goalWeight;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.settings4, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		Button saveButton = (Button) view.findViewById(R.id.btn_save_continue);
		Button backButton = (Button) view.findViewById(R.id.btn_back);

		weightInput = (EditText) view
				.findViewById(R.id.editText_current_weight);
		goalWeightInput = (EditText) view.findViewById(R.id.editText_goal_weight);

		weightUnitLabel = (TextView) view.findViewById(R.id.kg_lbs_1);
		goalWeightUnitLabel = (TextView) view
				.findViewById(R.id.kg_lbs_2);

		saveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btn_back:
			// going back to SexSettingsFragment
			activity.showSettingsPage(2);
			break;

		case R.id.btn_save_continue:

			// validateWeights returns true when it flagged an empty field, so the negation goes
			// ahead only when both fields had text.
			if (!validateWeights()) {
				// setting fields in MainActivity
				MainActivity.userWeight = weight;
				MainActivity.goalWeight = goalWeight;

				// updating the weight
				activity.saveWeightEntry(ArcProgressFragment.currentDate, String.valueOf(weight), false);
				StatsMainFragment.lastWeight = weight;
				
				// Runs after userWeight and goalWeight are set, so the recalculation sees the new
				// weights.
				activity.recalculate();

				// going to AgeSettingsFragment
				activity.showSettingsPage(4);
			}
			break;
		}

	}

	/**
	 * Returns true when either field is empty and marks each empty field with an error, so both
	 * can show errors at once. A parse failure is caught inside, leaves weight and goalWeight as
	 * they were, and doesn't change the result. For example, "75,5" becomes "75.5" and parses to
	 * 75.5; in imperial that is 75.5 / 2.2 ≈ 34.3 kg.
	 */
	protected boolean validateWeights() {
		boolean y = false;

		try {

			//get weight from input fields
			String weightString = weightInput.getText().toString()
					.replace(",", ".");
			String goalWeightString = goalWeightInput.getText()
					.toString().replace(",", ".");

			//check input for empty String
			if (weightString.equals("") || weightString.length() < 1) {
				weightInput.setError(activity
						.getString(R.string.errMsg_validWeight));
				y = true;
			}

			//check input for empty String
			if (goalWeightString.equals("")
					|| goalWeightString.length() < 1) {
				goalWeightInput
						.setError(activity.getString(R.string.errMsg_validWeight));
				y = true;
			}

			//parse String to float
			try {
				// If the current weight fails to parse, the goal weight isn't parsed either, since
				// both are in one try.
				weight = Float.valueOf(weightString);
				goalWeight = Float.valueOf(goalWeightString);
			} catch (Exception e) {
				e.printStackTrace();
			}

			//convert to metric system
			if (MainActivity.unitSystem.equalsIgnoreCase(activity
					.getResources().getString(R.string.imperial))) {
				// Divides by the rounded factor 2.2; for example, 165 lbs becomes 75 kg.
				weight = weight / 2.2f;
				goalWeight = goalWeight / 2.2f;
			}

		} catch (Exception e) {
			e.printStackTrace();
			y = false;
		}
		return y;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		//set reference to activity
		this.activity = (MainActivity) context;
	}

	@Override
	public void onPause() {
		//validate input weights
		validateWeights();

		//update fields in MainActivity
		MainActivity.userWeight = weight;
		MainActivity.goalWeight = goalWeight;

		new SaveWeightTask(activity).execute();
		super.onPause();
	}

	@Override
	public void onResume() {
		//update views with values from fields
		new LoadWeightTask(activity).execute();
		super.onResume();
	}

	// loads the information
	private class LoadWeightTask extends AsyncTask<Void, Void, Void> {

		MainActivity activity;

		LoadWeightTask(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {

			// reference to SharedParferences
			SharedPreferences sharedPreffs = activity.getSharedPreferences(
					"Weight_PreffFile", Context.MODE_PRIVATE);

			// loading informations
			if (sharedPreffs != null) {
				// Defaults are 77 kg current and 60 kg goal when nothing is stored.
				weight = sharedPreffs.getFloat("chosenWeight_2", 77);
				goalWeight = sharedPreffs
						.getFloat("chosenGoalWeight_2", 60);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			//updating views from fields
			if (MainActivity.unitSystem.equalsIgnoreCase(activity
					.getString(R.string.imperial))) {
				weightUnitLabel.setText(activity
						.getString(R.string.lbs));
				goalWeightUnitLabel.setText(activity
						.getString(R.string.lbs));
				// Multiplied as a double, so the text may show extra digits; 77 kg shows as about
				// 169.4, which validateWeights turns back into about 77 kg.
				weightInput.setText(String.valueOf(weight * 2.2));
				goalWeightInput.setText(String.valueOf(goalWeight * 2.2));
			} else {
				weightUnitLabel.setText(activity
						.getString(R.string.kg));
				goalWeightUnitLabel.setText(activity
						.getString(R.string.kg));
				weightInput.setText(String.valueOf(weight));
				goalWeightInput.setText(String.valueOf(goalWeight));
			}
		}

	}

// saves the information
	private class SaveWeightTask extends AsyncTask<Void, Void, Void> {

		MainActivity activity;

		SaveWeightTask(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// reference to SharedParferences
			SharedPreferences sharedPreffs = activity.getSharedPreferences(
					"Weight_PreffFile", Context.MODE_PRIVATE);
			Editor editor = sharedPreffs.edit();

			// saving Information
			editor.putFloat("chosenWeight_2", weight);
			// Stored in kilograms, whichever unit was shown.
			editor.putFloat("chosenGoalWeight_2", goalWeight);

			editor.apply();

			return null;
		}

	}

}
