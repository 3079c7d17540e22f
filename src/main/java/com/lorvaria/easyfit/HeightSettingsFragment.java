/*
 * Lets the user enter height either in centimeters or in feet plus inches, with a radio group
 * choosing which pickers are visible. LoadHeightTask reads the stored system and all three
 * measurements from "Height_PreffFile" and shows the matching pickers. readPickers takes only the
 * visible unit's values, and the other unit's fields keep their last values with no conversion
 * between the two. Save-and-continue and onPause copy the result into the static MainActivity
 * height fields. onPause also starts SaveHeightTask, but only once loading has finished.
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
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import yuka.compteur.calories.R;

public class HeightSettingsFragment extends Fragment implements OnClickListener {
	// Settings for height in cm or feet and inches

	// Reference to views
	private RadioGroup unitGroup;
	private RadioButton inchesButton;
	private NumberPicker cmPicker;
	private NumberPicker feetPicker;
	private NumberPicker inchesPicker;
	private MainActivity activity;
	/**
	 * Holds the text of either R.string.metric or R.string.imperial; the rest of the file tells
	 * the two apart by comparing against those strings.
	 */
	private String heightSystem;
	/**
	 * The cm value and the feet/inches pair are kept separately; changing one never updates the
	 * other.
	 */
	private int cm, feet, inches;
	/**
	 * False from onResume until LoadHeightTask's onPostExecute runs; onPause checks it so that
	 * unloaded picker values aren't saved.
	 */
	private boolean loaded;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.settings6, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		Button saveButton = (Button) view.findViewById(R.id.btn_save_continue);
		Button backButton = (Button) view.findViewById(R.id.btn_back);

		cmPicker = (NumberPicker) view.findViewById(R.id.numberPicker_cm);
		feetPicker = (NumberPicker) view.findViewById(R.id.numberPicker_feet);
		inchesPicker = (NumberPicker) view
				.findViewById(R.id.numberPicker_inches);

		unitGroup = (RadioGroup) view.findViewById(R.id.radioGroup_cmInches);
		RadioButton cmButton = (RadioButton) view.findViewById(R.id.radioBtnCm);
		inchesButton = (RadioButton) view.findViewById(R.id.radioBtnInches);

		// The ranges are 50–350 cm, 1–9 ft and 0–11 in; the centimeter wheel stops at its ends.
		cmPicker.setMinValue(50);
		cmPicker.setMaxValue(350);
		cmPicker.setWrapSelectorWheel(false);

		feetPicker.setMinValue(1);
		feetPicker.setMaxValue(9);
		// Feet and inches wrap, so scrolling past 11 inches returns to 0 without carrying into
		// feet.
		feetPicker.setWrapSelectorWheel(true);

		inchesPicker.setMinValue(0);
		inchesPicker.setMaxValue(11);
		inchesPicker.setWrapSelectorWheel(true);

		saveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		cmButton.setOnClickListener(this);
		inchesButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btn_back:
			// going back to AgeSettingsFragment
			activity.showSettingsPage(4);
			break;

		case R.id.btn_save_continue:

			// loading values from pickers
			readPickers();

			MainActivity.heightSystem = heightSystem;
			MainActivity.heightCm = cm;
			MainActivity.heightFeet = feet;
			MainActivity.heightInches = inches;

			// going to next Fragment
			activity.showSettingsPage(6);
			break;

		case R.id.radioBtnCm:
			cmPicker.setVisibility(View.VISIBLE);
			feetPicker.setVisibility(View.GONE);
			inchesPicker.setVisibility(View.GONE);

			// Restores the last centimeter value held in the field, so switching to imperial and
			// back shows the earlier cm figure rather than a converted one.
			cmPicker.setValue(cm);

			heightSystem = activity.getString(R.string.metric);

			break;

		case R.id.radioBtnInches:
			cmPicker.setVisibility(View.GONE);
			feetPicker.setVisibility(View.VISIBLE);
			inchesPicker.setVisibility(View.VISIBLE);

			feetPicker.setValue(feet);
			inchesPicker.setValue(inches);
			heightSystem = activity.getString(R.string.imperial);

			break;

		}

	}// end onClick

	private void readPickers() {
		// Goes by the checked radio button rather than heightSystem, so the unit the user can see
		// decides which pickers are read.
		if (inchesButton.isChecked()) {
			// in inches
			heightSystem = activity.getString(R.string.imperial);

			feet = feetPicker.getValue();
			inches = inchesPicker.getValue();
		} else {
			// in cm
			heightSystem = activity.getString(R.string.metric);

			cm = cmPicker.getValue();
		}
	}

	@Override
	public void onPause() {
		if (loaded) {
			readPickers();
			MainActivity.heightSystem = heightSystem;
			MainActivity.heightCm = cm;
			MainActivity.heightFeet = feet;
			MainActivity.heightInches = inches;

			new SaveHeightTask(activity).execute();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// update views
		loaded = false;
		new LoadHeightTask(activity).execute();
		super.onResume();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// set reference to activity
		this.activity = (MainActivity) context;
	}

	// loads the information
	private class LoadHeightTask extends AsyncTask<Void, Void, Void> {

		MainActivity activity;
		String system;
		int loadCm, loadFeet, loadInches;

		LoadHeightTask(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {

			// reference to SharedParferences
			SharedPreferences sharedPreffs = activity.getSharedPreferences(
					"Height_PreffFile", Context.MODE_PRIVATE);

			// loading informations
			if (sharedPreffs != null) {
				// When nothing is stored, the default system follows the app-wide
				// MainActivity.unitSystem; for example, an imperial unitSystem and an empty file
				// give imperial with 5 ft 11 in.
				if (MainActivity.unitSystem.equalsIgnoreCase(activity.
						getString(R.string.metric))) {
					system = sharedPreffs.getString("Heightsystem",
							activity.getString(R.string.metric));
				} else {
					system = sharedPreffs.getString("Heightsystem",
							activity.getString(R.string.imperial));
				}
				// Defaults are 179 cm, 5 ft and 11 in; all three are loaded whatever the system.
				loadCm = sharedPreffs.getInt("cm", 179);
				loadFeet = sharedPreffs.getInt("feet", 5);
				loadInches = sharedPreffs.getInt("inches", 11);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// system stays null only when no preferences object was returned, and the fields then
			// keep their current values.
			if (system != null) {
				heightSystem = system;
				cm = loadCm;
				feet = loadFeet;
				inches = loadInches;
			}
			loaded = true;

			// updating views
			if (heightSystem.equals(activity
					.getString(R.string.imperial))) {
				cmPicker.setVisibility(View.GONE);
				feetPicker.setVisibility(View.VISIBLE);
				inchesPicker.setVisibility(View.VISIBLE);

				feetPicker.setValue(feet);
				inchesPicker.setValue(inches);
				// check() selects the radio button to match the visible pickers, so readPickers
				// later reads the same unit that is shown.
				unitGroup.check(R.id.radioBtnInches);
			} else {
				cmPicker.setVisibility(View.VISIBLE);
				feetPicker.setVisibility(View.GONE);
				inchesPicker.setVisibility(View.GONE);

				cmPicker.setValue(cm);
				unitGroup.check(R.id.radioBtnCm);
			}

		}

	}

// saves the information
	private class SaveHeightTask extends AsyncTask<Void, Void, Void> {

		MainActivity activity;

		SaveHeightTask(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// reference to SharedParferences
			SharedPreferences sharedPreffs = activity.getSharedPreferences(
					"Height_PreffFile", Context.MODE_PRIVATE);
			Editor editor = sharedPreffs.edit();

			// saving Information
			editor.putString("Heightsystem", heightSystem);
			editor.putInt("cm", cm);
			editor.putInt("feet", feet);
			editor.putInt("inches", inches);

			editor.apply();

			return null;
		}

	}
}
