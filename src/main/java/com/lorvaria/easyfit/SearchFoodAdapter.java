package com.lorvaria.easyfit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import yuka.compteur.calories.R;

/**
 * Recyclerview adapter to display recent foods items of the FoodSearchFragment
 */

class SearchFoodAdapter extends RecyclerView.Adapter<SearchFoodAdapter.SearchFoodViewHolder> {

    private LayoutInflater inflater;
    private MainActivity activity;


    SearchFoodAdapter(Context context) {
        inflater = LayoutInflater.from(context); //get layout inflater
        activity = (MainActivity) context; //get reference to activity
    }

    /**
     * Empty names do nothing. A name among the values of FoodDataLoader.displayNames opens the
     * built-in detail view; containsValue scans every value. Otherwise a favourite opens
     * AddCustomFoodFragment with its stored record. Any other name is ignored.
     */
    private void openFoodOptions(String foodItem) {
        if (!foodItem.equals("")) {
            if (FoodDataLoader.displayNames.containsValue(foodItem)) {
                activity.showFoodDetail(foodItem,true);

            } else  if (FoodDataLoader.favouriteRecords.containsKey(foodItem)) {
                String fav = FoodDataLoader.favouriteRecords.get(foodItem);
                Bundle args = new Bundle();
                args.putString("modifiedfoodItem_ADD_FAV", fav);
                args.putBoolean("showExtraOptions",false);
                args.putBoolean("ReopenRecentFoodFragment", true);
                AddCustomFoodFragment acff = new AddCustomFoodFragment();
                acff.setArguments(args);
                activity.showFragment(acff);
            }
        }
    }

    @Override
    public SearchFoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_row_searchfooditem, parent, false); //inflate xml
        return new SearchFoodViewHolder(view); //inflate Viewholder using the inflated xml
    }

    @Override
    public void onBindViewHolder(SearchFoodViewHolder holder, int position) {
        try {
            //animate every new item
            AnimationUtils.animateItemEntrance(holder);
            //add text to the the current View
            String foodItem = FoodSearchFragment.recentFoods.get(position); //get food item string for this position
            holder.button.setText(foodItem);
            holder.button.setTextColor(Color.TRANSPARENT); //make the Button text invisible so we can show a form overlay instead
            holder.labelView.setText(foodItem); //add text to overlay

            //set color of label text if the item is a favourite
            if (FoodDataLoader.favouriteRecords.containsKey(foodItem)) { //check if recent item was tagged as favourite
                @ColorInt int color = ContextCompat.getColor(activity,R.color.colorAccent);
                // Before Lollipop only the colorAccent resource is used and getThemeColor is never
                // called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //if possible apply themeColor to the text
                    int attrColor = activity.getThemeColor(R.attr.colorAccent);
                    if (attrColor != -77) { //could we retrieve colors from activity context?
                        color = attrColor; //overwrite the default color
                        holder.labelView.setTextColor(color);
                    } else {
                        holder.labelView.setTextColor(color);
                    }
                } else {
                    holder.labelView.setTextColor(color);
                }
            } else {
                //reset color for next bind, otherwise if a favourite was shown before the textcolor would not be reset
                @ColorInt int color = ContextCompat.getColor(activity,R.color.textColor_Op160);
                holder.labelView.setTextColor(color);
            }

            //get the resource id of the picture of this item
            int imageResID = 0;
            // The item's own image comes first. A favourite without one falls back to the image
            // key in field 7 of its eight-field record.
            if (FoodDataLoader.imageResources.containsKey(foodItem)) {
                int value = FoodDataLoader.imageResources.get(foodItem); //get resource id
                imageResID = value;

            } else if (FoodDataLoader.favouriteRecords.containsKey(foodItem)) {
                String str = FoodDataLoader.favouriteRecords.get(foodItem);
                String[] temp = str.split(",");
                if (temp.length == 8) {
                    String key = temp[7];
                    if (FoodDataLoader.imageResources.containsKey(key)) {
                        int value = FoodDataLoader.imageResources.get(key);
                        imageResID = value;
                    }
                }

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
        // number of rows = number of recent items -> if null set zero rows
        if (FoodSearchFragment.recentFoods != null) {
            return FoodSearchFragment.recentFoods.size();
        } else {
            return 0;
        }
    }

    //ViewHolder implementation
    class SearchFoodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView labelView;
        private Button button;

        SearchFoodViewHolder(View view) {
            super(view);
            labelView = (TextView) view.findViewById(R.id.txtView_btnName);
            button = (Button) view.findViewById(R.id.btnFoodItem);
            // Long clicks go to FoodButtonListener and short clicks to onClick below.
            button.setOnLongClickListener(new FoodButtonListener(activity));
            button.setOnClickListener(this);

        }

        //short click on the item -> open food options, long click -> handled by FoodButtonListener
        @Override
        public void onClick(View v) {
            //open the food selected item options if Button is pressed
                    try {
                        Button btn = (Button) v;
                        //get the item
                        String foodItem = btn.getText().toString();
                        openFoodOptions(foodItem);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


            }
    }
}
