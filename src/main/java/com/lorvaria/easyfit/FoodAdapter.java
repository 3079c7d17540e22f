package com.lorvaria.easyfit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import yuka.compteur.calories.R;

/**
 * Shows NutritionLoadTask.exercises by name. A click on a row's button is handled by one
 * ExerciseButtonListener per holder.
 */
class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.FoodViewHolder> {
    private LayoutInflater inflater;
    private MainActivity activity;

    FoodAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // The context must be a MainActivity, otherwise this cast throws.
        activity = (MainActivity) context;
    }

    @Override
    public FoodAdapter.FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_row_fooditem, parent, false);
        return new FoodAdapter.FoodViewHolder(view);
    }

    public void onBindViewHolder(FoodAdapter.FoodViewHolder holder, int position) {
        try {
            //animate in
            AnimationUtils.animateItemEntrance(holder);

            //get current exercise
            String tempItem = NutritionLoadTask.exercises.get(position).getName();

            //button definitions
            holder.button.setText(tempItem);
            // The name stays on the button as hidden text, and nameView shows it.
            holder.button.setTextColor(Color.TRANSPARENT);

            holder.nameView.setText(tempItem);

            //checking for an icon for the item
            int resourceId = 0;
            // drawableIds maps the item name to a drawable id. A missing name or an id of 0 or
            // less falls back to the love drawable.
            if (NutritionLoadTask.drawableIds.containsKey(tempItem)) {
                resourceId = NutritionLoadTask.drawableIds.get(tempItem);
            }


            Drawable drawable;

            if (resourceId > 0)
                drawable = android.support.v4.content.ContextCompat.getDrawable(activity, resourceId);
            else
                drawable = android.support.v4.content.ContextCompat.getDrawable(activity, R.drawable.love);

            holder.button.setBackground(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return (NutritionLoadTask.exercises != null) ? NutritionLoadTask.exercises.size() : 0;
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    class FoodViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private Button button;

        FoodViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.txtView_btnName);
            button = (Button) itemView.findViewById(R.id.btnFoodItem);

            //listener
            button.setOnClickListener(new ExerciseButtonListener(activity));
        }
    }
}
