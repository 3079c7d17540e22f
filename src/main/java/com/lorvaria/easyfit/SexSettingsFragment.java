/*
 * Collects sex, pregnancy, wheelchair use and breastfeeding through four yes/no radio groups. Each
 * click updates both this fragment's fields and the static MainActivity fields. Choosing male
 * forces pregnancy and breastfeeding to "no", and "yes" on those two is refused unless female is
 * checked. onResume starts LoadSexTask, which reads "Sex_PreffFile" in the background and checks
 * the matching buttons; onPause copies the fields to MainActivity and starts SaveSexTask. Back
 * moves to page 1 and save-and-continue moves to page 3.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import yuka.compteur.calories.R;

public class SexSettingsFragment extends Fragment implements OnClickListener {
	// Settings for Sex, is the user pregnant and does the user have any
	// disabilities

	private RadioButton femaleButton, pregnantNoButton, wheelchairNoButton,
			breastFeedingNoButton;
	/**
	 * The groups are kept so that buttons can be checked in code, both when loading and when a
	 * "yes" is rejected.
	 */
	private RadioGroup sexGroup, pregnantGroup, wheelchairGroup,
			breastFeedingGroup;
	private MainActivity activity;
	private String sex;
	/**
	 * These mirror the radio state; they change only through onClick or LoadSexTask, because
	 * check() runs no click listener.
	 */
	private boolean pregnant, wheelchair, breastFeeding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.settings3, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		// references to save and back button
		Button saveButton = (Button) view.findViewById(R.id.btn_save_continue);
		Button backButton = (Button) view.findViewById(R.id.btn_back);

		// references to radio groups
		sexGroup = (RadioGroup) view.findViewById(R.id.radioGroup_MaleFemale);
		RadioButton maleButton = (RadioButton) view
				.findViewById(R.id.radioButtonMale);
		femaleButton = (RadioButton) view.findViewById(R.id.radioButtonFemale);

		pregnantGroup = (RadioGroup) view
				.findViewById(R.id.radioGroup_pergnant);
		RadioButton pregnantYesButton = (RadioButton) view
				.findViewById(R.id.rdoBtn_yes);
		pregnantNoButton = (RadioButton) view.findViewById(R.id.rdoBtn_no);

		wheelchairGroup = (RadioGroup) view
				.findViewById(R.id.radioGroup_disability);
		RadioButton wheelchairYesButton = (RadioButton) view
				.findViewById(R.id.rdoBtn_yes_2);
		wheelchairNoButton = (RadioButton) view.findViewById(R.id.rdoBtn_no_2);

		breastFeedingGroup = (RadioGroup) view
				.findViewById(R.id.radioGroup_breastFeeding);
		RadioButton breastFeedingYesButton = (RadioButton) view
				.findViewById(R.id.rdoBtn_yes_3);
		// Both buttons of each yes/no pair get this listener, so every answer change goes through
		// onClick.
		breastFeedingYesButton.setOnClickListener(this);

		breastFeedingNoButton = (RadioButton) view
				.findViewById(R.id.rdoBtn_no_3);
		breastFeedingNoButton.setOnClickListener(this);

		saveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		pregnantYesButton.setOnClickListener(this);
		wheelchairYesButton.setOnClickListener(this);
		pregnantNoButton.setOnClickListener(this);
		wheelchairNoButton.setOnClickListener(this);
		maleButton.setOnClickListener(this);
		femaleButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_back:
			// Setting static fields in MainActivity
			MainActivity.sex = sex;

			// going back to the previous page
			activity.showSettingsPage(1);
			break;

		case R.id.btn_save_continue:

			// Any state other than female checked counts as male.
			if (femaleButton.isChecked()) {
				sex = activity.getString(R.string.btnName_female);
			} else {
				sex = activity.getString(R.string.btnName_male);
			}

			// Read from the "no" buttons rather than the fields: an answer is true whenever its
			// "no" button isn't checked.
			MainActivity.pregnant = !pregnantNoButton.isChecked();
			MainActivity.wheelchair = !wheelchairNoButton.isChecked();
			MainActivity.breastFeeding = !breastFeedingNoButton.isChecked();

			// Setting static fields in MainActivity
			MainActivity.sex = sex;

			// going forward to WeightSettingsFragment
			activity.showSettingsPage(3);
			break;

		case R.id.radioButtonMale:
			// sex
			sex = activity.getString(R.string.btnName_male);
			MainActivity.sex = sex;

			// can be only female, not male
			pregnantGroup.check(R.id.rdoBtn_no);
			breastFeedingGroup.check(R.id.rdoBtn_no_3);
			// check() runs no click listener, so the answers follow the buttons here
			pregnant = breastFeeding = MainActivity.pregnant = MainActivity.breastFeeding = false;
			break;

		case R.id.radioButtonFemale:
			// sex
			sex = activity.getString(R.string.btnName_female);
			MainActivity.sex = sex;
			break;

		case R.id.rdoBtn_yes:
			// if the user is not a female, it is not possible
			// that he is pregnant, there fore the button gets set to "No"
			if (femaleButton.isChecked()) {
				pregnant = true;
				MainActivity.pregnant = true;
			} else {
				// Re-checking "no" undoes the click without changing pregnant, which stays false.
				pregnantGroup.check(R.id.rdoBtn_no);
			}
			break;

		case R.id.rdoBtn_no:

			pregnant = false;
			MainActivity.pregnant = false;
			break;

		case R.id.rdoBtn_yes_2:
			wheelchair = true;
			MainActivity.wheelchair = true;
			break;

		case R.id.rdoBtn_no_2:
			wheelchair = false;
			MainActivity.wheelchair = false;
			break;

		case R.id.rdoBtn_yes_3:
			// if the user is not a female, it is not possible
			// that he is breastfeeding, there fore the button gets set to "No"
			if (femaleButton.isChecked()) {
				breastFeeding = true;
				MainActivity.breastFeeding = true;
			} else {
				// As with pregnancy, the click is reverted and breastFeeding is left unchanged.
				breastFeedingGroup.check(R.id.rdoBtn_no_3);
			}
			break;

		case R.id.rdoBtn_no_3:
			breastFeeding = false;
			MainActivity.breastFeeding = false;
			break;

		}
	}

	@Override
	public void onPause() {
		// setting values in MainActivity
		MainActivity.sex = sex;
		// Fields are copied and saved on every pause, whether or not LoadSexTask has finished.
		MainActivity.pregnant = pregnant;
		MainActivity.wheelchair = wheelchair;
		MainActivity.breastFeeding = breastFeeding;

		new SaveSexTask(activity).execute();
		super.onPause();
	}

	@Override
	public void onResume() {
		// updating views
		new LoadSexTask(activity).execute();
		super.onResume();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// setting reference to activity
		this.activity = (MainActivity) context;
	}

