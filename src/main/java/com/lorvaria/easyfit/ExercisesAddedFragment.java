/*
 * Lists the exercise entries from ExerciseArcProgressFragment.weekEntries, one column on phones or
 * two on large screens, scrolled to the last entry. A left swipe, or a call to selectHolder,
 * records the chosen holder and toggles a delete confirmation panel. The delete button parses the
 * day and the hours:minutes duration from that row's comma-separated entry and passes them to
 * MainActivity.deleteExercise. Back closes the panel and rebinds the list. Touching empty space in
 * the list hides the panel, and mainActivity must be set in onAttach before onViewCreated.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import yuka.compteur.calories.R;

public class ExercisesAddedFragment extends android.support.v4.app.Fragment implements View.OnClickListener{

    private MainActivity mainActivity;

    private RelativeLayout rl_deleteConfirmation;

    /**
     * These are fields so the swipe callback, the touch listener and onClick share one adapter and
     * one selected holder. Each new view replaces them.
     */
    private RecyclerView.Adapter adapter;

    private RecyclerView.ViewHolder holder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.listofaddedexercises, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        StaggeredGridLayoutManager sglm; // Staggered Grid Layout Manager with 1 or 2 columns

        RecyclerView recyclerView = view.findViewById(R.id.recylerView_exercises);
        adapter = new ExerciseAdapter(mainActivity, this);
        recyclerView.setAdapter(adapter);

        //Tablets: j'obtiens une grille de 2 columnes
        //téléphones: 1 collonne scrollable
        int screenLayout = mainActivity.getResources().getConfiguration().screenLayout;
        // The mask keeps only the size bits of screenLayout. LARGE or XLARGE screens get 2
        // columns.
        int screenSize = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if(screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE){
            sglm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }else{
            sglm = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        }
        sglm.setItemPrefetchEnabled(false);
        recyclerView.setLayoutManager(sglm);

        //demande de scroller vers le bas
        if(ExerciseArcProgressFragment.weekEntries!=null) {
            recyclerView.scrollToPosition(ExerciseArcProgressFragment.weekEntries.size() - 1);
        }

        rl_deleteConfirmation = view.findViewById(R.id.rl_deleteConfirnation);

        Button deleteButton = view.findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);

        Button goBackButton = view.findViewById(R.id.btn_back);
        goBackButton.setOnClickListener(this);

        ItemTouchHelper.SimpleCallback swipeHandler = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT){
            // aucun déplacement des éléments
            @Override
            public boolean onMove (RecyclerView recyclerView, RecyclerView.ViewHolder viewHolderA, RecyclerView.ViewHolder viewHolderB){ return false;}

            // swipe vers la gauche : demande de confirmation de suppression
            @Override
            public void onSwiped (RecyclerView.ViewHolder viewHolder, int direction){
                if (direction == ItemTouchHelper.LEFT){
                    holder = viewHolder;
                    // Closing any open panel first and then toggling leaves the panel visible and
                    // slid in for the newly swiped row.
                    hideDeleteConfirmation();
                    toggleConfirmation(rl_deleteConfirmation);
                }
            }
        };
        new ItemTouchHelper(swipeHandler).attachToRecyclerView(recyclerView);

        // a touch outside the list items hides the delete confirmation
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press on no child view counts as a touch on empty space. Returning false lets
                // scrolling continue.
                if (event.getAction() == MotionEvent.ACTION_DOWN && recyclerView.findChildViewUnder(event.getX(), event.getY()) == null){
                    hideDeleteConfirmation();
                }
                return false;
            }
        });
    }

    //cache la confirmation de suppression si elle est affichée
    protected void hideDeleteConfirmation(){
        if (rl_deleteConfirmation != null && rl_deleteConfirmation.getVisibility() == View.VISIBLE) {
            rl_deleteConfirmation.setVisibility(View.GONE);
            // Rebinding every row redraws the row that was swiped away.
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Marks the given holder as the deletion target and toggles the panel. If the panel is already
     * visible, this call hides it instead of showing it.
     */
    protected void selectHolder(ExerciseAdapter.ExerciseViewHolder holder){
        this.holder = holder;
        toggleConfirmation(this.rl_deleteConfirmation);
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_delete:
                try {
                    // The entry is split on commas: field 1 is the day and field 2 is the duration
                    // as hours:minutes. For example, fields "…,4,1:30" give day 4, 1 hour and 30
                    // minutes.
                    String entry = ExerciseArcProgressFragment.weekEntries.get(holder.getAdapterPosition());
                    String[] entryDetail = entry.split(",");
                    int hours = Integer.valueOf(entryDetail[2].split(":")[0]);
                    int minutes = Integer.valueOf(entryDetail[2].split(":")[1]);
                    int day = Integer.valueOf(entryDetail[1]);
                    //supprime l'entrée d'exercice
                    mainActivity.deleteExercise(day, entry, hours, minutes);
                    adapter.notifyItemRemoved(holder.getLayoutPosition());
                }catch(Exception e){
                    e.printStackTrace();
                }
                toggleConfirmation(rl_deleteConfirmation);

                break;
            case R.id.btn_back:
                toggleConfirmation(rl_deleteConfirmation);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    // @param view Confirmation layout relativelayout
    private void toggleConfirmation(RelativeLayout view){
        if(view != null && view.getVisibility() == View.VISIBLE)
            view.setVisibility(View.GONE);
        else if(view != null && view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
            AnimationUtils.slideInFromRight(view, 150);
        }
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // The host must be a MainActivity, or this cast throws ClassCastException.
        mainActivity = (MainActivity) context;
    }
}
