/*
 * Shows the eaten-food entries in a list, one column on phones or two on large screens, scrolled
 * to the last entry of ArcProgressFragment.foodList. Swiping a row left stores its holder and
 * shows a delete confirmation panel. The delete button reads the day and calories from that row's
 * comma-separated entry and asks MainActivity to remove it, while the back button only closes the
 * panel. Touching empty space in the list also hides the panel. onAttach must run before
 * onViewCreated, because mainActivity is used to build the adapter and to read the configuration.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class EatenFoodFragment extends Fragment implements View.OnClickListener{

    private MainActivity mainActivity;
    private RelativeLayout rl_deleteConfirmation;

    /**
     * These are static, so every instance of this fragment shares them. Each onViewCreated
     * replaces the adapter, and each left swipe replaces the holder that the delete button acts
     * on.
     */
    private static RecyclerView.Adapter adapter;
    private static RecyclerView.ViewHolder holder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.listof_eatenfood, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        StaggeredGridLayoutManager sglm; //grille

        RecyclerView recyclerView = view.findViewById(R.id.recylerViewFood);
        adapter = new EatenFoodAdapter(mainActivity, this);
        recyclerView.setAdapter(adapter);

        //téléphones: liste verticale scrollable. Tablets: grille avec 2 colonnes
        int screenLayout = mainActivity.getResources().getConfiguration().screenLayout;
        // The mask keeps only the size bits of screenLayout. LARGE and XLARGE reach the 2-column
        // branch, and SMALL or NORMAL get a single column.
        int screenSize = screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if(screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE){
            sglm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }else{
            sglm = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        }
        sglm.setItemPrefetchEnabled(false);
        recyclerView.setLayoutManager(sglm);

        //scroll en bas de la liste fine
        if(ArcProgressFragment.foodList!=null) {
            recyclerView.scrollToPosition(ArcProgressFragment.foodList.size()-1);
        }

        rl_deleteConfirmation = view.findViewById(R.id.rl_deleteConfirnation);

        Button goBackButton = view.findViewById(R.id.btn_back);
        goBackButton.setOnClickListener(this);

        Button deleteButton = view.findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);

        // gère le swipe vers la gauche
        ItemTouchHelper.SimpleCallback swipeHandler = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT){
            // aucun déplacement des éléments
            @Override
            public boolean onMove (RecyclerView recyclerView, RecyclerView.ViewHolder viewHolderA, RecyclerView.ViewHolder viewHolderB){ return false;}

            @Override
            public void onSwiped (RecyclerView.ViewHolder viewHolder, int direction)
            {
                if (direction == ItemTouchHelper.LEFT) {
                    // The holder is saved before the panel appears, so that a later tap on the
                    // delete button knows which row to remove.
                    holder = viewHolder;
                    //change le dialogue
                    hideDeleteConfirmation();
                    toggleConfirmation(rl_deleteConfirmation);
                }
            }
        };
        new ItemTouchHelper(swipeHandler).attachToRecyclerView(recyclerView);

        //un clic hors des éléments de la liste cache la confirmation
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press with no child view under the finger is a touch on empty space in the
                // list. Returning false lets the RecyclerView still scroll normally.
                if (event.getAction() == MotionEvent.ACTION_DOWN && recyclerView.findChildViewUnder(event.getX(), event.getY()) == null){
                    hideDeleteConfirmation();
                }
                return false;
            }
        });
    }
    /**
     * Returns true only when the panel was actually visible and got hidden. notifyDataSetChanged
     * rebinds every row, so a row left swiped away is drawn back in place.
     */
    protected boolean hideDeleteConfirmation(){
        boolean didHideConfirmation = false;
        if (rl_deleteConfirmation != null && rl_deleteConfirmation.getVisibility() == View.VISIBLE) {
            rl_deleteConfirmation.setVisibility(View.GONE);
            didHideConfirmation = true;
            adapter.notifyDataSetChanged();
        }
        return didHideConfirmation;
    }

    // @param view relative layout flexible screen
    private void toggleConfirmation(RelativeLayout view){
        if(view != null && view.getVisibility() == View.VISIBLE)
            view.setVisibility(View.GONE);
        else if(view != null && view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
            AnimationUtils.slideInFromRight(view, 100);
        }
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // The host must be a MainActivity, or this cast throws ClassCastException.
        mainActivity = (MainActivity) context;
    }
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_delete:
                try {
                    int adapterPosition = holder.getAdapterPosition();
                    // The entry is split on commas: field 1 is the day and field 2 is the total
                    // calories. For example, fields "…,3,250.5" give day 3 and 250.5 calories.
                    String entry = ArcProgressFragment.foodList.get(adapterPosition);
                    int day = Integer.valueOf(entry.split(",")[1]);
                    float totalCalories = Float.valueOf(entry.split(",")[2]);
                    //supprime l'entrée
                    mainActivity.removeFoodEntry(day, entry, totalCalories);
                    adapter.notifyItemRemoved(holder.getLayoutPosition());
                }catch(Exception e){
                    e.printStackTrace();
                }
                toggleConfirmation(rl_deleteConfirmation);

                break;
            case R.id.btn_back:
                toggleConfirmation(rl_deleteConfirmation);
                // Rebinding all rows restores the swiped row that was not deleted.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
