/*
 * Shows the week's exercise hours as a wave gauge measured against a target derived from the
 * activity level. Almost all state is static, so the activity's public calls, the lifecycle
 * callbacks and the nested AsyncTasks all share one week context. That context is built from
 * dateKey, weekNumber, prefsName and weekKey. Hour, calorie and balance totals persist per week in
 * SharedPreferences. Exercise entries are appended through FileStorage to a week list and to a
 * yearly list. ProgressTask adds increments to those totals and redraws the gauge, and loading
 * prefs always ends by running it with zero increments.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yuka.compteur.calories.R;

public class ExerciseArcProgressFragment extends Fragment implements View.OnClickListener {
	/**
	 * Appended to the week number to name the SharedPreferences file of each week.
	 */
	private final String arcSuffix = "ArcProgress2";

	private MainActivity activity;
	protected static MyWave waveView;
	private static TextView weekNumberText;
	/**
	 * These static totals are read and written by the background tasks and the public methods
	 * alike.
	 */
	protected static int burnedCalories;
	protected static double totalHours;
	protected static int multiplier;
	protected static double percentage;
	protected static int dailyAverage;
	protected static volatile int accountBalance;
	protected static volatile int maxAccountBalance;

	/**
	 * A value of 0 means not yet set, so onViewCreated derives the week from dateKey only once.
	 */
	private static int weekNumber = 0;
	private static String prefsName = "";
	protected static final Calendar calendar = Calendar.getInstance();
	/**
	 * Built once from today when the class loads; the month is 1-based because Calendar months
	 * start at 0. setDate replaces it later.
	 */
	protected static String dateKey = calendar.get(Calendar.YEAR) + "_" + (calendar.get(Calendar.MONTH) + 1) + "_" + calendar.get(Calendar.DAY_OF_MONTH);

	private static String weekKey = "";
	protected static List<String> weekEntries = new ArrayList<String>();
	protected static Map<String, String> peerWeekData = new HashMap<String, String>();


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.arcprogress2, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		waveView = (MyWave) view.findViewById(R.id.waveLoadingView2);
		weekNumberText = (TextView) view.findViewById(R.id.dateTxtView_weekNumber);
		waveView.setOnClickListener(this);

		int colorInt = activity.getResources().getIdentifier(MainActivity.themeColorName, "color", activity.getPackageName());
		waveView.setWaveColor(ContextCompat.getColor(activity, colorInt));

		// These fields are derived only if unset, so a date chosen earlier through setDate
		// survives a recreated view.
		if (weekNumber == 0)
			weekNumber = WeekNumbers.weekOfDate(dateKey);

		if (prefsName.equals(""))
			prefsName = WeekNumbers.weekOfDate(dateKey) + arcSuffix;

		// Serves as the FileStorage list name that holds the week's exercise entries.
		if (weekKey.equals(""))
			weekKey = "2016KW" + weekNumber;

		int currentWeek = weekNumber;
		// Week numbers above 53 wrap back into the range 1 to 53 for display. For example, 54
		// gives 1, and 106 gives 53.
		if (currentWeek > 53) {
			currentWeek = (currentWeek - 1) % 53 + 1;
		}

		String weekHeaderString = activity.getString(R.string.week) + " " + currentWeek;
		weekNumberText.setText(weekHeaderString);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the animation and saves the current totals under the week's prefs name.
		stopWave();
		new SavePrefsTask(activity).execute();
	}

	@Override
	public void onResume() {
		super.onResume();
		startWave();
		// Reloads the week lists and the totals. The prefs load then triggers a redraw.
		new LoadWeekTask(activity).execute();
		new LoadPrefsTask(activity).execute();
	}

	protected static void startWave() {
		if (waveView != null)
			waveView.startWaveAnimation();
	}

	protected static void stopWave() {
		if (waveView != null)
			waveView.stopWaveAnimation();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.waveLoadingView2:
				activity.selectPage(2);
				activity.openSelectedPage();
				break;

		}
	}

	/**
	 * Sets the current date and updates the shown week number.
	 */
	public void setDate(int year, int month, int day, MainActivity activity) {
		dateKey = year + "_" + month + "_" + day;
		weekNumber = WeekNumbers.weekOfDate(dateKey);
		int currentWeek = weekNumber;
		if (currentWeek > 53) {
			currentWeek = (currentWeek - 1) % 53 + 1;
		}

		String weekHeaderString = activity.getString(R.string.week) + " " + currentWeek;
		weekNumberText.setText(weekHeaderString);
		// Switches persistence to the new week. Later loads and saves then use that week's prefs
		// file and list.
		prefsName = weekNumber + arcSuffix;
		weekKey = "2016KW" + weekNumber;
	}

	public void loadSavedData(MainActivity activity) {

		new LoadPrefsTask(activity).execute();
	}

	public void saveExercise(int adaptedHours, String exerciseName, int duration, int intensity, String cal, MainActivity activity) {

		new SaveExerciseTask(exerciseName, adaptedHours, duration, intensity, cal, activity).execute();
	}

	public void loadWeekData(MainActivity activity) {

		new LoadWeekTask(activity).execute();
	}

	public void saveWeekData(MainActivity activity) {
		new SaveWeekTask(activity).execute();
	}

	/**
	 * Skipped when no view exists yet. The increments are then lost, not queued.
	 */
	public void updateProgress(int adaptedCal, int adaptedHours, int adaptedMinutes, MainActivity activity) {
		if (waveView != null)
			new ProgressTask(adaptedCal, adaptedHours, adaptedMinutes, activity).execute();
	}

	public void savePrefs(MainActivity activity) {

		new SavePrefsTask(activity).execute();
	}

	/**
	 * Maps the activity level to the weekly target hours used as the gauge denominator. Positions
	 * outside 0 to 7 fall through to 1.
	 */
	public int getMultiplier() {
		multiplier = 1;
		switch (MainActivity.activityLevelPosition) {
			default:
			case 0:
				multiplier = 1;
				break;

			case 1:
				multiplier = 3;
				break;

			case 2:
				multiplier = 5;
				break;

			case 3:
				multiplier = 5;
				break;

			case 4:
				multiplier = 8;
				break;

			case 5:
				multiplier = 8;
				break;

			case 6:
				multiplier = 12;
				break;

			case 7:
				multiplier = 21;
				break;

		}
		return multiplier;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		activity = (MainActivity) context;
	}

	private class SaveWeekTask extends AsyncTask<Void, Void, Void> {
		private MainActivity activity;

		SaveWeekTask(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Writing the full list and map replaces the stored copies with the in-memory state.
			if (weekEntries != null)
				new FileStorage(activity).writeList(weekKey, weekEntries);

			if (peerWeekData != null)
				new FileStorage(activity).writeStringMap("Yearly_Exercise_WeekPeerWeek_v2", peerWeekData);

			return null;
		}
	}

	private class LoadWeekTask extends AsyncTask<Void, Void, Void> {
		private MainActivity activity;

		LoadWeekTask(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Replaces both shared collections with the stored copies.
			weekEntries = new FileStorage(activity).readList(weekKey);
			peerWeekData = new FileStorage(activity).readStringMap("Yearly_Exercise_WeekPeerWeek_v2");

			return null;
		}
	}

	private class SaveExerciseTask extends AsyncTask<String, Void, Void> {
		private MainActivity activity;
		String cal;
		int adaptedHour;
		String exerciseName;
		int duration;
		int intensity;

		SaveExerciseTask(String exerciseName, int adaptedHour, int duration, int intensity, String cal, MainActivity activity) {
			this.exerciseName = exerciseName;
			this.adaptedHour = adaptedHour;
			this.duration = duration;
			this.intensity = intensity;
			this.cal = cal;
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(String... params) {
			// Builds one entry such as "Run,9,30:2,250;": name, hour, then duration and intensity
			// joined by a colon, then calories.
			String successString = exerciseName + "," + adaptedHour + "," + duration + ":" + intensity + "," + cal + ";";

			new FileStorage(activity).appendLine(weekKey, successString);
			String yearStr, monthStr, dateToSave;
			yearStr = dateKey.split("_")[0];
			monthStr = dateKey.split("_")[1];

			// Records week_month_year with the totalHours at the moment this runs, for example
			// "12_3_2017:4.5;".
			dateToSave = WeekNumbers.weekOfDate(dateKey) + "_" + monthStr + "_" + yearStr + ":" + totalHours + ";";

			new FileStorage(activity).appendLine("Yearly_Exercise_WeekPeerWeek_v2", dateToSave);

			return null;
		}
	}

	private class LoadPrefsTask extends AsyncTask<Void, Void, Void> {
		private MainActivity activity;

		LoadPrefsTask(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Only the three totals are restored; the other static fields are recomputed by the
			// progress task.
			SharedPreferences sharedPref = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			if (sharedPref != null) {
				burnedCalories = sharedPref.getInt("burnedCalories", 0);
				totalHours = sharedPref.getFloat("totalHours", 0f);
				accountBalance = sharedPref.getInt("accountBalance", 0);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			updateProgressAfterLoad(result);
		}

		protected void updateProgressAfterLoad(Void result) {

			// A zero-increment run recomputes the percentage and texts from the loaded totals and
			// redraws the wave.
			new ProgressTask(0, 0, 0, activity).execute();
		}
	}

	private class SavePrefsTask extends AsyncTask<Void, Void, Void> {
		private MainActivity activity;

		SavePrefsTask(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {

			SharedPreferences sharedPref = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = sharedPref.edit();

			prefEditor.putInt("burnedCalories", burnedCalories);
			// Stored as float because SharedPreferences has no double type, so some precision is
			// lost.
			prefEditor.putFloat("totalHours", (float) totalHours);
			prefEditor.putInt("accountBalance", accountBalance);

			prefEditor.apply();

			return null;
		}
	}

	private class ProgressTask extends AsyncTask<Void, Void, Integer> {
		private String topText, centerText;
		private MainActivity activity;
		int multiplier;
		private int addedCal;
		private double addedHours, addedMinutes;

		ProgressTask(int addedCal, int addedHours, int addedMinutes, MainActivity activity) {
			this.addedCal = addedCal;
			this.addedHours = addedHours;
			this.addedMinutes = addedMinutes;

			// The target is fixed when the task is built, on the calling thread.
			multiplier = getMultiplier();

			this.activity = activity;
		}

		@Override
		protected Integer doInBackground(Void... params) {
			burnedCalories += addedCal;
			// Minutes are a double, so 1 hour plus 30 minutes adds 1.5.
			totalHours += addedHours + addedMinutes / 60;

			// Totals at or below 0.015 hours, negative ones included, are treated as zero.
			if (totalHours <= 0.015)
				totalHours = 0;

			// For example, 1.5 hours at a target of 3 gives 50.
			percentage = (100 * totalHours) / multiplier;
			// Integer division, so 250 calories gives an average of 35.
			dailyAverage = burnedCalories / 7;
			accountBalance = accountBalance + addedCal;

			// The maximum is taken before the clamp to zero, so it never records a negative
			// balance.
			if (accountBalance > maxAccountBalance)
				maxAccountBalance = accountBalance;

			if (accountBalance < 0)
				accountBalance = 0;

			// %.4s keeps four characters of the hours. For example, 12.345 reads "12.3/5" followed
			// by the localized word for hours.
			centerText = (totalHours >= 0 ? String.format("%.4s", totalHours) : String.format("%.4s", (double) 0)) + "/" + multiplier + " " + activity.getString(R.string.hours);

			if (percentage < 0)
				percentage = 0;

			topText = ((int) percentage) + " %";

			return (int) percentage;
		}

		@Override
		protected void onPostExecute(Integer p) {
			displayProgress(p);
		}

		protected void displayProgress(Integer p) {

			waveView.setProgressValue(p);
			waveView.setTopTitle(topText);
			waveView.setCenterTitle(centerText);

			// These three light theme colors get black title text.
			if (MainActivity.themeColorName.equalsIgnoreCase("color_white") || MainActivity.themeColorName.equalsIgnoreCase("color_yellow_A200") || MainActivity.themeColorName.equalsIgnoreCase("color_green_A400")) {
				waveView.setTopTitleColor(ContextCompat.getColor(activity, R.color.color_black));
				waveView.setCenterTitleColor(ContextCompat.getColor(activity, R.color.color_black));
				waveView.setBottomTitleColor(ContextCompat.getColor(activity, R.color.color_black));
			}
		}
	}
}
