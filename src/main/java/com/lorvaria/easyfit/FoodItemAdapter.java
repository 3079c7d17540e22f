package com.lorvaria.easyfit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import yuka.compteur.calories.R;

/**
 * Adapter to display the items of ExerciseSearchFragment.exerciseResults as buttons
 */
class FoodItemAdapter extends RecyclerView.Adapter<FoodItemAdapter.FoodItemViewHolder> {

    /**
     * Rows come from the static ExerciseSearchFragment.exerciseResults. Each name is looked up in
     * NutritionLoadTask.drawableIds for its picture.
     */
    private LayoutInflater inflater;
    private MainActivity activity;

    FoodItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        activity = (MainActivity) context;
    }

    @Override
    public FoodItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_row_fooditem, parent, false);
        return new FoodItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FoodItemViewHolder holder, int position) {
        try {
            //animate every new item
            AnimationUtils.animateItemEntrance(holder);
            // A position past the end throws here and is caught below, so the row is left
            // unbound.
            String label = ExerciseSearchFragment.exerciseResults.get(position).getName();
            //add text to the the current View
            holder.button.setText(label);
            holder.button.setTextColor(Color.TRANSPARENT); //make the Button text invisible so we can show a form overlay instead
            holder.labelView.setText(label); //add text to overlay

            //get the resource id of the food items images
            int imageResID = 0;
            // Names without an entry, or with an id of 0, show R.drawable.love.
            if (NutritionLoadTask.drawableIds.containsKey(label)) {
                int value = NutritionLoadTask.drawableIds.get(label); //get resource id
                imageResID = value;
            }

            //load the image
            Drawable drawable;
            if (imageResID > 0) {
                drawable = ContextCompat.getDrawable(activity, imageResID);
            } else {
                drawable = ContextCompat.getDrawable(activity, R.drawable.love); //add a fallback image if resource id could not be found
            }
            holder.button.setBackground(drawable); //set the drawable as button background

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (ExerciseSearchFragment.exerciseResults != null) {
            return ExerciseSearchFragment.exerciseResults.size();
        } else {
            return 0;
        }
    }

    //ViewHolder implementation
    class FoodItemViewHolder extends RecyclerView.ViewHolder {

        private TextView labelView;
        private Button button;

        FoodItemViewHolder(View view) {
            super(view);
            labelView = (TextView) view.findViewById(R.id.txtView_btnName);
            button = (Button) view.findViewById(R.id.btnFoodItem);
            // Clicks go to ExerciseButtonListener; this holder does not handle them itself.
            button.setOnClickListener(new ExerciseButtonListener(activity));
        }
    }
}