// saves the information
	private class SaveSexTask extends AsyncTask<Void, Void, Void> {

		MainActivity activity;

		SaveSexTask(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// reference to SharedParferences
			SharedPreferences sharedPreffs = activity.getSharedPreferences(
					"Sex_PreffFile", Context.MODE_PRIVATE);
			Editor editor = sharedPreffs.edit();

			// saving Information
			editor.putString("sex", sex);
			editor.putBoolean("pregnant", pregnant);
			editor.putBoolean("wheelchair", wheelchair);
			editor.putBoolean("breastfeeding", breastFeeding);

			editor.apply();

			return null;
		}

	}

	// loads the information
	private class LoadSexTask extends AsyncTask<Void, Void, Void> {

		MainActivity activity;

		LoadSexTask(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {

			// reference to SharedParferences
			SharedPreferences sharedPreffs = activity.getSharedPreferences(
					"Sex_PreffFile", Context.MODE_PRIVATE);

			// loading informations
			if (sharedPreffs != null) {
				// Female is the default when no sex is stored, and all three flags default to
				// false.
				sex = sharedPreffs.getString("sex", activity.getResources()
						.getString(R.string.btnName_female));
				pregnant = sharedPreffs.getBoolean("pregnant", false);
				wheelchair = sharedPreffs.getBoolean("wheelchair", false);
				breastFeeding = sharedPreffs.getBoolean("breastfeeding", false);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// updating views
			if (sex.equals(activity.getString(R.string.btnName_male))) {
				sexGroup.check(R.id.radioButtonMale);
			} else {
				sexGroup.check(R.id.radioButtonFemale);
			}

			if (pregnant) {
				// These check() calls don't run onClick, so the fields keep the loaded values and
				// MainActivity isn't touched here.
				pregnantGroup.check(R.id.rdoBtn_yes);
			} else {
				pregnantGroup.check(R.id.rdoBtn_no);
			}

			if (wheelchair) {
				wheelchairGroup.check(R.id.rdoBtn_yes_2);
			} else {
				wheelchairGroup.check(R.id.rdoBtn_no_2);
			}

			if (breastFeeding) {
				breastFeedingGroup.check(R.id.rdoBtn_yes_3);
			} else {
				breastFeedingGroup.check(R.id.rdoBtn_no_3);
			}
		}

	}

}
