/*
 * Shows the shared favourites list as icon buttons with a name label. Each entry is a
 * comma-separated record whose first field is the name. getItemCount sorts that list in place by
 * name before returning its size, so bind and click handlers, which index the same list by adapter
 * position, see the sorted order. Names found in the ingredient list get the theme accent color
 * and all others a muted text color. Icons come from the stored favourite record's image field
 * when it resolves. A tap passes the position to the owning fragment to open its options, and a
 * long press opens a category dialog for the name.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.Collections;
import java.util.Comparator;

import yuka.compteur.calories.R;

class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.FavouriteViewHolder> {
    private LayoutInflater inflater;
    /**
     * Host activity; supplies colors, drawables and the fragment manager for the long-press
     * dialog.
     */
    private MainActivity activity;
    /**
     * Owning fragment; receives the tapped position.
     */
    private FavouriteFoodFragment favouritesFragment;

    FavouritesAdapter(Context context, FavouriteFoodFragment favouritesFragment) {
        inflater = LayoutInflater.from(context);
        // Throws ClassCastException unless the context is a MainActivity.
        activity = (MainActivity) context;
        this.favouritesFragment = favouritesFragment;
    }

    @Override
    public FavouritesAdapter.FavouriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_row_favouriteitem, parent, false);
        return new FavouritesAdapter.FavouriteViewHolder(view);
    }

    public void onBindViewHolder(FavouritesAdapter.FavouriteViewHolder holder, int position) {
        try {
            //animate in
            AnimationUtils.animateItemEntrance(holder);

            String[] pieces = FavouriteFoodFragment.favourites.get(position).split(",");

            //button definitions
            holder.button.setText(pieces[0]);
            // The button carries the name as text but draws it transparent, so only nameView's
            // label is visible.
            holder.button.setTextColor(Color.TRANSPARENT);

            //name view
            holder.nameView.setText(pieces[0]);

            //determining if the item is custom and changing the textcolor in that case
            if (FoodDataLoader.ingredientList.containsKey(pieces[0])) {
                // The accent color from resources is the default. On API level 21 and up, the
                // theme's colorAccent replaces it unless getThemeColor returns -77.
                int green = android.support.v4.content.ContextCompat.getColor(activity, R.color.colorAccent);
                int lightGreen = green;
                if (Build.VERSION.SDK_INT >= 21) {
                    int matGreen = activity.getThemeColor(R.attr.colorAccent);
                    if (matGreen != -77)
                        lightGreen = matGreen;
                }
                holder.nameView.setTextColor(lightGreen);
            } else
                holder.nameView.setTextColor(android.support.v4.content.ContextCompat.getColor(activity, R.color.textColor_Op160));


            //this methods shows the icons for the favourite items
            if (FoodDataLoader.favouriteRecords.containsKey(pieces[0])) {
                // The icon key is taken from the stored favourite record, not from the list entry,
                // and is only read when the list entry itself has eight fields; index 7 holds the
                // image name.
                String record = FoodDataLoader.favouriteRecords.get(pieces[0]);
                String imageString = "";
                if (pieces.length == 8) {
                    imageString = record.split(",")[7];
                }


                // A positive id from imageResources selects that drawable. Otherwise the default
                // love icon is used, as it is for names with no favourite record.
                int resourceId = 0;
                if (FoodDataLoader.imageResources.containsKey(imageString))
                    resourceId = FoodDataLoader.imageResources.get(imageString);

                Drawable drawable;

                if (resourceId > 0)
                    drawable = android.support.v4.content.ContextCompat.getDrawable(activity, resourceId);
                else
                    drawable = android.support.v4.content.ContextCompat.getDrawable(activity, R.drawable.love);

                holder.button.setBackground(drawable);
            } else
                holder.button.setBackground(android.support.v4.content.ContextCompat.getDrawable(activity, R.drawable.love));
        } catch (Exception e) {
            // Failures while parsing or loading are logged and leave the row partly bound.
            e.printStackTrace();
        }
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        int size = 0;

        try {
            if (FavouriteFoodFragment.favourites != null) {
                // Sorts in place on every count request, comparing only the text before the first
                // comma and ignoring case. For example, "apple,..." sorts before "Banana,..."
                // because "apple" is less than "banana".
                Collections.sort(FavouriteFoodFragment.favourites, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        String x1 = (String) o1;
                        String x2 = (String) o2;
                        // Overload resolution picks the String version below, so this call does
                        // not recurse.
                        return compare(x1, x2);
                    }

                    public int compare(String x1, String x2) {
                        x1 = x1.split(",")[0];
                        x2 = x2.split(",")[0];

                        return x1.compareToIgnoreCase(x2);
                    }
                });


                // A null list, or any failure while sorting, yields zero.
                size = FavouriteFoodFragment.favourites.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * The holder itself handles both the tap and the long press on the button.
     */
    class FavouriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView nameView;
        private Button button;

        FavouriteViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.txtView_btnName);
            button = (Button) itemView.findViewById(R.id.btnFoodItem);

            button.setOnClickListener(this);
            button.setOnLongClickListener(this);
        }

        /**
         * Plays a bounce on the tapped button, then lets the fragment open options for the entry
         * at this position.
         */
        @Override
        public void onClick(View v) {
            try {
                //animation
                AnimationUtils.bounceVertically(v);

                //passing the position to the fragment to open the item options
                favouritesFragment.openFavouriteOptions(getAdapterPosition());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean onLongClick(View view) {
            try {
                // The name is re-read from the list at the current adapter position rather than
                // from the button text.
                String tempItem = FavouriteFoodFragment.favourites.get(getAdapterPosition()).split(",")[0];

                //skip items without a name
                if (tempItem == null || tempItem.equals(""))
                    return true;

                //dialog for special category
                Bundle bundle = new Bundle();
                // The dialog receives only the name, under "buttonName".
                bundle.putString("buttonName", tempItem);

                FoodCategoryDialog dialog = new FoodCategoryDialog();
                dialog.setArguments(bundle);

                dialog.show(activity.getSupportFragmentManager(), "AddToSpecialCategory_Dialog");

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returning true marks the long press as consumed, so no ordinary click follows it;
            // the early return for an empty name also returns true.
            return true;
        }

    }
}
