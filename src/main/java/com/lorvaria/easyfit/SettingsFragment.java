/*
 * Settings screen whose rows all route to one click handler, which switches on the view id to open
 * in-app fragments and dialogs, external links or backup actions. The host MainActivity is
 * captured in onAttach and used by every handler, so clicks rely on the fragment being attached.
 * Backups run in AsyncTasks that read six named lists from FileStorage. Export copies them to
 * BACKUP_* entries, while import copies the non-empty ones back, recomputes first and last weight
 * and waist values, migrates water data and restarts the activity. A third task packs the same
 * lists into another app's launch intent.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yuka.compteur.calories.R;

public class SettingsFragment extends Fragment implements View.OnClickListener, ExportListener {	
	
	/**
	 * Set in onAttach by casting the context, so the fragment can only be hosted by MainActivity;
	 * it is null before attach.
	 */
	private MainActivity activity;
	
	/**
	 * Kept from onViewCreated so showTutorial can pass it to the tutorial builder; it is null
	 * until the view is created.
	 */
	private Button faqButton;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.settings_main, container, false);
	}
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Each row registers this fragment as its listener, and onClick tells rows apart only by
		// view id. A new row therefore needs both a listener here and a case in onClick.
		RelativeLayout estimateCalories_Button = (RelativeLayout)view.findViewById(R.id.rl_estimateCalories);
		estimateCalories_Button.setOnClickListener(this);			
		
		RelativeLayout feedbackButton = (RelativeLayout)view.findViewById(R.id.rl_Feedback);
		feedbackButton.setOnClickListener(this);
		
		RelativeLayout TutorialButton = (RelativeLayout)view.findViewById(R.id.rl_Tutorial);
		TutorialButton.setOnClickListener(this);
		
		RelativeLayout InviteFriendsButton = (RelativeLayout)view.findViewById(R.id.rl_InviteFriends);
		InviteFriendsButton.setOnClickListener(this);
		
		RelativeLayout RemindersButton = (RelativeLayout)view.findViewById(R.id.rl_Reminders);
		RemindersButton.setOnClickListener(this);
		
		RelativeLayout newsButton = (RelativeLayout)view.findViewById(R.id.rl_news);
		newsButton.setOnClickListener(this);
		
		RelativeLayout healthTipsButton = (RelativeLayout)view.findViewById(R.id.rl_healthTips);
		healthTipsButton.setOnClickListener(this);
		
		RelativeLayout privacyButton = (RelativeLayout)view.findViewById(R.id.rl_PP);
		privacyButton.setOnClickListener(this);

        RelativeLayout FBButton = (RelativeLayout)view.findViewById(R.id.rl_FB);
        FBButton.setOnClickListener(this);
		
		// This variable is reused below for the FAQ row; the listener set here stays on the
		// fight-urges view after the reassignment.
		RelativeLayout RLfaq_Button = (RelativeLayout)view.findViewById(R.id.rl_FightUrges);		
		RLfaq_Button.setOnClickListener(this);
		
		RelativeLayout otherApps_Button = (RelativeLayout)view.findViewById(R.id.rl_otherApps);
		otherApps_Button.setOnClickListener(this);
		
		RelativeLayout design_Button = (RelativeLayout)view.findViewById(R.id.rl_Design);
		design_Button.setOnClickListener(this);
		
		RLfaq_Button = (RelativeLayout)view.findViewById(R.id.rl_FAQ);
		RLfaq_Button.setOnClickListener(this);
		faqButton = (Button)view.findViewById(R.id.btn_FAQ);

        RelativeLayout exportSD_Button = (RelativeLayout)view.findViewById(R.id.rl_ExportSD);
        exportSD_Button.setOnClickListener(this);
        RelativeLayout importSD_Button = (RelativeLayout)view.findViewById(R.id.rl_ImportSD);
        importSD_Button.setOnClickListener(this);

        // Both pro rows are looked up before the branch so they are shown or hidden together.
        RelativeLayout exportProButton = (RelativeLayout)view.findViewById(R.id.rl_ExportPRO);
        RelativeLayout buyProButton = (RelativeLayout)view.findViewById(R.id.rl_pro);

        if("free".equalsIgnoreCase("pro")){
            //Hide pro button if pro
            buyProButton.setVisibility(View.GONE);
            exportProButton.setVisibility(View.GONE);
        }else{
            // This branch makes both pro rows visible, and it is the only place they get this
            // fragment as their click listener.
            buyProButton.setVisibility(View.VISIBLE);
            buyProButton.setOnClickListener(this);
            exportProButton.setVisibility(View.VISIBLE);
            exportProButton.setOnClickListener(this);
        }


        //Show hidden foods
        RelativeLayout showHiddenFood_Button = (RelativeLayout)view.findViewById(R.id.rl_HiddenFood);
        showHiddenFood_Button.setOnClickListener(this);
	}


	/**
	 * Looks up the launch intent for the pro package and hands it to ProDataTransferTask, which
	 * adds the lists as extras and starts it. If the package is not installed,
	 * getLaunchIntentForPackage returns null, and the task's first putExtra throws into the task's
	 * own catch, which only prints.
	 */
	public void launchProApp(){
        try {
            PackageManager pmPro = activity.getPackageManager();
            Intent appIntent = pmPro.getLaunchIntentForPackage("com.example.dietpro");

            new ProDataTransferTask(activity, appIntent).execute();
        }catch (Exception e){e.printStackTrace();}
    }
	
	
	@Override
	public void onClick(View v) {

		// Dispatches by view id; an id with no case is ignored.
		switch(v.getId()){		
		case R.id.rl_estimateCalories:
			activity.showCalorieEstimate(false);
			
			break;

		case R.id.rl_Feedback:
			// A fresh fragment instance is created on every click and handed to
			// activity.showFragment.
			activity.showFragment(new FeedbackFragment());
			
			break;
			
		case R.id.rl_Tutorial:
			// The static flag is set before the simulated back press and the startTutorial call,
			// so both run with the tutorial already marked active.
			MainActivity.tutorialActive = true;
			activity.onBackPressed();//Simulate a back button press
			activity.startTutorial();
			break;
			
		case R.id.rl_InviteFriends:
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
	        sharingIntent.setType("text/plain");
	        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_fullAppName));
	        sharingIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_sharingMessage));
	        // The chooser lets the user pick which app receives the plain-text invite.
	        startActivity(Intent.createChooser(sharingIntent, "Share via"));
			break;

        case R.id.rl_FB:
            Uri uriFb = Uri.parse("https://www.facebook.com/groups/example-group");
            Intent likeIntent = new Intent(Intent.ACTION_VIEW, uriFb);
            // Starting a VIEW intent throws ActivityNotFoundException when no app handles the URI;
            // the exception is caught and printed, so the click does nothing.
            try {
                startActivity(likeIntent);
            }catch (Exception e){
                    e.printStackTrace();
            }
            break;
			
		case R.id.rl_Reminders:
			activity.showFragment(new RemindersFragment());
			break;
			
		case R.id.rl_news:
	        try {
	            Uri uriNews = Uri.parse("http://fitness-news.example/news");
	            Intent i = new Intent(Intent.ACTION_VIEW,uriNews);
	            startActivity(i);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
			break;
			
		case R.id.rl_healthTips:
			activity.showFragment(new HealthTipsFragment());
			break;
			
		case R.id.rl_PP:
			activity.showFragment(new PrivacyPolicyFragment());
			break;
			
		//Fight Urges
		case R.id.rl_FightUrges:
			activity.showFragment(new FightUrgesFragment());
			break;
			
		case R.id.rl_otherApps:
	        // The market: scheme is handled only where a store app is installed; otherwise
	        // startActivity throws and the catch keeps the screen running.
	        Uri uri = Uri.parse("market://search?q=pub:\"Sample Developer\"");
	        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
	        try{
	            startActivity(goToMarket);
	        } catch (Exception e) {
	        	e.printStackTrace();
	        }
			
			break;
			
		case R.id.rl_Design:
			activity.showFragment(new ThemeFragment());
			break;
			
		case R.id.rl_FAQ:
			activity.showFragment(new FaqFragment());
			break;

            //backup import/export
            case R.id.rl_ExportSD:
                // Nothing opens when hasStoragePermission returns false. The dialog gets this
                // fragment as its target so it can reach it through getTargetFragment.
                if(activity.hasStoragePermission()) {
                    ExportPrepSdDialog exportDialog = new ExportPrepSdDialog();
                    exportDialog.setTargetFragment(this, 0);
                    exportDialog.show(activity.getSupportFragmentManager(), "ExportPrep_SD_Dialog");
                }
                break;

            case R.id.rl_ExportPRO:
                try {
                    if (activity.hasStoragePermission()) {
                        // If the pro package is installed, the export dialog opens; otherwise the
                        // store page for that package opens, and a missing store app throws into
                        // the catch below.
                        if (activity.isAppInstalled("com.example.dietpro")) {
                            ExportPrepProDialog exportProDialog = new ExportPrepProDialog();
                            exportProDialog.setTargetFragment(this, 0);
                            exportProDialog.show(activity.getSupportFragmentManager(), "ExportPrep_Pro_Dialog");
                        } else {
                            Uri uriPro = Uri.parse("market://details?id=com.example.dietpro");
                            startActivity(new Intent(Intent.ACTION_VIEW, uriPro));
                        }
                    }
                }catch (Exception e){e.printStackTrace();}
                break;

            case R.id.rl_ImportSD:
                try {
                    // Uses the same permission gate and target-fragment wiring as the SD export.
                    if(activity.hasStoragePermission()) {
                        ImportPreparationDialog importInfoDialog = new ImportPreparationDialog();
                        importInfoDialog.setTargetFragment(this, 0);
                        importInfoDialog.show(activity.getSupportFragmentManager(), "ImportPreparation_Dialog");
                    }
                }catch (Exception e){e.printStackTrace();}
                break;

            case R.id.rl_pro:
                BuyProFragment buyProFragment = new BuyProFragment();
                // Shown as a dialog through the activity's fragment manager rather than through
                // showFragment.
                buyProFragment.show(activity.getSupportFragmentManager(), "Dialog_BuyPro");
                break;

            case R.id.rl_HiddenFood:
                // A new dialog instance is created on each click and tagged ShowHiddenFood in the
                // activity's fragment manager.
                new ShowHiddenFoodDialog().show(activity.getSupportFragmentManager(), "ShowHiddenFood");
                break;
		}
	}
	

	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throws ClassCastException when the host is not a MainActivity, so the failure happens at
		// attach rather than on the first click.
		this.activity = (MainActivity) context;
	}

	
	/**
	 * The task keeps its own reference to the activity, so it works with the activity that was
	 * current when it started.
	 */
	public void exportBackup(){
        ExportBackupTask exportBackupTask = new ExportBackupTask(activity);
        exportBackupTask.execute();
    }

    /**
     * Same pattern as exportBackup: the import task gets the current activity and runs off the
     * main thread.
     */
    protected void importBackup(){
        ImportBackupTask importBackupTask = new ImportBackupTask(activity);
        importBackupTask.execute();
    }



    /**
     * Reads six local lists and writes each one to a BACKUP_* entry in the fixed order shown. A
     * missing list is written as an empty one, so every backup entry exists after a successful
     * run.
     */
    private class ExportBackupTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set to true at the start of doInBackground and cleared only after the last export call.
         * Any exception leaves it true, and then onPostExecute shows no result dialog.
         */
        private boolean failed;
        /**
         * Shadows the fragment's field, so the task uses the activity it was created with.
         */
        private MainActivity activity;

        ExportBackupTask(MainActivity mainActivity){
            this.activity = mainActivity;
        }

        private ArrayList<String> customFoodList;
        private ArrayList<String> calorieStats;
        private ArrayList<String> exerciseStats;
        private ArrayList<String> weightStats;
        private ArrayList<String> waistStats;
        private ArrayList<String> waterStats;



        @Override
        protected void onPreExecute() {
            try {
                // Wrapped in try so that a failure to show the toast cannot stop the export from
                // being scheduled.
                Toast.makeText(activity, activity.getString(R.string.exportingInProgress), Toast.LENGTH_SHORT).show();
            }catch (Exception e){e.printStackTrace();}
        }

        @Override
        protected Void doInBackground(Void... Voids) {
            try{
                failed = true;

                FileStorage fileStorage = new FileStorage(activity);
                // A missing file comes back as null and is replaced by an empty list, so the
                // export below has all six lists to write.
                customFoodList = fileStorage.readListFile("Favourites_Foodlist");
                if(customFoodList==null)customFoodList = new ArrayList<>();

                calorieStats = fileStorage.readListFile("Yearly_Calories_DayPerDay");
                if(calorieStats==null)calorieStats = new ArrayList<>();

                exerciseStats = fileStorage.readListFile("Yearly_Exercise_WeekPeerWeek_v2");
                if(exerciseStats==null)exerciseStats = new ArrayList<>();

                weightStats = fileStorage.readListFile("dailyWightprogressList");
                if(weightStats==null)weightStats = new ArrayList<>();

                waistStats = fileStorage.readListFile("dailyWaistprogressList");
                if(waistStats==null)waistStats = new ArrayList<>();

                waterStats = fileStorage.readListFile("YearlyList_Water_DayPerDay");
                if (waterStats == null)waterStats = new ArrayList<>();


                //Now prepare to export
                fileStorage.exportListToBackup("BACKUP_CUSTOM_FOOD", customFoodList);
                fileStorage.exportListToBackup("BACKUP_CALORIE_STATISTICS", calorieStats);
                fileStorage.exportListToBackup("BACKUP_EXERCISE_STATISTICS", exerciseStats);
                fileStorage.exportListToBackup("BACKUP_WEIGHT_STATISTICS", weightStats);
                fileStorage.exportListToBackup("BACKUP_WAIST_STATISTICS", waistStats);
                fileStorage.exportListToBackup("BACKUP_WATER_STATISTICS", waterStats);

                failed = false;
            }catch (Exception e){
                failed = true;
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            try {
                // On failure nothing is shown; the exception was only printed in doInBackground.
                if(!failed) {
                    ExportResultDialog exportResultDialog = new ExportResultDialog();
                    exportResultDialog.show(activity.getSupportFragmentManager(), "ExportResult_Dialog");
                }
            }catch (Exception e){e.printStackTrace();}
        }

    }

    /**
     * Loads the water file as a string map into the shared static
     * WaterTrackerFragment.yearlyCache. Each value is then copied into the waterTracker_Preffs
     * preferences as a float times 1000 under the same key; for example, a value "1.5" is stored
     * as 1500.0. A null map becomes an empty one, and a null or empty map writes nothing.
     */
    private void migrateWaterPreferences(MainActivity activity){
        try {
            FileStorage fileStorage = new FileStorage(activity);
            WaterTrackerFragment.yearlyCache = fileStorage.readStringMap("YearlyList_Water_DayPerDay");
            if(WaterTrackerFragment.yearlyCache ==null){
                WaterTrackerFragment.yearlyCache = new HashMap<>();
            }else if(WaterTrackerFragment.yearlyCache.size()>0){
                //Need to migrate to shared preferences now
                SharedPreferences preferences = activity.getSharedPreferences("waterTracker_Preffs", Context.MODE_PRIVATE);
                assert preferences != null;
                SharedPreferences.Editor editor = preferences.edit();

                ArrayList<String> fileKeys = new ArrayList<>(WaterTrackerFragment.yearlyCache.keySet());
                for(String key:fileKeys){
                    try{
                        assert editor != null;
                        // A value that does not parse as a float throws here, and only that key is
                        // skipped. apply is called once per key, and each call queues an
                        // asynchronous write.
                        editor.putFloat(key, Float.valueOf(WaterTrackerFragment.yearlyCache.get(key))*1000);
                        editor.apply();
                    }catch (Exception valueException){valueException.printStackTrace();}
                }
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Reads the six BACKUP_* entries and copies each non-empty one over its local list, so a
     * missing or empty backup entry leaves the current data in place. Weight and waist imports
     * also refresh the stored first and last values, and a water import is migrated into
     * preferences.
     */
    private class ImportBackupTask extends AsyncTask<Void, Void, Void> {
        private boolean failed;
        private MainActivity activity;

        ImportBackupTask(MainActivity mainActivity){
            this.activity = mainActivity;
        }

        private ArrayList<String> customFoodList;
        private ArrayList<String> calorieStats;
        private ArrayList<String> exerciseStats;
        private ArrayList<String> weightStats;
        private ArrayList<String> waistStats;
        private ArrayList<String> waterStats;



        @Override
        protected void onPreExecute() {
            try{
                Toast.makeText(activity, activity.getString(R.string.importing), Toast.LENGTH_SHORT).show();
            }catch (Exception e){e.printStackTrace();}
        }

        @Override
        protected Void doInBackground(Void... Voids) {
            try{
                // The same success flag as in the export: only reaching the end clears it, so
                // onPostExecute restarts the app only after the whole restore has run.
                failed = true;

                FileStorage fileStorage = new FileStorage(activity);
                customFoodList = fileStorage.readBackupList("BACKUP_CUSTOM_FOOD");
                if(customFoodList==null)customFoodList = new ArrayList<>();

                calorieStats = fileStorage.readBackupList("BACKUP_CALORIE_STATISTICS");
                if(calorieStats==null)calorieStats = new ArrayList<>();

                exerciseStats = fileStorage.readBackupList("BACKUP_EXERCISE_STATISTICS");
                if(exerciseStats==null)exerciseStats = new ArrayList<>();

                weightStats = fileStorage.readBackupList("BACKUP_WEIGHT_STATISTICS");
                if(weightStats==null)weightStats = new ArrayList<>();

                waistStats = fileStorage.readBackupList("BACKUP_WAIST_STATISTICS");
                if(waistStats==null)waistStats = new ArrayList<>();

                waterStats = fileStorage.readBackupList("BACKUP_WATER_STATISTICS");
                if (waterStats == null)waterStats = new ArrayList<>();


                //Now restore the imported data
                if(customFoodList!=null && customFoodList.size()>0) {
                    fileStorage.writeList("Favourites_Foodlist", customFoodList);
                }
                if(calorieStats!=null && calorieStats.size()>0) {
                    fileStorage.writeList("Yearly_Calories_DayPerDay", calorieStats);
                }
                if(exerciseStats!=null && exerciseStats.size()>0) {
                    fileStorage.writeList("Yearly_Exercise_WeekPeerWeek_v2", exerciseStats);
                }
                if(weightStats!=null && weightStats.size()>0) {
                    fileStorage.writeList("dailyWightprogressList", weightStats);

                    //Update the stored first and last weights
                    try {
                        //First check which weight is the last and which is the first
                        //Use a hashmap
                        Map<String, String> weightsHashmap = new HashMap<>();
                        // Each stored entry holds pieces separated by ";", and each piece is a
                        // date and a value separated by ":". Pieces that do not split into exactly
                        // two parts are skipped, and a date seen twice keeps the value read last.
                        for (String weightEntry : weightStats) {
                            String[] perDayWeightEntries = weightEntry.split(";");
                            for (String dailyWeightEntry : perDayWeightEntries) {
                                String[] weightValueEntries = dailyWeightEntry.split(":");
                                if (weightValueEntries.length == 2) {
                                    weightsHashmap.put(weightValueEntries[0], weightValueEntries[1]);
                                }
                            }
                        }

                        //Order the keys
                        List<String> weightDatesList = new ArrayList<>(weightsHashmap.keySet());
                        //Define custom sorting
                        Collections.sort(weightDatesList, new Comparator(){
                            @Override
                            public int compare(Object firstWeight, Object secondWeight){
                                return compareDates((String)firstWeight, (String)secondWeight);
                            }
                            // If either key fails to parse, the exception is swallowed and the
                            // pair compares as equal (0).
                            public int compareDates(String firstWeight, String secondWeight){
                                int result = 0;
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd");
                                try {
                                    Date date1 = sdf.parse(firstWeight);
                                    Date date2 = sdf.parse(secondWeight);
                                    if(date1.after(date2)){ result = 1;}
                                    else if(date1.before(date2)){ result = -1;}
                                }catch (Exception e){}
                                return result;
                            }
                        });


                        // Example: pieces d1:80.5 and d2:79.9, with d2 later, give firstWeight
                        // 80.5 and lastWeight 79.9. A value that is not a float throws into the
                        // catch below, after the list file is written but before the preferences
                        // are updated.
                        if(weightDatesList.size()>0) {
                            //Now that the keys are sorted get the value for first and last ones
                            StatsMainFragment.lastWeight = Float.valueOf(weightsHashmap.get(weightDatesList.get(weightDatesList.size() - 1)));
                            StatsMainFragment.firstWeight = Float.valueOf(weightsHashmap.get(weightDatesList.get(0)));


                            // The first and last values go both to StatsMainFragment's statics for
                            // the running process and to preferences, which persist across
                            // restarts.
                            SharedPreferences preferences = activity.getSharedPreferences(
                                    "StatsMain_StaticFileName", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            //Save last weight value
                            editor.putFloat("lastDailyWeightValue", StatsMainFragment.lastWeight);
                            //Save first weight value
                            editor.putFloat("firstDailyWeightValue", StatsMainFragment.firstWeight);
                            editor.apply();
                        }
                    }catch (Exception e){e.printStackTrace();}
                }
                // Uses the same parsing and date ordering as the weight block. The results go to
                // the waist statics and to the lastDailyWaistValue and firstDailyWaistValue keys
                // of the same preferences file.
                if(waistStats!=null && waistStats.size()>0) {
                    fileStorage.writeList("dailyWaistprogressList", waistStats);

                    //Update the stored first and last waist values
                    try {
                        //First check which waist value is the last and which is the first
                        //Use a hashmap
                        Map<String, String> weightsHashmap = new HashMap<>();
                        for (String weightEntry : waistStats) {
                            String[] perDayWeightEntries = weightEntry.split(";");
                            for (String dailyWeightEntry : perDayWeightEntries) {
                                String[] weightValueEntries = dailyWeightEntry.split(":");
                                if (weightValueEntries.length == 2) {
                                    weightsHashmap.put(weightValueEntries[0], weightValueEntries[1]);
                                }
                            }
                        }

                        //Order the keys
                        List<String> weightDatesList = new ArrayList<>(weightsHashmap.keySet());
                        //Define custom sorting
                        Collections.sort(weightDatesList, new Comparator(){
                            @Override
                            public int compare(Object firstWaist, Object secondWaist){
                                return compareDates((String)firstWaist, (String)secondWaist);
                            }
                            // As in the weight comparator, a key that fails to parse makes the
                            // pair compare as equal.
                            public int compareDates(String firstWaist, String secondWaist){
                                int result = 0;
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd");
                                try {
                                    Date date1 = sdf.parse(firstWaist);
                                    Date date2 = sdf.parse(secondWaist);
                                    if(date1.after(date2)){ result = 1;}
                                    else if(date1.before(date2)){ result = -1;}
                                }catch (Exception e){}
                                return result;
                            }
                        });

                        // With no valid date:value pieces the list is empty, and the stored waist
                        // values stay untouched.
                        if(weightDatesList.size()>0) {
                            //Now that the keys are sorted get the value for first and last ones
                            StatsMainFragment.lastWaist = Float.valueOf(weightsHashmap.get(weightDatesList.get(weightDatesList.size() - 1)));
                            StatsMainFragment.firstWaist = Float.valueOf(weightsHashmap.get(weightDatesList.get(0)));


                            SharedPreferences preferences = activity.getSharedPreferences(
                                    "StatsMain_StaticFileName", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            //Save last waist value
                            editor.putFloat("lastDailyWaistValue", StatsMainFragment.lastWaist);
                            //Save first waist value
                            editor.putFloat("firstDailyWaistValue", StatsMainFragment.firstWaist);
                            editor.apply();
                        }
                    }catch (Exception e){e.printStackTrace();}
                }
                if(waterStats!=null && waterStats.size()>0) {
                    // The list is written first because migrateWaterPreferences reads the same
                    // file name right after and converts its values into preferences.
                    fileStorage.writeList("YearlyList_Water_DayPerDay", waterStats);
                    migrateWaterPreferences(activity);
                }


                failed = false;
            }catch (Exception e){
                failed = true;
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {

            try {
                // On success a toast is shown, this activity finishes, and a new MainActivity
                // starts with FLAG_ACTIVITY_CLEAR_TOP, so the app reopens from the restored files.
                // On failure nothing is shown.
                if(!failed) {
                    //Show import result
                    Intent restartNow = new Intent(activity.getBaseContext(), MainActivity.class);
                    restartNow.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Toast.makeText(activity, activity.getString(R.string.items_imported), Toast.LENGTH_SHORT).show();
                    activity.finish();
                    startActivity(restartNow);
                }
            }catch (Exception e){e.printStackTrace();}
        }
    }

    /**
     * Collects the same six local lists as the export and sends them as extras of the pro app's
     * launch intent. This app's package name goes under CALORIE_COUNTER_FREE_PACKAGE.
     */
    private class ProDataTransferTask extends AsyncTask<Void, Void, Void> {
        private MainActivity activity;
        private ArrayList<String> customFoodList;
        private Intent intent;

        private ArrayList<String> calorieStats;
        private ArrayList<String> exerciseStats;

        private ArrayList<String> weightStats;
        private ArrayList<String> waistStats;
        private ArrayList<String> waterStats;

        ProDataTransferTask(MainActivity activity, Intent intent){
            this.activity = activity;
            this.intent = intent;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try{
                FileStorage fileStorage = new FileStorage(activity);
                customFoodList = fileStorage.readListFile("Favourites_Foodlist");
                if(customFoodList==null)customFoodList = new ArrayList<>();


                calorieStats = fileStorage.readListFile("Yearly_Calories_DayPerDay");
                if(calorieStats==null)calorieStats = new ArrayList<>();

                exerciseStats = fileStorage.readListFile("Yearly_Exercise_WeekPeerWeek_v2");
                if(exerciseStats==null)exerciseStats = new ArrayList<>();

                weightStats = fileStorage.readListFile("dailyWightprogressList");
                if(weightStats==null)weightStats = new ArrayList<>();

                waistStats = fileStorage.readListFile("dailyWaistprogressList");
                if(waistStats==null)waistStats = new ArrayList<>();

                waterStats = fileStorage.readListFile("YearlyList_Water_DayPerDay");
                if (waterStats == null)waterStats = new ArrayList<>();

                // Each list is added through the Serializable putExtra overload, since ArrayList
                // is Serializable.
                intent.putExtra("CALORIE_COUNTER_FREE_PACKAGE", activity.getPackageName());

                //Add food to intent
                intent.putExtra("FILENAME_LIST_OF_CUSTOMFOOD", customFoodList);

                //Add calories per day for the whole year to intent
                intent.putExtra("KCAL_ALLYEAR_fileName", calorieStats);
                //Add exercises for the whole year to intent
                intent.putExtra("Exercise_ALLYEAR_fileName", exerciseStats);

                //Add daily weight stats to intent
                intent.putExtra("daily_weightsList_fileName", weightStats);
                //Add daily waist stats to intent
                intent.putExtra("daily_waistList_fileName", waistStats);

                //Add daily water stats to intent
                intent.putExtra("WATER_ALLYEAR_fileName", waterStats);

                // The launcher category is added before the intent is started from this background
                // thread. Any failure, including no matching activity, is only printed.
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                startActivity(intent);
            }catch (Exception e){e.printStackTrace();}
            return null;
        }


    }

    /**
     * The activity parameter is final so the anonymous callback can call continueTutorial on it.
     * faqButton must already have been set by onViewCreated, and any exception while building the
     * overlay is printed and swallowed.
     */
    protected void showTutorial(final MainActivity activity){
        try {
            final a.a.a.a.f.a_2 builder = new a.a.a.a.f.a_2(activity);
            builder
                    .a(faqButton)
                    .e(150).a(true).b(Color.WHITE).a(Color.parseColor("#de000000")).c(android.support.v4.content.ContextCompat.getColor(activity, R.color.colorAccent))
                    .a(new a.a.a.a.e() {
                        @Override
                        public void a(a.a.a.a.f overlay) {
                        }

                        @Override
                        public void b(a.a.a.a.f overlay) {
                            // Errors from continueTutorial are caught here so they do not
                            // propagate out of the callback.
                            try {
                                activity.continueTutorial();
                            }catch (Exception e){e.printStackTrace();}
                        }
                    })
                    .a(activity.getResources().getString(R.string.lets_start)+"☺")
                    .d(100)
                    .b(activity.getResources().getString(R.string.tutorialText_QnA))
                    .b();

        }catch (Exception e){e.printStackTrace();}
    }
}
