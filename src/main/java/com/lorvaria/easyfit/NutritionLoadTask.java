package com.lorvaria.easyfit;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class loads the values of the Exercise enum into the static lookup maps here specified
 * and into a list sorted by name.
 * And this all happens in a different thread...
 */

class NutritionLoadTask extends AsyncTask<Void, Void, Void> {
    /**
     * All these maps are static, so every task instance shares them. They are keyed by
     * Exercise.getName(). Entries are overwritten, never removed. If two exercises share a name,
     * the later one wins in the maps, but both stay in the exercises list.
     */
    static Map<String, String> level1Labels = new HashMap<>();
    static Map<String, String> level2Labels = new HashMap<>();
    static Map<String, String> level3Labels = new HashMap<>();
    protected static Map<String, Integer> drawableIds = new HashMap<>();
    static Map<String, Integer> level1PerHourBelow70 = new HashMap<>();
    static Map<String, Integer> level1PerHourBelow85 = new HashMap<>();
    static Map<String, Integer> level1PerHourBelow100 = new HashMap<>();
    static Map<String, Integer> level1PerHourFrom100 = new HashMap<>();
    static Map<String, Integer> level2PerHourBelow70 = new HashMap<>();
    static Map<String, Integer> level2PerHourBelow85 = new HashMap<>();
    static Map<String, Integer> level2PerHourBelow100 = new HashMap<>();
    static Map<String, Integer> level2PerHourFrom100 = new HashMap<>();
    static Map<String, Integer> level3PerHourBelow70 = new HashMap<>();
    static Map<String, Integer> level3PerHourBelow85 = new HashMap<>();
    static Map<String, Integer> level3PerHourBelow100 = new HashMap<>();
    static Map<String, Integer> level3PerHourFrom100 = new HashMap<>();
    /**
     * Rebuilt on each run: cleared, filled in enum order, then sorted by name ignoring case.
     */
    static List<Exercise> exercises = new ArrayList<>();
    private MainActivity activity;

    /**
     * This runs the loading in the background
     * @param voids Takes the void arguments
     * @return Null...
     */
    @Override
    protected Void doInBackground(Void[] voids) {
        // This runs on a worker thread. loadData reads resources and fills static fields, and it
        // touches no views.
        return loadData(voids);
    }

    /**
     * This is the constructor of this task, and it essentially takes a mainactivity where to do
     * the loading...
     * @param context Takes the hosting MainActivity
     */
    NutritionLoadTask(Context context) {
        // This throws ClassCastException if the context is not MainActivity.
        this.activity = (MainActivity) context;
    }


    /**
     * This is to load the data of the Exercise enum
     * @param args Takes the list of arguments of type Void
     * @return Null...
     */
    protected Void loadData(Void... args) {
        //Clear the list
        exercises.clear();
        //Loop through the exercises
        for(Exercise e : Exercise.values()){
            exercises.add(e);
            // getIdentifier returns 0 when no drawable has that name. A missing image is therefore
            // stored as id 0, not left out as an absent key.
            drawableIds.put(e.getName(),
                    activity.getResources().getIdentifier(e.getIconName(), "drawable",
                            activity.getPackageName()));
            level1Labels.put(e.getName(), e.getLevel1Label());
            level2Labels.put(e.getName(), e.getLevel2Label());
            level3Labels.put(e.getName(), e.getLevel3Label());
            level1PerHourBelow70.put(e.getName(), e.getLevel1PerHourBelow70());
            level1PerHourBelow85.put(e.getName(), e.getLevel1PerHourBelow85());
            level1PerHourBelow100.put(e.getName(), e.getLevel1PerHourBelow100());
            level1PerHourFrom100.put(e.getName(), e.getLevel1PerHourFrom100());
            level2PerHourBelow70.put(e.getName(), e.getLevel2PerHourBelow70());
            level2PerHourBelow85.put(e.getName(), e.getLevel2PerHourBelow85());
            level2PerHourBelow100.put(e.getName(), e.getLevel2PerHourBelow100());
            level2PerHourFrom100.put(e.getName(), e.getLevel2PerHourFrom100());
            level3PerHourBelow70.put(e.getName(), e.getLevel3PerHourBelow70());
            level3PerHourBelow85.put(e.getName(), e.getLevel3PerHourBelow85());
            level3PerHourBelow100.put(e.getName(), e.getLevel3PerHourBelow100());
            level3PerHourFrom100.put(e.getName(), e.getLevel3PerHourFrom100());
        }
        //Now, let's sort the exercises...
        Collections.sort(exercises, new Comparator(){
            @Override
            public int compare(Object o1, Object o2) {
                return compareByName((Exercise) o1, (Exercise) o2);
            }

            public int compareByName(Exercise o1, Exercise o2) {
                // Case is ignored, so "apple" sorts before "Banana". Collections.sort is stable,
                // so equal names keep their enum order.
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });
        //Return the data...
        return null;
    }
}
