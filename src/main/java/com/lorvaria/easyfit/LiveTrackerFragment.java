/*
 * Runs a one-second tick on a shared Handler that advances static seconds, minutes and hours
 * counters and fills two wave views in steps. After each whole minute it starts a background task
 * that turns the elapsed time, the user's weight bracket and the selected exercise tables into a
 * calorie total. The play, pause, stop and save buttons start or cancel the tick, take or release
 * a partial wake lock, and reset the totals or hand them to MainActivity.addExercise. Because the
 * counters and the running flag are static, onResume repaints the views from them and, if the
 * tracker is running, restarts the tick with a timer bound to the current views.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;

import me.itangqi.waveloadingview.WaveLoadingView;

import yuka.compteur.calories.R;

/**
 * Stopwatch-style tracker that counts elapsed time while running and recomputes burned calories
 * after every full minute. All tracking state is static, so it outlives the view and the fragment
 * instance, and onResume() repaints the waves from it.
 */
public class LiveTrackerFragment extends Fragment implements View.OnClickListener {

    /**
     * Static, so every fragment instance posts to and clears the same queue;
     * removeCallbacksAndMessages(null) therefore cancels any pending tick, whichever instance
     * posted it.
     */
    private static final Handler handler = new Handler();
    private WaveLoadingView minutesWave;
    private WaveLoadingView hoursWave;
    private static int seconds;
    private static int minutes;
    private static int hours;
    private static int tickMinutes;
    private static int caloriesBurned = 0;
    /**
     * Wave fill levels start at -10. minsProgress rises by 2 per minute, so after 60 minutes it
     * reaches 110 just as it is set back to -10. hrsProgress rises by 5 every ten minutes and only
     * resetTracker lowers it again.
     */
    private static int minsProgress = -10;
    private static int hrsProgress = -10;
    /**
     * Holds the timer currently scheduled; ProgressTimer.run reposts this field rather than
     * itself, so replacing it changes which instance the next tick runs.
     */
    private static Runnable timerTask;
    /**
     * True between play and pause or stop; it decides whether play and pause show their toast and
     * whether onResume restarts the tick.
     */
    private static boolean isRunning = false;
    protected static String exerciseName;
    protected static String dayOfWeek;
    protected static PowerManager.WakeLock wakeLock;
    // 1, 2 or 3: selects which set of per-hour calorie tables is used
    protected static int trackingMode = 1;
    private Button exerciseButton;
    private MainActivity activity;
    private TextView burnedCaloriesView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.livetracker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        minutesWave = (WaveLoadingView) view.findViewById(R.id.wave_mins);
        hoursWave = (WaveLoadingView) view.findViewById(R.id.wave_hrs);
        burnedCaloriesView = (TextView) view.findViewById(R.id.txtView_burnedCalories);
        FloatingActionButton playButton = (FloatingActionButton) view.findViewById(R.id.fab_play);
        FloatingActionButton pauseButton = (FloatingActionButton) view.findViewById(R.id.fab_pause);
        FloatingActionButton deleteButton = (FloatingActionButton) view.findViewById(R.id.fab_stop);
        FloatingActionButton saveButton = (FloatingActionButton) view.findViewById(R.id.fab_save);
        exerciseButton = (Button) view.findViewById(R.id.btn_exercise);

        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        exerciseButton.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_play:
                // START, RESTART OR CONTINUE THE TIMER

                handler.removeCallbacksAndMessages(null);

                //any existing callbacks are removed

                timerTask = new LiveTrackerFragment.ProgressTimer(activity);
                // The first tick comes one second after the press. The counters are not cleared
                // here, so a paused run continues from where it stopped.
                handler.postDelayed(timerTask, 1000);

                // INHIBIT THE PHONE TO SLEEP MODE
                // The Wake Lock feature allows an application to prevent the device from
                // going to sleep by inhibiting the device sleep mode via several possible
                // timeout triggers: Screen dim timeout,Screen off timeout,CPU sleep,
                // We need to use the Wake Lock PARTIAL_WAKE_LOCK for this particular option
                if ((wakeLock != null) && (wakeLock.isHeld())) {
                    // Releasing first means repeated play presses leave only the newest lock held.
                    wakeLock.release();
                }
                PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                if (powerManager != null) {
                    wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakeLock");
                }

                wakeLock.acquire(600 * 60000); // life of the wake lock: 10 hours

