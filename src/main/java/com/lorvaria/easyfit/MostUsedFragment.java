package com.lorvaria.easyfit;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import yuka.compteur.calories.R;

/** The most used foods are loaded from file into the "most used list" which is a arraylist<String>
 * each item of this list is assigned to the mostUsed RecyclerView, printed on screen 
 **/
public class MostUsedFragment extends Fragment {
	
	private MainActivity activity;
	/**
	 * These static fields are shared by all instances and background tasks. Tasks replace the
	 * whole object rather than editing it.
	 */
	protected static List<String> mostUsedFoods = new ArrayList<>();
	protected static Map<String, Integer> mostUsedCounts  = new HashMap<>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.mostused_foodlist, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		RecyclerView mostUsed = (RecyclerView) view.findViewById(R.id.recyclerViewMostUsed);
		MealFoodAdapter adapter = new MealFoodAdapter(activity);
		mostUsed.setAdapter(adapter);
        // One column per 100 of MainActivity.getScreenWidthDp(), capped at 7.
        int columns = MainActivity.getScreenWidthDp() / 100;
        if (columns > 7) {
	        columns = 7;
        }
		StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL);
		manager.setItemPrefetchEnabled(false);
		mostUsed.setLayoutManager(manager);
	}
	
    @Override
    public void onResume() {
    	super.onResume();
    	new MostUsedListLoadTask(activity).execute("MostUsed_Foodlist");
    }
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.activity = (MainActivity) context;
	}
	
    /** write the complete list which is shown in the most-used horizontal-recyclerview 
     * @param ctx **/
    public void saveMostUsedList(MainActivity ctx) {
        new MostUsedListSaveTask("MostUsed_Foodlist", ctx).execute();
    }

    /** read the complete list which is shown in the most-used word-cloud (=horizontal-recyclerview) 
     * @param ctx **/
    public void loadMostUsedList(MainActivity ctx) {
        new MostUsedListLoadTask(ctx).execute("MostUsed_Foodlist");
    }
    
    /** this not only updates the real most-used.map on storage, but updates the most-used.list which is printed on screen
     * @param ctx, foodName **/
    public void incrementMostUsed(MainActivity ctx, String foodName) {
        new MostUsedMapLoadTask(ctx, foodName).execute("MostUsed_FoodMap");
    }
    
    // most-yet-used foods map is loaded, incremented and instantly resaved. ALSO the most used list is updated
    private class MostUsedMapLoadTask extends AsyncTask<String, Void, Void>{
        private MainActivity activity;
        private String mapKey;
        int count;

        MostUsedMapLoadTask(MainActivity ctx, String foodName){
            this.activity = ctx;
            mapKey = foodName;
        }

        protected Void loadAndCount(final String... fileNames) {
	        // The map is reread on each increment, so counts build on the saved values. A missing
	        // map starts empty.
	        mostUsedCounts = new FileStorage(activity).readIntMap(fileNames[0]);
	        if (mostUsedCounts == null) {   // if no map was yet written, just create a blank one
		        mostUsedCounts  = new HashMap<>();
	        }
	        if(mostUsedCounts.containsKey(mapKey)) {
	            count = mostUsedCounts.get(mapKey);
	            count++;
	            mostUsedCounts.put(mapKey, count);
	        } else {
	            mostUsedCounts.put(mapKey, 1);
	        }
	        List<String> mostFoods = new ArrayList<>(mostUsedCounts.keySet());
        
	        // drop names that are neither a known food nor a custom food
	        try {
		        // Unknown names are dropped only from the list, and the map keeps their counts.
		        // Removing from the separate copy avoids modifying the key set while iterating it.
		        for (String key : mostUsedCounts.keySet()) {
			        if (!FoodDataLoader.displayNames.containsValue(key) && !FoodDataLoader.favouriteRecords.containsKey(key)) {
				        mostFoods.remove(key);
			        }
		        }
	        } catch (Exception e) {
		        e.printStackTrace();
	        }
	        if (mostFoods.size() > 1) {
		        //  sort most-foods list by quantity
		        Collections.sort(mostFoods, new Comparator<String>() {
			        public int compare(final String object1, final String object2) {
				        return compareCounts(object1, object2);
			        }

			        public int compareCounts(final String object1, final String object2) {
				        if (mostUsedCounts.get(object1) < (mostUsedCounts.get(object2))) {
					        return +1;
				        } else if (mostUsedCounts.get(object1) > (mostUsedCounts.get(object2))) {
					        return -1;
				        } else {
					        return 0;
				        }
			        }
		        });
	        }
        

	        // Only the 30 highest counts are kept. The sublist is copied so the stored list does
	        // not depend on mostFoods.
	        if(mostFoods.size() > 30) {
		        // save most-foods list, with only up to 30 items
		        mostUsedFoods = new ArrayList<>(mostFoods.subList(0, 30));
	        } else {
		        mostUsedFoods = mostFoods;
	        }
	        // The map is written here before the next increment rereads it; the list save starts
	        // after both are updated.
	        saveMostUsedList(activity);
	        new FileStorage(activity).writeIntMap(fileNames[0], mostUsedCounts);
	        return null;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected Void doInBackground(String... filenames) {
            return loadAndCount(filenames);
        }
    }
    
    // load the list which is shown in the most-used word-cloud (=horizontal-recyclerview) from file
    private class MostUsedListLoadTask extends AsyncTask<String, Void, Void>{
        private MainActivity activity;

        MostUsedListLoadTask(MainActivity ctx){
            this.activity = ctx;
        }

        protected Void loadList(final String... fileNames) {
            // Replaces the shared list with whatever is read from storage.
            mostUsedFoods = new FileStorage(activity).readList(fileNames[0]);
            return null;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected Void doInBackground(String... filenames) {
            return loadList(filenames);
        }

    }
    
    // write the complete list which is shown in the most-used word-cloud (=horizontal-recyclerview)
    private class MostUsedListSaveTask extends AsyncTask<Void, Void, Void>{
        private MainActivity activity;
        private String listKey;

        MostUsedListSaveTask(String fileName, MainActivity ctx){
            listKey = fileName;
            this.activity = ctx;
        }
        

        protected Void save(final Void... voids) {
            // A null list is not written.
            if (mostUsedFoods != null) {
                new FileStorage(activity).writeList(listKey, mostUsedFoods);
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected Void doInBackground(Void... voids) {
            return save(voids);
        }
    }
}
