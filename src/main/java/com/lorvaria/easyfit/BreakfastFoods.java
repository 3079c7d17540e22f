/*
 * Shows the breakfast food list in a staggered grid and keeps it in step with the
 * "Breakfast_Foodlist" entry in FileStorage. Each read or write runs in its own AsyncTask.
 * onResume and loadFoods read the stored list into the static foodList and then show or hide the
 * empty-list text. addFood appends one entry ending in ";", and saveFoods writes foodList back.
 * Because foodList is static, every instance and task shares it, so the last load to finish
 * decides its contents.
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

/*This class is a fragment that is representing the Breakfast foodlist and is attached to MainActivity*/

public class BreakfastFoods extends Fragment{

    /**
     * Static, so it outlives any single fragment instance; each load replaces the whole list
     * rather than changing it in place.
     */
    protected static List<String> foodList = new ArrayList<>();
    private MainActivity activity;
    private TextView emptyText;


    public BreakfastFoods() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(yuka.compteur.calories.R.layout.breakfast_foodlist,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Empty-list label, shown or hidden only once a load finishes.
        emptyText = (TextView) view.findViewById(yuka.compteur.calories.R.id.tv_listIsEmpty);
        //initializations
        RecyclerView recView = (RecyclerView) view.findViewById(yuka.compteur.calories.R.id.recyclerViewBreakfast);
        // The adapter gets the activity stored in onAttach, which the fragment lifecycle runs
        // before the view is created.
        MealFoodAdapter adapterBreakfast = new MealFoodAdapter(activity);
        recView.setAdapter(adapterBreakfast);


        // One column per 100 dp of screen width, capped at seven; e.g. 360 dp gives 3 columns, and
        // 900 dp gives 9, which is cut to 7.
        int numOfColumn = MainActivity.getScreenWidthDp() / 100;

        if (numOfColumn > 7)
            numOfColumn = 7;

        //StaggeredGrid
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(numOfColumn, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setItemPrefetchEnabled(false);

        //set the layout
        recView.setLayoutManager(staggeredGridLayoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();

        //load the foods from FileStorage
        LoadFoodsTask task = new LoadFoodsTask(activity);
        // Reloads from storage each time the fragment resumes, not only when it is first created.
        task.execute("Breakfast_Foodlist");
    }


    public void addFood(String food,MainActivity activity){

        AddFoodTask addFoodTask = new AddFoodTask("Breakfast_Foodlist",activity);
        // A ";" is added before the entry is written, so "Oats" is stored as "Oats;".
        addFoodTask.execute(food + ";");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a MainActivity.
        this.activity = (MainActivity) context;
    }

    public void saveFoods(MainActivity activity){
        // Writes whatever the static foodList holds when the background thread runs.
        SaveFoodsTask task = new SaveFoodsTask("Breakfast_Foodlist",activity);
        task.execute();
    }


    public void loadFoods(MainActivity activity){

        LoadFoodsTask task = new LoadFoodsTask(activity);
        task.execute("Breakfast_Foodlist");

    }

    private class AddFoodTask extends AsyncTask<String,Integer,Void>{

        private String listName;
        private MainActivity activity;

        AddFoodTask(String listName,MainActivity activity){
            this.listName = listName;
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(String... updateValue) {
            return insert(updateValue);
        }


        protected Void insert(String... foodName) {

            FileStorage store = new FileStorage(activity);
            store.appendLine(listName,foodName[0]);

            return null;
        }


    }

    private class LoadFoodsTask extends AsyncTask<String,Void,Void>{

        private MainActivity activity;

        LoadFoodsTask(MainActivity activity){
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(String... listName) {
            return load(listName);
        }

        protected Void load(String... listName) {

            FileStorage store = new FileStorage(activity);
            // Runs off the main thread and replaces the shared list with the stored contents.
            BreakfastFoods.foodList = store.readList(listName[0]);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute runs on the main thread, so emptyText can be changed here.
            updateEmptyState(aVoid);
        }


        protected void updateEmptyState(Void aVoid){

            try {
                // An empty list shows the label, and one or more entries hide it.
                if (BreakfastFoods.foodList.size() < 1) {

                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    emptyText.setVisibility(View.GONE);

                }
            }catch (Exception e){
                // Any exception is printed, and the label keeps its previous visibility.
                e.printStackTrace();
            }




        }

    }
    private class SaveFoodsTask extends AsyncTask<Void,Void,Void>{

        private String listName;
        private MainActivity activity;

        SaveFoodsTask(String listName,MainActivity activity){
            this.listName = listName;
            this.activity = activity;
        }

        protected Void save(Void... v) {

            // A null list is skipped, leaving the stored list untouched.
            if (BreakfastFoods.foodList != null) {
                FileStorage store = new FileStorage(activity);
                store.writeList(listName, BreakfastFoods.foodList);
            }
            return null;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return save(voids);
        }
    }


}
