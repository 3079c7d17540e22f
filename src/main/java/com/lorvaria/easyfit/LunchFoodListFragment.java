/*
 * Keeps the lunch food list in a static list and reloads it from FileStorage under the name
 * Lunch_Foodlist in a background task on each resume, then shows or hides the empty-list label.
 * addFood appends one entry to storage without touching the in-memory list, and saveFoodList
 * writes the in-memory list back under the same name. The in-memory list therefore reflects an
 * added item only after the next load.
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

public class LunchFoodListFragment extends Fragment {

    /**
     * Each load replaces this list wholesale rather than filling it in place; it is shared by all
     * instances and by SaveFoodListTask.
     */
    protected static List<String> foodList = new ArrayList<String>();
    private MainActivity activity;
    private TextView emptyText;

    public LunchFoodListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lunch_foodlist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        emptyText = (TextView) view.findViewById(R.id.tv_listIsEmpty);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewLunch);
        MealFoodAdapter ma = new MealFoodAdapter(activity);
        recyclerView.setAdapter(ma);
        // One column per 100 dp of screen width, capped at seven: 360 dp gives 3 columns, while
        // 900 dp gives 9, capped to 7.
        int widthColumns = MainActivity.getScreenWidthDp() / 100;
        int columnCount;
        if (widthColumns <= 7) {
            columnCount = widthColumns;
        } else columnCount = 7;
        StaggeredGridLayoutManager sgm = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);
        sgm.setItemPrefetchEnabled(false);
        recyclerView.setLayoutManager(sgm);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list from storage every time onResume() runs, after the superclass call.
        new LoadFoodListTask(activity).execute("Lunch_Foodlist");
    }

    public void addFood(String trackingItem, MainActivity activity) {
        // The item is stored with a trailing ';' appended.
        new AddFoodTask("Lunch_Foodlist", activity).execute(trackingItem + ';');
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    public void saveFoodList(MainActivity activity) {
        new SaveFoodListTask("Lunch_Foodlist", activity).execute();
    }

    public void loadFoodList(MainActivity activity) {
        new LoadFoodListTask(activity).execute("Lunch_Foodlist");
    }

    private class LoadFoodListTask extends AsyncTask<String, Void, Void> {

        private MainActivity activity;

        LoadFoodListTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(String... params) {
            // Runs off the main thread and swaps in a new list object; emptyText is touched only
            // later, in onPostExecute on the main thread.
            foodList = new FileStorage(activity).readList(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void items) {
            updateEmptyView(items);
        }

        /**
         * The items argument is always null because the task's result type is Void. Any exception
         * while checking the list or changing the label is printed and leaves the label as it was.
         */
        protected void updateEmptyView(Void items) {
            try {
                if (foodList.size() < 1) {
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    emptyText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class AddFoodTask extends AsyncTask<String, Void, Void> {

        private MainActivity activity;
        private String listName;

        AddFoodTask(String listName, MainActivity activity) {
            this.listName = listName;
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(String... params) {
            new FileStorage(activity).appendLine(listName, params[0]);
            return null;
        }
    }

    private class SaveFoodListTask extends AsyncTask<Void, Void, Void> {

        private MainActivity activity;
        private String listName;

        SaveFoodListTask(String listName, MainActivity activity) {
            this.listName = listName;
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A null list writes nothing, leaving the stored list as it was.
            if (foodList != null) {
                new FileStorage(activity).writeList(listName, foodList);
            }
            return null;
        }
    }

}