                // The toast appears only when switching from stopped to running, so pressing play
                // while already running restarts the tick silently.
                if (!isRunning) {
                    String message = activity.getResources().getString(R.string.go);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
                isRunning = true;
                break;
            case R.id.fab_pause:
                // STOP TIMER AND ALLOW THE PHONE TO GO TO SLEEP MODE
                handler.removeCallbacksAndMessages(null);
                if ((wakeLock != null) && (wakeLock.isHeld())) {
                    wakeLock.release();
                }
                // Likewise, the pause toast appears only if the tracker was running.
                if (isRunning) {
                    String message = activity.getResources().getString(R.string.pause);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
                isRunning = false;
                break;
            case R.id.fab_stop:
                // DELETES THE PROGRESS DATA
                String message = activity.getResources().getString(R.string.progressDeleted);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                isRunning = false;
                // resetTracker also cancels the tick and releases the wake lock, so stop works
                // whether or not the timer was running.
                resetTracker();
                break;
            case R.id.fab_save:
                // Only the hours and minutes fields are checked. The current seconds are not saved
                // and are dropped by the reset.
                if (hours > 0 || minutes > 0) {
                    // caloriesBurned is the value last written by
                    // CalorieCalculationTask.onPostExecute, which runs after each completed minute
                    // and on each resume.
                    activity.addExercise(caloriesBurned, exerciseName, hours, minutes, dayOfWeek);

                    resetTracker();
                } else {
                    message = activity.getResources().getString(R.string.progressIsEmpty);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_exercise:
                message = activity.getResources().getString(R.string.goToExercsiseList);
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Cancels the tick before clearing state, so no pending tick can advance the counters after
     * they are zeroed. It then repaints both waves and the calorie text with the starting values.
     */
    private void resetTracker() {
        handler.removeCallbacksAndMessages(null);

        if ((wakeLock != null) && (wakeLock.isHeld()))
            wakeLock.release();

        seconds = 0;
        minutes = 0;
        hours = 0;
        tickMinutes = 0;
        caloriesBurned = 0;

        minsProgress = -10;
        hrsProgress = -10;
        minutesWave.setTopTitle(seconds + "");
        minutesWave.setCenterTitle(minutes + "");
        minutesWave.setProgressValue(minsProgress);
        hoursWave.setCenterTitle(hours + "");
        hoursWave.setProgressValue(hrsProgress);

        String displayString = caloriesBurned + " " + activity.getResources().getString(R.string.kcal_burned);
        burnedCaloriesView.setText(displayString);
    }

    /**
     * This is an inner (non-static) class, so it updates the wave views of the fragment instance
     * that created it; onResume makes a new one for that reason.
     */
    private class ProgressTimer implements Runnable {

        MainActivity activity;

        ProgressTimer(MainActivity activity) {
            this.activity = activity;
        }


        @Override
        public void run() {
            // Reposting before doing the work keeps a one-second cadence; the chain stops only
            // when the handler's callbacks are removed.
            handler.postDelayed(timerTask, 1000);
            seconds++;

            minutesWave.setTopTitle(seconds + "");

            // At the 60th second the minute rolls over and the calorie total is recomputed.
            if (seconds == 60) {
                seconds = 0;
                minutes++;
                tickMinutes++;
                minutesWave.setCenterTitle(minutes + "");
                minsProgress = minsProgress + 2;
                minutesWave.setProgressValue(minsProgress);

                try {
                    // The task copies hours and minutes in its constructor, so at the end of an
                    // hour it still sees minutes == 60 before the reset below; for example, 0 h
                    // and 60 min gives 60 total minutes.
                    new CalorieCalculationTask(hours, minutes, trackingMode, activity).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // tickMinutes counts minutes modulo ten, so the hours wave rises by 5 every ten
            // minutes, which is 30 per hour. The check runs every second but can only be true
            // right after a minute rollover.
            if (tickMinutes == 10) {
                tickMinutes = 0;
                hrsProgress = hrsProgress + 5;
                hoursWave.setCenterTitle(hours + "");
                hoursWave.setProgressValue(hrsProgress);
            }

            // Checked after the ten-minute step, so at the end of an hour the hours wave first
            // gets its new fill with the old title, and then the title shows the incremented hour;
            // the minutes wave fill goes back to -10.
            if (minutes == 60) {
                hours++;
                minutes = 0;
                minsProgress = -10;
                hoursWave.setCenterTitle(hours + "");
                hoursWave.setProgressValue(hrsProgress);
            }
        }
    }

    @Override
    public void onResume() {
        // The views may be new after recreation, so they are repainted from the static counters.
        minutesWave.setTopTitle(seconds + "");
        minutesWave.setCenterTitle(minutes + "");
        minutesWave.setProgressValue(minsProgress);
        hoursWave.setCenterTitle(hours + "");
        hoursWave.setProgressValue(hrsProgress);

        // An exercise name with no drawable entry falls back to the default tracking exercise, the
        // first day of the week and mode 1.
        if (NutritionLoadTask.drawableIds.containsKey(exerciseName)) {
            exerciseButton.setBackgroundResource(NutritionLoadTask.drawableIds.get(exerciseName));
        } else {
            String[] daysOfWeek = activity.getResources().getStringArray(R.array.DaysOfWeek);
            dayOfWeek = daysOfWeek[0];
            exerciseName = activity.getResources().getString(R.string.TRACK);
            trackingMode = 1;
            exerciseButton.setBackgroundResource(R.drawable.track);
        }

        // Restarts the tick with a timer created by this instance, so ticks update the current
        // views.
        if (isRunning) {
            handler.removeCallbacksAndMessages(null);
            timerTask = new LiveTrackerFragment.ProgressTimer(activity);
            handler.postDelayed(timerTask, 1000);
        }

        // Recomputes calories on every resume, so the text view shows the total even when no
        // minute has elapsed since the view was created.
        new CalorieCalculationTask(hours, minutes, trackingMode, activity).execute();
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    /**
     * Snapshots hours, minutes and mode into fields that shadow the static counters; the exercise
     * name is still read from the static field when the task runs.
     */
    private class CalorieCalculationTask extends AsyncTask<Void, Void, Integer> {

        int hours;
        int minutes;
        int trackingMode;
        MainActivity activity;

        CalorieCalculationTask(int hours, int minutes, int trackingMode, MainActivity activity) {
            this.hours = hours;
            this.minutes = minutes;
            this.trackingMode = trackingMode;
            this.activity = activity;
        }


        @Override
        protected Integer doInBackground(Void... voids) {
            float weight = MainActivity.userWeight;
            // calories per hour for each weight bracket
            int perHourBelow70;
            int perHourBelow85;
            int perHourBelow100;
            int perHourFrom100;

            // Each trackingMode selects a set of four per-hour tables, one per weight bracket,
            // looked up by the current exerciseName. Any other mode gives zero for every bracket
            // and so a total of 0.
            if (trackingMode == 1) {
                perHourBelow70 = NutritionLoadTask.level1PerHourBelow70.get(LiveTrackerFragment.exerciseName);
                perHourBelow85 = NutritionLoadTask.level1PerHourBelow85.get(LiveTrackerFragment.exerciseName);
                perHourBelow100 = NutritionLoadTask.level1PerHourBelow100.get(LiveTrackerFragment.exerciseName);
                perHourFrom100 = NutritionLoadTask.level1PerHourFrom100.get(LiveTrackerFragment.exerciseName);
            } else if (trackingMode == 2) {
                perHourBelow70 = NutritionLoadTask.level2PerHourBelow70.get(LiveTrackerFragment.exerciseName);
                perHourBelow85 = NutritionLoadTask.level2PerHourBelow85.get(LiveTrackerFragment.exerciseName);
                perHourBelow100 = NutritionLoadTask.level2PerHourBelow100.get(LiveTrackerFragment.exerciseName);
                perHourFrom100 = NutritionLoadTask.level2PerHourFrom100.get(LiveTrackerFragment.exerciseName);
            } else if (trackingMode == 3) {
                perHourBelow70 = NutritionLoadTask.level3PerHourBelow70.get(LiveTrackerFragment.exerciseName);
                perHourBelow85 = NutritionLoadTask.level3PerHourBelow85.get(LiveTrackerFragment.exerciseName);
                perHourBelow100 = NutritionLoadTask.level3PerHourBelow100.get(LiveTrackerFragment.exerciseName);
                perHourFrom100 = NutritionLoadTask.level3PerHourFrom100.get(LiveTrackerFragment.exerciseName);
            } else {
                perHourFrom100 = 0;
                perHourBelow100 = 0;
                perHourBelow85 = 0;
                perHourBelow70 = 0;
            }
            // Total minutes times the bracket's hourly rate, divided by 60 with integer division;
            // for example, 1 h 30 min at 400 kcal per hour gives 90 * 400 / 60 = 600. The brackets
            // are below 70, 70 up to 85, 85 up to 100, and 100 or more, so a weight of exactly 70
            // falls in the second. Only a NaN weight reaches the final return 0.
            if (weight < 70) {
                return ((hours * 60) + minutes) * perHourBelow70 / 60;
            } else if (weight >= 70 && weight < 85) {
                return ((hours * 60) + minutes) * perHourBelow85 / 60;
            } else if (weight >= 85 && weight < 100) {
                return ((hours * 60) + minutes) * perHourBelow100 / 60;
            } else if (weight >= 100) {
                return perHourFrom100 * ((hours * 60) + minutes) / 60;
            } else return 0;
        }

        @Override
        protected void onPostExecute(Integer totalCalories) {
            // Stores the total in the static field that the save button passes to addExercise.
            caloriesBurned = totalCalories;
            String displayString = caloriesBurned + " " + activity.getResources().getString(R.string.kcal_burned);
            burnedCaloriesView.setText(displayString);
            // Reads the live static minutes, not the snapshot. So the toast also appears at the
            // end of an hour (minutes already reset to 0) and on a resume at a multiple of five
            // minutes, provided the total is above zero.
            if ((caloriesBurned > 0) && (LiveTrackerFragment.minutes % 5 == 0)) {
                Toast.makeText(activity, String.format("%.4s", caloriesBurned) + " " + activity.getResources().getString(R.string.kcal_burned), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
