/*
 * Shows the foods of one meal category as image buttons, taking the list that belongs to the
 * category stored in the static mealType when the adapter is built. loadItems points the items
 * field at that category's static list, and bindItem draws each name with a built-in or custom
 * picture. Taps go to a FoodButtonListener. A long press opens a delete confirmation for the food,
 * except in the most-used list. Because mealType is copied into adapterMealType in the
 * constructor, an adapter keeps its category even after the static field changes.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import yuka.compteur.calories.R;

class MealFoodAdapter extends RecyclerView.Adapter {
    private List<String> items;
    private LayoutInflater inflater;
    private MainActivity activity;
    /**
     * Static and read only in the constructor. It must be set before an adapter is
     * created, and changing it later does not reload an existing adapter.
     */
    static MealType mealType;
    /**
     * Per-adapter copy of the static mealType, so the long-press handler acts on this adapter's
     * category even after mealType is changed for another adapter.
     */
    private MealType adapterMealType;

    MealFoodAdapter (Context context) {
        inflater = LayoutInflater.from(context);
        // The cast requires the host to be a MainActivity; the activity also supplies the fragment
        // manager for the delete dialog.
        activity = (MainActivity)context;
        adapterMealType = mealType;
        loadItems();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MealFoodViewHolder)holder, position);
    }

    class MealFoodViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        private TextView nameText;
        private Button itemButton;

        MealFoodViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView)itemView.findViewById(R.id.txtView_btnName);
            itemButton = (Button)itemView.findViewById(R.id.btnFoodItem);
            // Short taps are handled by FoodButtonListener; this holder itself only reacts to long
            // presses.
            itemButton.setOnClickListener(new FoodButtonListener(activity));
            itemButton.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            // The most-used list offers no delete dialog, but the long press is still consumed
            // below.
            if (adapterMealType != MealType.MOSTUSED) {
                // The button's own text holds the food name, set in bindItem, and is handed to the
                // dialog under the key btnName.
                String value = ((Button)v).getText().toString();
                // Selects this adapter's category in the activity before the dialog opens, so the
                // activity's current meal type matches the list this row came from.
                activity.selectMealType(adapterMealType);
                Bundle arguments = new Bundle();
                arguments.putString("btnName", value);
                DeleteConfirmationDialog deleteFragment = new DeleteConfirmationDialog();
                deleteFragment.setArguments(arguments);
                deleteFragment.show(activity.getSupportFragmentManager(), "Delete_AreYouSure");
            }
            // Returning true consumes the long press, so the button's click listener does not also
            // fire.
            return true;
        }
    }

    public void bindItem(MealFoodViewHolder holder, int position) {
        try {
            AnimationUtils.animateItemEntrance(holder);
            int pictureId = 0;
            String item = items.get(position);
            holder.nameText.setText(item);
            // The text is drawn transparent: the button carries the name for the long-press handler
            // without drawing it, and nameText displays it instead.
            holder.itemButton.setTextColor(Color.TRANSPARENT);
            holder.itemButton.setText(item);
            if (FoodDataLoader.imageResources.containsKey(item)) {
                pictureId = FoodDataLoader.imageResources.get(item);
            } else if (FoodDataLoader.favouriteRecords.containsKey(item)) {
                // A custom food has no image under its own name, so its favourite record is read
                // instead; here the picture name at index 7 is used only when the record has
                // exactly 8 fields.
                String customFood = FoodDataLoader.favouriteRecords.get(item);
                String[] values = customFood.split(",");
                if (values.length == 8) {
                    String pictureName = values[7];
                    if (FoodDataLoader.imageResources.containsKey(pictureName)) {
                        pictureId = FoodDataLoader.imageResources.get(pictureName);
                    }
                }
            }
            Drawable drawable;
            // pictureId stays 0 when nothing matched, and that case selects the R.drawable.love
            // fallback.
            if (pictureId > 0) {
                drawable = ContextCompat.getDrawable(activity, pictureId);
            } else {
                drawable = ContextCompat.getDrawable(activity, R.drawable.love);
            }
            holder.itemButton.setBackground(drawable);
        } catch (Exception e) {
            // Any failure is only printed, which can leave a recycled row showing its earlier name
            // or picture.
            e.printStackTrace();
        }
    }

    public MealFoodViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.rv_row_fooditem, parent, false);
        return new MealFoodViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    private void loadItems() {
        // Starts empty, so a null mealType or a null list for the chosen category gives zero rows.
        items = new ArrayList<>();
        if (mealType != null) {
            switch (mealType) {
                case BREAKFAST:
                    if (BreakfastFoods.foodList != null) {
                        // Assigns the static list itself rather than a copy, so later changes to
                        // that list appear when rows are rebound.
                        items = BreakfastFoods.foodList;
                    }
                    break;
                case LUNCH:
                    if (LunchFoodListFragment.foodList != null) {
                        items = LunchFoodListFragment.foodList;
                    }
                    break;
                case DINNER:
                    if (DinnerFoodListFragment.foodNames != null) {
                        items = DinnerFoodListFragment.foodNames;
                    }
                    break;
                case SNACKS:
                    if (SnackFoods.snacks != null) {
                        items = SnackFoods.snacks;
                    }
                    break;
                case FAVORITES:
                    if (FavoritesFragment.favoriteFoods != null) {
                        items = FavoritesFragment.favoriteFoods;
                    }
                    break;
                case MOSTUSED:
                    if (MostUsedFragment.mostUsedFoods != null) {
                        items = MostUsedFragment.mostUsedFoods;
                    }
                    break;
            }
        }
    }
}
