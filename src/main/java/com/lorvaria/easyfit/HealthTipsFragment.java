/*
 * Shows the health tips screen by inflating health_tips and filling its RecyclerView with a
 * HealthTipsAdapter in a single vertical column. onAttach stores the MainActivity that the adapter
 * is built with, and the fragment lifecycle runs it before onViewCreated.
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

public class HealthTipsFragment extends Fragment {

    /**
     * Set in onAttach; the host must be a MainActivity, or the cast there throws.
     */
    private MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.health_tips, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recView;
        recView = view.findViewById(R.id.recView_HealthTips);
        HealthTipsAdapter recViewAdapter;
        recViewAdapter = new HealthTipsAdapter(activity);
        recView.setAdapter(recViewAdapter);
        StaggeredGridLayoutManager sgLayoutManager =
                new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // With prefetch off, the layout manager does not create or bind items ahead of scrolling
        // during idle frames.
        sgLayoutManager.setItemPrefetchEnabled(false);
        recView.setLayoutManager(sgLayoutManager);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }
}
