/*
 * Shows the favourite foods from the static favourites list in a grid with one column per 100 dp
 * of screen width, up to 7. Each onResume reloads the list from the "Favourites_Foodlist" storage
 * on a background AsyncTask, then refreshes the adapter on the UI thread. saveFavourite appends
 * one new entry to storage without touching the in-memory list, while saveFavourites writes the
 * whole in-memory list. Tapping a favourite can open AddCustomFoodFragment with the entry, and the
 * buttons open food creation or ingredient mixing.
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
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import yuka.compteur.calories.R;

public class FavouriteFoodFragment extends Fragment implements View.OnClickListener{

    private MainActivity mainActivity;
    /**
     * This list is static, so it survives fragment instances. A load replaces it only when storage
     * returns a non-empty list, so a missing or empty file keeps the previous contents.
     */
    protected static List<String> favourites = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.listofcustomfood, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recylerViewFavourites);
        FavouritesAdapter adapter = new FavouritesAdapter(mainActivity, this);
        recyclerView.setAdapter(adapter);

        // nombre de colonnes selon la largeur de l'écran (7 au maximum)
        int screenWidthDP = MainActivity.getScreenWidthDp() / 100;
        if(screenWidthDP > 7) screenWidthDP = 7;
        StaggeredGridLayoutManager sglm = new StaggeredGridLayoutManager(screenWidthDP, StaggeredGridLayoutManager.VERTICAL);
        sglm.setItemPrefetchEnabled(false);
        recyclerView.setLayoutManager(sglm);

        Button createFoodButton = view.findViewById(R.id.btn_createFood);
        createFoodButton.setOnClickListener(this);

        Button mixIngredientsButton = view.findViewById(R.id.btn_mixIngredients);
        mixIngredientsButton.setOnClickListener(this);
    }

    /**
     * Entries with fewer than 6 comma-separated fields are ignored. Otherwise the raw entry, its
     * position and a flag to show extra options are passed in the Bundle.
     */
    public void openFavouriteOptions(int position){
        //seulement si l'entrée favorite a au moins 6 champs
        String[] fav = favourites.get(position).split(",");

        //ouvre l'aliment favori pour les custom options
        if(fav.length>=6) {
            Bundle args = new Bundle();
            args.putString("modifiedfoodItem_ADD_FAV", favourites.get(position));
            args.putInt("adapterPosition", position);
            args.putBoolean("showExtraOptions", true);
            AddCustomFoodFragment fragment = new AddCustomFoodFragment();
            fragment.setArguments(args);
            mainActivity.openFragment(fragment);
        }
    }
    public void onClick(View view){
        switch(view.getId()){
            //création d'un aliment custom
            case R.id.btn_createFood:
                mainActivity.showFragment(new CreateFoodFragment());
                break;

            case R.id.btn_mixIngredients:
                mainActivity.openMixIngredients();
                break;
        }
    }

    /**
     * Starts the same background reload that onResume runs, but with the given activity's storage.
     */
    public void loadFavourites (MainActivity activity){
        LoadFavouritesTask loadEntries = new LoadFavouritesTask(activity);
        loadEntries.execute("Favourites_Foodlist");
    }

    //recharge la liste
    @Override
    public void onResume(){
        // After super.onResume(), reloads the favourites from storage in the background.
        super.onResume();
        LoadFavouritesTask loadEntries = new LoadFavouritesTask(mainActivity);
        loadEntries.execute("Favourites_Foodlist");
    }

    //Ajout d'un item à la liste des favoris
    public void saveFavourite(String name, Double cal, double fat, double protein, double carbohydrates, double sugar, String servingSize, String quantity, MainActivity activity) {
        // The stored line has 8 fields and ends with ";". For example, name "Apple", cal 52.0, fat
        // 0.2, protein 0.3, carbohydrates 14.0, sugar 10.0, "100g" and "1" give
        // "Apple,52.0,0.2,0.3,14.0,10.0,100g,1;".
        SaveFavouriteTask task = new SaveFavouriteTask("Favourites_Foodlist", activity);
        //ajoute une delimitation après l'entrée par ";"
        task.execute(name + "," + cal + "," + fat + "," + protein + "," + carbohydrates + "," + sugar + "," +  servingSize + "," +quantity + ";");
    }
    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    private class LoadFavouritesTask extends AsyncTask<String, Void, Void> {

        private MainActivity activity;

        LoadFavouritesTask(MainActivity activity){
            this.activity = activity;
        }
        //charge les items enregistrés dans une liste
        protected Void loadList(String... params){
            // This runs on the background thread, so the file read does not block the UI.
            FileStorage storage = new FileStorage(activity);
            //lit la liste enregistrée sous ce nom
            List<String> list = storage.readList(params[0]);

            //si la liste de fichier existe
            if(list != null && list.size() > 0) {
                favourites = list;
            }
            return null;
        }

        @Override
        protected Void doInBackground(String... params) {
            return loadList(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            // getView returns null when the fragment's view was destroyed before the load
            // finished. In that case nothing is refreshed.
            View view = getView();
            if(view != null) {
                RecyclerView recyclerView = view.findViewById(R.id.recylerViewFavourites);
                if(recyclerView != null && recyclerView.getAdapter() != null) {
                    // The adapter is notified on the UI thread after favourites may have been
                    // replaced in the background.
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

// ajoute un nouvel item à la liste enregistrée
    private class SaveFavouriteTask extends AsyncTask<String, Void, Void> {

        private String taskName;
        private MainActivity activity;

        SaveFavouriteTask(String taskName, MainActivity activity){
            this.taskName = taskName;
            this.activity = activity;
        }
        protected Void saveFavouriteTask(String... params){
            FileStorage storage = new FileStorage(activity);
            // Adds this single entry to the stored list under taskName, leaving the rest of the
            // stored entries in place.
            storage.appendLine(taskName, params[0]);
            return null;
        }

        @Override
        protected Void doInBackground(String... params) {
            return saveFavouriteTask(params);
        }
    }
    private class SaveFavouritesTask extends AsyncTask<Void, Void, Void>{
    private String taskName;
    private MainActivity activity;

    SaveFavouritesTask(String taskName, MainActivity activity) {
        this.taskName = taskName;
        this.activity = activity;
    }
    protected Void saveList(Void... params) {
        // Writes the whole current favourites list under taskName when it is not null.
        if(favourites != null) {
            FileStorage storage = new FileStorage(activity);
            storage.writeList(taskName, favourites);
        }
        return null;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return saveList(params);
    }
    }
    /**
     * Persists the in-memory favourites in the background under the same name that the loader
     * reads.
     */
    public void saveFavourites(MainActivity activity){
        SaveFavouritesTask task = new SaveFavouritesTask("Favourites_Foodlist", activity);
        task.execute();
    }


}
