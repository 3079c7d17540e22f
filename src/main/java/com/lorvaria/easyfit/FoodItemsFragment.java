/*
 * Shows the food list through a FoodListAdapter in a vertical grid with one column per 100 dp of
 * screen width, capped at 7. For example, 600 dp gives 6 columns and 1000 dp gives 7. mainActivity
 * is set in onAttach, which must happen before onViewCreated builds the adapter with it.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import yuka.compteur.calories.R;

public class FoodItemsFragment extends Fragment{

    private MainActivity mainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.listoffooditems, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recylerViewFoodItems);
        FoodListAdapter adapter = new FoodListAdapter(mainActivity);
        recyclerView.setAdapter(adapter);
        //Tablet: volume de recherche plus élargie
        // téléphone simple
        int screenWidthDP = MainActivity.getScreenWidthDp() / 100;
        if(screenWidthDP>7) screenWidthDP = 7;
        StaggeredGridLayoutManager sglm = new StaggeredGridLayoutManager(screenWidthDP, StaggeredGridLayoutManager.VERTICAL);
        // Prefetching is turned off, so items are laid out only as they scroll into view.
        sglm.setItemPrefetchEnabled(false);
        recyclerView.setLayoutManager(sglm);
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }
}
