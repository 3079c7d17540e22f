package com.lorvaria.easyfit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
 * Adapter showing the entries of StatsMainFragment.dayList as food buttons
 */
class RecentFoodAdapter extends RecyclerView.Adapter<RecentFoodAdapter.RecentFoodViewHolder> {

    private LayoutInflater inflater;
    private MainActivity activity;

    RecentFoodAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        activity = (MainActivity) context;
    }

    @Override
    public RecentFoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_row_searchfooditem, parent, false);
        return new RecentFoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecentFoodViewHolder holder, int position) {
        try {
            //animate every new item
            AnimationUtils.animateItemEntrance(holder);
            // An entry is either a bare name or a comma-separated record whose first field is the
            // name. Either way that name becomes the button text, the label and the lookup key.
            String foodItem = StatsMainFragment.dayList.get(position);
            String[] temp = foodItem.split(",");
            if (temp.length>1) {
                foodItem = temp[0];
            }
            //add text to the the current View
            holder.button.setText(foodItem);
            holder.button.setTextColor(Color.TRANSPARENT); //make the Button text invisible so we can show a form overlay instead
            holder.labelView.setText(foodItem); //add text to overlay

            //set color of label text if the item is a favourite
            if (FoodDataLoader.favouriteRecords.containsKey(foodItem)) { //check if recent item was tagged as favourite
                @ColorInt int color = ContextCompat.getColor(activity,R.color.colorAccent);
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
            if (FoodDataLoader.imageResources.containsKey(foodItem)) {
                int value = FoodDataLoader.imageResources.get(foodItem); //get resource id
                imageResID = value;
            } else {
                // Unlike SearchFoodAdapter, the fallback image key is read from field 7 of this
                // entry itself, not from favouriteRecords. Only eight-field entries have one.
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
        // No list means no rows.
        if (StatsMainFragment.dayList != null) {
            return StatsMainFragment.dayList.size();
        } else {
            return 0;
        }
    }

    //ViewHolder implementation
    class RecentFoodViewHolder extends RecyclerView.ViewHolder {
        private TextView labelView;
        private Button button;

        RecentFoodViewHolder(View view) {
            super(view);
            labelView = (TextView) view.findViewById(R.id.txtView_btnName);
            button = (Button) view.findViewById(R.id.btnFoodItem);
            // One listener instance handles both click and long click for this button.
            FoodButtonListener listener = new FoodButtonListener(activity);
            button.setOnClickListener(listener);
            button.setOnLongClickListener(listener);
        }
    }
}
