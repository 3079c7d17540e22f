/*
 * Keeps favourite food names in one static list shared by all instances and stores it through
 * FileStorage under "Favorites_Foodlist". Each file operation runs in an AsyncTask: appending one
 * favourite, rewriting the whole list, or reading it back into the static list. Each resume
 * reloads the list and shows a placeholder text when it is empty, and MealFoodAdapter fills the
 * grid.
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

public class FavoritesFragment extends Fragment {

    private MainActivity activity;
    private TextView emptyText;
    /**
     * Static, so it outlives any single fragment; a load replaces the whole list object with what
     * FileStorage returns, and a save writes whatever it holds at that moment.
     */
    protected static List<String> favoriteFoods = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.favorites_foodlist, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        super.onViewCreated(v, savedInstanceState);

        emptyText = (TextView)v.findViewById(R.id.tv_listIsEmpty);
        RecyclerView recyclerView = (RecyclerView)v.findViewById(R.id.recyclerViewFavorites);

        MealFoodAdapter adapter = new MealFoodAdapter(activity);
        recyclerView.setAdapter(adapter);

        int columnsWidth = 100;
        // One column per 100 dp of screen width, at most 7: a 411 dp screen gets 4 columns and a
        // 900 dp screen gets 7.
        int columns = MainActivity.getScreenWidthDp() / columnsWidth;

        if (columns > 7) {
            columns = 7;
        }

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(columns, 1);
        staggeredGridLayoutManager.setItemPrefetchEnabled(false);

        recyclerView.setLayoutManager(staggeredGridLayoutManager);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the empty-list text matches the stored file.
        new LoadFavoritesTask(activity).execute("Favorites_Foodlist");
    }

    public void addFavorite(String food, MainActivity activity){
        // Appends the food as one line ending in ';'; favoriteFoods in memory is left unchanged.
        new InsertFavoriteTask("Favorites_Foodlist", activity).execute(food + ";");
    }

    private class InsertFavoriteTask extends AsyncTask<String, Void, Void> {

        private String TABLENAME;
        private MainActivity activity;

        InsertFavoriteTask(String TABLENAME, MainActivity activity) {
            this.TABLENAME = TABLENAME;
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(String... food) {

            FileStorage fs = new FileStorage(activity);
            fs.appendLine(TABLENAME, food[0]);

            return null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity)context;
    }

    /**
     * Writes the current in-memory list over the stored file.
     */
    public void saveFavorites(MainActivity activity){
        new SaveFavoritesTask("Favorites_Foodlist", activity).execute();
    }

    private class SaveFavoritesTask extends AsyncTask<Void, Void, Void> {

        private String TABLENAME;
        private MainActivity activity;

        SaveFavoritesTask(String TABLENAME, MainActivity activity) {
            this.TABLENAME = TABLENAME;
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... Vs) {

            // A null list skips the write and leaves the stored file as it was.
            if (favoriteFoods != null) {
                FileStorage fs = new FileStorage(activity);
                fs.writeList(TABLENAME, favoriteFoods);
            }
            return null;
        }
    }

    public void loadFavorites(MainActivity activity) {
        new LoadFavoritesTask(activity).execute("Favorites_Foodlist");
    }

    private class LoadFavoritesTask extends AsyncTask<String, Void, Void> {

        private MainActivity activity;

        LoadFavoritesTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(String... tableName) {

            FileStorage fs = new FileStorage(activity);
            // Runs off the UI thread and replaces the shared list; the views are touched only
            // later, in onPostExecute.
            favoriteFoods = fs.readList(tableName[0]);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // Runs on the UI thread after the read; if no view was created, emptyText is null and
            // the exception is only logged.
            try {
                if (favoriteFoods.size() < 1) {
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    emptyText.setVisibility(View.GONE);
                }
            }catch(Exception e){e.printStackTrace();}
        }
    }
}
