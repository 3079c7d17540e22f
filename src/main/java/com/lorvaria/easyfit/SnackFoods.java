/*
 * Shows the snack list and keeps it in step with the "Snacks_Foodlist" file through FileStorage.
 * The static snacks list is shared by every instance. LoadSnacksTask replaces that list in the
 * background on each resume and then shows or hides the empty-list text. SaveSnacksTask writes the
 * list out whole, and AddSnackTask appends one entry to the file without changing the list in
 * memory. All three run as AsyncTasks, so their effects land after the calling method has
 * returned.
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

/**
 * A simple {@link Fragment} subclass.
 */
public class SnackFoods extends Fragment{

    /**
     * Static, so addSnack, saveSnacks and loadSnacks share one list whatever instance calls them;
     * each load replaces it rather than mutating it.
     */
    protected static List<String> snacks = new ArrayList<>();
    private TextView emptyText;
    private MainActivity activity;

    public SnackFoods() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.snacks_foodlist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);

        emptyText = (TextView) view.findViewById(R.id.tv_listIsEmpty);

        RecyclerView snacksList = (RecyclerView) view.findViewById(R.id.recyclerViewSnacks);
        // Set Adapter
        MealFoodAdapter adapter = new MealFoodAdapter(activity);
        snacksList.setAdapter(adapter);
        // Set Layout manager
        int width = MainActivity.getScreenWidthDp();
        // One column per 100dp of width, capped at 7: 360dp gives 3 columns, while 820dp gives 8,
        // which is cut to 7.
        int columNumber = width / 100;
        columNumber = (columNumber > 7) ? 7 : columNumber;
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(columNumber, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setItemPrefetchEnabled(false);
        snacksList.setLayoutManager(staggeredGridLayoutManager);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Load snacks from file
        new LoadSnacksTask(activity).execute("Snacks_Foodlist");
    }

    public void addSnack(String snack, MainActivity activity) {
        // Save snack to file
        new AddSnackTask("Snacks_Foodlist", activity).execute(snack + ";");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) context;
    }


    /**
     * Writes the in-memory list as it is now, not a fresh read of the file.
     */
    public void saveSnacks(MainActivity activity) {
        new SaveSnacksTask("Snacks_Foodlist", activity).execute();
    }

    /**
     * Load snacks from file
     */
    public void loadSnacks(MainActivity activity) {
        new LoadSnacksTask(activity).execute("Snacks_Foodlist");
    }


    /**
     * An inner class so onPostExecute can reach this fragment's emptyText; its own activity field
     * shadows the fragment's field.
     */
    private class LoadSnacksTask extends AsyncTask <String, Integer, Void> {

        private MainActivity activity;

        LoadSnacksTask(MainActivity parent) {
            this.activity = parent;
        }

        @Override
        protected Void doInBackground(String... file) {

            // Runs off the main thread and swaps in a new list object rather than filling the old
            // one.
            snacks = new FileStorage(activity).readList(file[0]);

            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // onPostExecute runs on the UI thread, which is why the view is only touched here.
            this.showEmptyState(v);
        }

        protected void showEmptyState(Void v) {
            try {
                // An empty list shows the placeholder; otherwise it is set to GONE, so it takes no
                // space. Any failure here is printed and ignored.
                if (snacks.size() < 1) {
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    emptyText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    private class SaveSnacksTask extends AsyncTask <Void, Integer, Void> {

        private String listKey;
        private MainActivity activity;

        SaveSnacksTask(String key, MainActivity parent) {
            this.listKey = key;
            this.activity = parent;
        }

        @Override
        protected Void doInBackground(Void... params) {

            // A null list writes nothing, leaving the file as it was.
            if (snacks != null) {
                FileStorage fileIo = new FileStorage(activity);

                fileIo.writeList(listKey, snacks);
            }

            return null;
        }
    }



    private class AddSnackTask extends AsyncTask <String, Integer, Void> {

        private String listName;
        private MainActivity activity;

        AddSnackTask(String key, MainActivity parent) {
            this.listName = key;
            this.activity = parent;
        }

        @Override
        protected Void doInBackground(String... snack) {

            FileStorage fileIo = new FileStorage(activity);
            // The entry arrives already ending in ';' from addSnack.
            fileIo.appendLine(listName, snack[0]);

            return null;
        }
    }

}
