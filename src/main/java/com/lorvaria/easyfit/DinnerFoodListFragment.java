/*
 * Shows the dinner food list in a RecyclerView backed by MealFoodAdapter and keeps the entries in
 * the static foodNames, which every instance shares. Each onResume reads the "Dinner_Foodlist"
 * store through FileStorage on a background thread, replaces foodNames with the result, and then
 * shows or hides the empty label. addFoodItem appends one entry followed by ";", and saveFoodList
 * writes the whole list. All of these go through AsyncTasks, so the file work stays off the UI
 * thread.
 */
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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import yuka.compteur.calories.R;

public class DinnerFoodListFragment extends Fragment {
    /**
     * Each load replaces this list rather than updating it, so code that kept the previous list
     * object does not see the newly loaded entries.
     */
    protected static List<String> foodNames = new ArrayList<>();
    private MainActivity activity;
    private TextView emptyLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dinner_foodlist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyLabel = (TextView) view.findViewById(R.id.tv_listIsEmpty);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewDinner);
        // activity is already set here, because onAttach runs before onCreateView and
        // onViewCreated.
        RecyclerView.Adapter adapter = new MealFoodAdapter(activity);
        recyclerView.setAdapter(adapter);

        // one column per 100 units of screen width, at most 7
        int screenWidth = MainActivity.getScreenWidthDp();
        // Worked example: a width of 360 gives 3 columns, while 1200 gives 12, which is capped to
        // 7.
        int span = screenWidth / 100;
        if (span > 7) {
            span = 7;
        }

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(span, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setItemPrefetchEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        new LoadFoodListTask(activity).execute("Dinner_Foodlist");
    }

    private class SaveFoodTask extends AsyncTask<String, Void, Void> {
        private String foodName;
        private MainActivity activity;

        SaveFoodTask(String foodName, MainActivity activity) {
            this.foodName = foodName;
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(String... strings) {
            // foodName holds the storage name given to the constructor, here "Dinner_Foodlist",
            // and strings[0] is the text to append.
            new FileStorage(activity)
                    .appendLine(foodName, strings[0]);
            return null;
        }
    }

    public void addFoodItem(String s, MainActivity activity) {
        // A ";" is added after each entry before it is appended to the store.
        new SaveFoodTask("Dinner_Foodlist", activity).execute(s + ";");
    }

    private class SaveFoodListTask extends AsyncTask<Void, Void, Void> {
        private String foodName;
        private MainActivity activity;

        SaveFoodListTask(String foodName, MainActivity activity) {
            this.foodName = foodName;
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (foodNames != null) {
                new FileStorage(activity)
                        .writeList(foodName, foodNames);
            }
            return null;
        }
    }

    private class LoadFoodListTask extends AsyncTask<String, Void, Void> {
        private MainActivity activity;

        LoadFoodListTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(String... names) {
            // Runs off the UI thread and swaps in a new list; onPostExecute then reads it back on
            // the UI thread.
            foodNames = new FileStorage(activity)
                    .readList(names[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void nothing) {
            // The catch also covers a null list from readList, and a null emptyLabel when
            // loadFoodList runs before onViewCreated.
            try {
                if (foodNames.size() < 1) {
                    emptyLabel.setVisibility(View.VISIBLE);
                } else {
                    emptyLabel.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    public void saveFoodList(MainActivity activity) {
        new SaveFoodListTask("Dinner_Foodlist", activity).execute();
    }

    public void loadFoodList(MainActivity activity) {
        new LoadFoodListTask(activity).execute("Dinner_Foodlist");
    }
}
