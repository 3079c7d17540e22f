/*
 * Shows an age picker limited to 14–90 and keeps it in step with the stored age and with the
 * static MainActivity.age. onResume clears ageLoaded and starts LoadAgeTask, whose onPostExecute
 * sets the picker and then sets ageLoaded. onPause reads the picker and starts SaveAgeTask only
 * once that flag is set, so a pause before loading ends doesn't store the picker's initial value.
 * Save-and-continue moves to settings page 5 and back moves to page 3.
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

import yuka.compteur.calories.R;

public class AgeSettingsFragment extends Fragment implements OnClickListener {

	/**
	 * Set in onAttach; the click handlers and both tasks use it, so they rely on attach having run
	 * first.
	 */
	private MainActivity activity;

	private NumberPicker agePicker;
	private int age;
	/**
	 * False from onResume until LoadAgeTask has put the stored age into the picker; onPause tests
	 * it before saving.
	 */
	private boolean ageLoaded;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.settings5, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		Button saveButton = (Button) view.findViewById(R.id.btn_save_continue);
		Button backButton = (Button) view.findViewById(R.id.btn_back);

		agePicker = (NumberPicker) view.findViewById(R.id.numberPicker_age);
		// A stored age outside 14–90 is clamped by NumberPicker.setValue, since wrapping is off;
		// for example, a stored 10 shows as 14.
		agePicker.setMinValue(14);
		agePicker.setMaxValue(90);
		agePicker.setWrapSelectorWheel(false);

		saveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btn_back:
			// going back to WeightSettingsFragment
			activity.showSettingsPage(3);
			break;

		case R.id.btn_save_continue:

			// The age goes to MainActivity here but is written to storage only by onPause().
			age = agePicker.getValue();
			
			// setting values in MainActivity
			MainActivity.age = age;

			// going to HeightSettingsFragment
			activity.showSettingsPage(5);
			break;
		}

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// setting reference to activity
		this.activity = (MainActivity) context;
	}

	// saving the information
	@Override
	public void onPause() {

		// get picker value, once the stored age is shown
		if (ageLoaded) {
			age = agePicker.getValue();
			MainActivity.age = age;

			new SaveAgeTask(activity).execute();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// update views
		ageLoaded = false;
		new LoadAgeTask(activity).execute();
		super.onResume();
	}

	// loads the information
	private class LoadAgeTask extends AsyncTask<Void, Void, Void> {

		MainActivity activity;

		LoadAgeTask(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {

			// reference to SharedParferences
			SharedPreferences sharedPreffs = activity.getSharedPreferences(
					"age_PreffFile", Context.MODE_PRIVATE);

			// loading informations
			if (sharedPreffs != null) {
				// Runs off the UI thread and writes the fragment's own age field, which
				// onPostExecute then reads; 22 is used when no age has been stored yet.
				age = sharedPreffs.getInt("age", 22);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// updating views from fields
			agePicker.setValue(age);
			// Set only after setValue, so the value onPause reads is the loaded one.
			ageLoaded = true;
		}

	}

// saves the information
	private class SaveAgeTask extends AsyncTask<Void, Void, Void> {

		MainActivity activity;

		SaveAgeTask(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {

			// reference to SharedParferences
			SharedPreferences sharedPreffs = activity.getSharedPreferences(
					"age_PreffFile", Context.MODE_PRIVATE);
			Editor editor = sharedPreffs.edit();

			// saving Information
			editor.putInt("age", age);

			// apply() commits in memory at once and writes the file in the background, so the
			// pause isn't held up by disk work.
			editor.apply();

			return null;
		}

	}

}
