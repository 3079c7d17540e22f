/*
 * Shows twelve circular water-intake badges and fills each with a percentage computed off the UI
 * thread. ComputeBadgesTask reads the shared daily cache of WaterTrackerFragment, orders its date
 * keys, and derives the best run of goal-meeting days and the total consumption. The first six
 * badges are scored from that run and the other six from that total, each capped at 100. The task
 * then pushes the values into the badge views and shows a random badge's description. Tapping a
 * badge shows its text and percentage, and the share button saves a screenshot when storage
 * permission is granted.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;

import info.abdolahi.CircularMusicProgressBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

import yuka.compteur.calories.R;

public class BadgesFragment extends Fragment implements View.OnClickListener {
    private MainActivity activity;
    private RelativeLayout badgesLayout;

    // Badge UI elements
    private CircularMusicProgressBar threeDaysBadge,
            oneWeekBadge,
            twoWeeksBadge,
            month1Badge,
            months3Badge,
            months6Badge,
            cowBadge,
            horseBadge,
            elephantBadge,
            aquariumBadge,
            jacuzziBadge,
            swimmingPoolBadge;

    // Status UI elements
    private TextView statusText;
    private TextView percentageText;

    // percentage fields
    private float threeDaysProgress,
            oneWeekProgress,
            twoWeeksProgress,
            oneMonthProgress,
            threeMonthsProgress,
            sixMonthsProgress,
            cowProgress,
            horseProgress,
            elephantProgress,
            aquariumProgress,
            jacuzziProgress,
            swimmingPoolProgress;

    /**
     * Static, so the ordered key list from the last run is shared by all instances of this
     * fragment; it is rebuilt only when the cache is non-null.
     */
    private static List<String> sortedDates;

    /**
     * Computes the twelve progress fields in the background, then writes them to the badge views
     * on the UI thread. The views must already be found before execute is called.
     */
    private class ComputeBadgesTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            return computeProgressInBackground(voids);
        }

        @Override
        protected void onPostExecute(Void result) {
            updateBadgeViews(result);
        }

        /**
         * Leaves every progress field unchanged when the cache is null. A new fragment in that
         * case shows all badges at 0.
         */
        protected Void computeProgressInBackground(Void... voids) {

            // do heavy stuff
            if (WaterTrackerFragment.yearlyCache != null) {
                sortedDates = new ArrayList<>(WaterTrackerFragment.yearlyCache.keySet());
                // The cache's keys are sorted so that the streak loop below visits days in
                // calendar order.
                Collections.sort(sortedDates, new Comparator<String>() {
                    @Override
                    public int compare(String object1, String object2) {
                        return compareDates(object1, object2);
                    }

                    // Compares by calendar date by parsing each key with the yyyy_MM_dd pattern,
                    // rather than by the key's text.
                    public int compareDates(String str1, String str2) {
                        int ret = 0;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd");
                        try {
                            Date date1 = sdf.parse(str1);
                            Date date2 = sdf.parse(str2);

                            if (date1.after(date2))
                                ret = 1;
                            else if (date1.before(date2))
                                ret = -1;

                        } catch (ParseException ex) {
                            // unparseable dates compare as equal
                        }
                        // Stays 0 when either key fails to parse, so such keys compare as equal to
                        // the other key.
                        return ret;
                    }
                });
            }
            if (WaterTrackerFragment.yearlyCache != null && sortedDates != null) {
                // Daily consumption of at least 2, in the cache's own unit, counts toward a
                // streak.
                int dayWaterGoal = 2;
                int streak = 0;
                int maxStreak = 0;

                float totalConsumption = 0;

                // The streak counts consecutive entries in sorted-key order, so days with no key
                // between two entries do not reset it. maxStreak keeps the longest run that was
                // seen.
                for (String key : sortedDates) {
                    // Cache values are stored as strings and parsed to float here.
                    float consumption = Float.valueOf(WaterTrackerFragment.yearlyCache.get(key));
                    if (consumption >= dayWaterGoal)
                        streak++;
                    else
                        streak = 0;

                    if (streak > maxStreak)
                        maxStreak = streak;

                    // Every day counts toward the total, including days that miss the goal.
                    totalConsumption += consumption;
                }

                // Each streak badge is the percentage of its day count that the longest streak
                // reached. For example, maxStreak 5 gives 166.67 for three days, later capped to
                // 100, and 71.43 for one week.
                threeDaysProgress = (float) (100 * maxStreak) / 3;
                oneWeekProgress = (float) (100 * maxStreak) / 7;
                twoWeeksProgress = (float) (100 * maxStreak) / 14;
                oneMonthProgress = (float) (100 * maxStreak) / 30;
                threeMonthsProgress = (float) (100 * maxStreak) / 90;
                sixMonthsProgress = (float) (100 * maxStreak) / 180;
                // Volume badges divide the total by a fixed threshold. For example, a total of 50
                // gives cow 125, later capped to 100, and horse 62.5.
                cowProgress = 100 * totalConsumption / 40;
                horseProgress = 100 * totalConsumption / 80;
                elephantProgress = 100 * totalConsumption / 200;
                aquariumProgress = 100 * totalConsumption / 600;
                jacuzziProgress = 100 * totalConsumption / 1500;
                swimmingPoolProgress = 100 * totalConsumption / 9000;
                // The caps keep every value in the 0 to 100 range expected by the progress views
                // and by the percentage text.
                if (threeDaysProgress > 100)
                    threeDaysProgress = 100;
                if (oneWeekProgress > 100)
                    oneWeekProgress = 100;
                if (twoWeeksProgress > 100)
                    twoWeeksProgress = 100;
                if (oneMonthProgress > 100)
                    oneMonthProgress = 100;
                if (threeMonthsProgress > 100)
                    threeMonthsProgress = 100;
                if (sixMonthsProgress > 100)
                    sixMonthsProgress = 100;
                if (cowProgress > 100)
                    cowProgress = 100;
                if (horseProgress > 100)
                    horseProgress = 100;
                if (elephantProgress > 100)
                    elephantProgress = 100;
                if (aquariumProgress > 100)
                    aquariumProgress = 100;
                if (jacuzziProgress > 100)
                    jacuzziProgress = 100;
                if (swimmingPoolProgress > 100)
                    swimmingPoolProgress = 100;
            }

            return null;
        }

        /**
         * Runs on the UI thread after the background computation. It copies every progress field
         * into its matching view.
         */
        protected void updateBadgeViews(Void result) {
            try {
                // update UI
                threeDaysBadge.setValue(threeDaysProgress);
                oneWeekBadge.setValue(oneWeekProgress);
                twoWeeksBadge.setValue(twoWeeksProgress);
                month1Badge.setValue(oneMonthProgress);
                months3Badge.setValue(threeMonthsProgress);
                months6Badge.setValue(sixMonthsProgress);
                cowBadge.setValue(cowProgress);
                horseBadge.setValue(horseProgress);
                elephantBadge.setValue(elephantProgress);
                aquariumBadge.setValue(aquariumProgress);
                jacuzziBadge.setValue(jacuzziProgress);
                swimmingPoolBadge.setValue(swimmingPoolProgress);

                // Called after the values are set, so the percentage text shows the freshly
                // computed figure.
                showRandomBadge();
            } catch (Exception e) {
                // Any exception, for example from a view that was not found, is printed. In that
                // case the remaining badges and the random info are skipped.
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.badges_wt, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        badgesLayout = (RelativeLayout) view.findViewById(R.id.rl_badges);
        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab_share);
        fab.setOnClickListener(this);

        // The views must be assigned before the task starts, because its post-execute step writes
        // to them.
        findBadgeViews(view);

        findStatusViews(view);

        // start the background process
        new ComputeBadgesTask().execute();

        // Runs right after the task is launched, independently of the task's result.
        applyBackground();
    }

    /**
     * Loads the activity's chosen background drawable onto the badge layout. Failures are printed
     * and leave the existing background in place.
     */
    private void applyBackground() {
        try {
            int resource = activity.getBackgroundDrawableId();
            // A returned id of -666 leaves the layout's current background untouched.
            if (resource != -666) {

                Drawable d = ContextCompat.getDrawable(activity, resource);
                badgesLayout.setBackground(d);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.fab_share:
                // Without storage permission the tap does nothing.
                boolean shareAllowed = activity.hasStoragePermission();
                if (shareAllowed) {
                    try {
                        // Captures the fragment's root view into the fixed file name shown.
                        new ScreenshotHelper(activity).captureScreenshot(getView(), "EasyFit_Watertracker_Badges.png");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Every other view with this listener is one of the twelve badges, so its id selects
            // the info to show.
            default:
                AnimationUtils.bounceVerticallyWithDuration(v, 200);
                showBadgeInfo(v.getId());
                break;
        }
    }

    /**
     * Picks one badge at random so the status area is filled after the values load.
     */
    private void showRandomBadge() {
        Random random = new Random();
        // Values range from 0 to 11. Cases 1 to 11 map to the first eleven badges, and 0 falls to
        // the default branch, the swimming-pool badge.
        int i = random.nextInt(12);

        switch (i) {
            case 1:
                showBadgeInfo(R.id.btn_3Days);
                break;
            case 2:
                showBadgeInfo(R.id.btn_1Week);
                break;
            case 3:
                showBadgeInfo(R.id.btn_2Weeks);
                break;
            case 4:
                showBadgeInfo(R.id.btn_1Month);
                break;
            case 5:
                showBadgeInfo(R.id.btn_3Months);
                break;
            case 6:
                showBadgeInfo(R.id.btn_6Month);
                break;
            case 7:
                showBadgeInfo(R.id.btn_cowIntake);
                break;
            case 8:
                showBadgeInfo(R.id.btn_horseIntake);
                break;
            case 9:
                showBadgeInfo(R.id.btn_elephantIntake);
                break;
            case 10:
                showBadgeInfo(R.id.btn_aquarium);
                break;
            case 11:
                showBadgeInfo(R.id.btn_Jacuzzi);
                break;
            default:
                showBadgeInfo(R.id.btn_swimmingPool);
                break;
        }
    }

    /**
     * Sets the badge's description and its percentage. An unknown id leaves both texts unchanged.
     */
    private void showBadgeInfo(int badgeId) {
        String percentage = " %";

        switch (badgeId) {
            case R.id.btn_3Days:
                statusText.setText(activity.getString(R.string.badge_3day_info));
                // %.5s cuts the float's string form to five characters. For example, 66.666664
                // becomes "66.66 %" and 100.0 becomes "100.0 %".
                percentage = String.format("%.5s", threeDaysProgress) + percentage;
                percentageText.setText(percentage);
                break;
            case R.id.btn_1Week:
                statusText.setText(activity.getString(R.string.badge_1week_info));
                percentage = String.format("%.5s", oneWeekProgress) + percentage;
                percentageText.setText(percentage);
                break;
            case R.id.btn_2Weeks:
                statusText.setText(activity.getString(R.string.badge_2weeks_info));
                percentage = String.format("%.5s", twoWeeksProgress) + percentage;
                percentageText.setText(percentage);
                break;
            case R.id.btn_1Month:
                statusText.setText(activity.getString(R.string.badge_1month_info));
                percentage = String.format("%.5s", oneMonthProgress) + percentage;
                percentageText.setText(percentage);
                break;
            case R.id.btn_3Months:
                statusText.setText(activity.getString(R.string.badge_3months_info));
                percentage = String.format("%.5s", threeMonthsProgress) + percentage;
                percentageText.setText(percentage);
                break;
            case R.id.btn_6Month:
                statusText.setText(activity.getString(R.string.badge_6months_info));
                percentage = String.format("%.5s", sixMonthsProgress) + percentage;
                percentageText.setText(percentage);
                break;
            case R.id.btn_cowIntake:
                statusText.setText(activity.getString(R.string.badge_cow_info));
                percentage = String.format("%.5s", cowProgress) + percentage;
                percentageText.setText(percentage);
                break;
            case R.id.btn_horseIntake:
                statusText.setText(activity.getString(R.string.badge_horse_info));
                percentage = String.format("%.5s", horseProgress) + percentage;
                percentageText.setText(percentage);
                break;
            case R.id.btn_elephantIntake:
                statusText.setText(activity.getString(R.string.badge_elephant_info));
                percentage = String.format("%.5s", elephantProgress) + percentage;
                percentageText.setText(percentage);
                break;
            case R.id.btn_aquarium:
                statusText.setText(activity.getString(R.string.badge_aquarium_info));
                percentage = String.format("%.5s", aquariumProgress) + percentage;
                percentageText.setText(percentage);
                break;
            case R.id.btn_Jacuzzi:
                statusText.setText(activity.getString(R.string.badge_jacuzzi_info));
                percentage = String.format("%.5s", jacuzziProgress) + percentage;
                percentageText.setText(percentage);
                break;
            case R.id.btn_swimmingPool:
                statusText.setText(activity.getString(R.string.badge_pool_info));
                percentage = String.format("%.5s", swimmingPoolProgress) + percentage;
                percentageText.setText(percentage);
                break;
            default:
                break;
        }
    }

    private void findStatusViews(View view) {
        statusText = (TextView) view.findViewById(R.id.tv_StatusExplanation);
        percentageText = (TextView) view.findViewById(R.id.tv_Percentage);
    }

    /**
     * Each badge shares this fragment's click listener, so onClick receives its id.
     */
    private void findBadgeViews(View view) {
        // consecutive days
        threeDaysBadge = (CircularMusicProgressBar) view.findViewById(R.id.btn_3Days);
        threeDaysBadge.setOnClickListener(this);
        oneWeekBadge = (CircularMusicProgressBar) view.findViewById(R.id.btn_1Week);
        oneWeekBadge.setOnClickListener(this);
        twoWeeksBadge = (CircularMusicProgressBar) view.findViewById(R.id.btn_2Weeks);
        twoWeeksBadge.setOnClickListener(this);
        month1Badge = (CircularMusicProgressBar) view.findViewById(R.id.btn_1Month);
        month1Badge.setOnClickListener(this);
        months3Badge = (CircularMusicProgressBar) view.findViewById(R.id.btn_3Months);
        months3Badge.setOnClickListener(this);
        months6Badge = (CircularMusicProgressBar) view.findViewById(R.id.btn_6Month);
        months6Badge.setOnClickListener(this);
        // total intake
        cowBadge = (CircularMusicProgressBar) view.findViewById(R.id.btn_cowIntake);
        cowBadge.setOnClickListener(this);
        horseBadge = (CircularMusicProgressBar) view.findViewById(R.id.btn_horseIntake);
        horseBadge.setOnClickListener(this);
        elephantBadge = (CircularMusicProgressBar) view.findViewById(R.id.btn_elephantIntake);
        elephantBadge.setOnClickListener(this);
        aquariumBadge = (CircularMusicProgressBar) view.findViewById(R.id.btn_aquarium);
        aquariumBadge.setOnClickListener(this);
        jacuzziBadge = (CircularMusicProgressBar) view.findViewById(R.id.btn_Jacuzzi);
        jacuzziBadge.setOnClickListener(this);
        swimmingPoolBadge = (CircularMusicProgressBar) view.findViewById(R.id.btn_swimmingPool);
        swimmingPoolBadge.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host to be MainActivity. The cast fails with any other context, and later
        // calls rely on this reference.
        activity = (MainActivity) context;
    }
}
