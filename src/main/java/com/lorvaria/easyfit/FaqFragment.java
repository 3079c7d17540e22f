/*
 * Shows the FAQ questions and answers in a single-column RecyclerView backed by FaqAdapter.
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

public class FaqFragment extends Fragment {

    private MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.faq, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        super.onViewCreated(v, savedInstanceState);

        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recView_QnA);

        // activity is set in onAttach, which runs before the view is created, so the adapter
        // receives the attached MainActivity.
        FaqAdapter adapter = new FaqAdapter(activity);
        recyclerView.setAdapter(adapter);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, 1);
        staggeredGridLayoutManager.setItemPrefetchEnabled(false);

        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity)context;
    }
}
