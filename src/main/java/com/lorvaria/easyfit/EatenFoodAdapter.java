/*
 * Binds the eaten-food rows held in the static list ArcProgressFragment.foodList into card rows,
 * where each entry is a comma string of name, calories and grams. For each row it shows the weight
 * in grams or ounces depending on MainActivity.unitSystem. It scales per-100 g protein, carb and
 * fat values from the FoodDataLoader maps by the eaten weight. It picks a picture either directly
 * from FoodDataLoader.imageResources or through the eighth field of a favourite record. A tap on a
 * card, unless the fragment's hideDeleteConfirmation() returns true, sends that row's string to a
 * new EditFoodFragment shown by MainActivity. The item count and binding both read the same static
 * list, so the adapter keeps no copy of its own.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yuka.compteur.calories.R;

/**
 * An adapter to display eaten Items in the EatenFoodFragment
 */
class EatenFoodAdapter extends RecyclerView.Adapter<EatenFoodAdapter.EatenFoodViewHolder> {
    /**
     * Built from the context passed to the constructor and used to inflate one
     * rv_row_eatenfoodlist per new holder.
     */
    private LayoutInflater inflater;
    /**
     * The constructor casts the given Context, so anything other than a MainActivity throws
     * ClassCastException when the adapter is built.
     */
    private MainActivity activity;
    /**
     * Consulted on every card tap; when its hideDeleteConfirmation() returns true, the tap does
     * not open the editor.
     */
    private EatenFoodFragment gate;

    /**
     * Constructor
     * @param activity MainActivity
     */
    EatenFoodAdapter(Context activity, EatenFoodFragment gate){
        inflater = LayoutInflater.from(activity);
        this.activity = (MainActivity) activity;
        this.gate = gate;
    }

    /**
     * Passes the raw row string, for example "Apple,52,150", under the key "modifiedfoodItem", so
     * the edit fragment receives the whole entry rather than just the name.
     */
    private void openFoodDetail(String foodItem) {
        Bundle args = new Bundle();
        args.putString("modifiedfoodItem", foodItem);
        EditFoodFragment eff = new EditFoodFragment();
        eff.setArguments(args);
        activity.showFragment(eff);
    }

    /**
     * Inflates the row layout from xml when needed
     */
    @Override
    public EatenFoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView; the parent only supplies layout
        // params.
        View view = inflater.inflate(R.layout.rv_row_eatenfoodlist, parent, false);
        return new EatenFoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EatenFoodViewHolder holder, int position) {
        try {
            // Rows come from the static ArcProgressFragment.foodList, indexed by the bound position.
            // The size check skips positions past the end. Anything else thrown while binding is
            // caught at the bottom of this method.
            if (ArcProgressFragment.foodList != null && ArcProgressFragment.foodList.size() > position) {
                String foodItem = ArcProgressFragment.foodList.get(position);
                // Fields by index are 0 the name, 1 the calories and 2 the weight in grams; a name
                // that contains a comma splits into more fields.
                String[] temp = foodItem.split(",");

                // Rows with any other field count skip the text below but still go on to the macro
                // and picture steps.
                if (temp.length == 3) {
                    holder.nameView.setText(temp[0]);
                    holder.caloriesView.setText(String.valueOf(temp[1]));
                    // "%.5s" cuts the weight string to five characters without rounding, so
                    // "150.000" shows as "150.0".
                    holder.gramsView.setText(String.format("%.5s", temp[2]));
                    // Only one unit stays visible: imperial hides the gram value and its label,
                    // and any other unit system hides the ounce value and its label.
                    if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                        holder.gramsView.setVisibility(View.INVISIBLE);
                        holder.gramsLabelView.setVisibility(View.INVISIBLE);
                    } else {
                        holder.ouncesView.setVisibility(View.INVISIBLE);
                        holder.ozLabelView.setVisibility(View.INVISIBLE);
                    }
                    double ounces = 0;
                    try {
                        // Grams divided by 28.35 gives ounces; "150" gives 5.291..., which "%.4s"
                        // below cuts to "5.29". A non-numeric weight leaves ounces at 0, shown as
                        // "0.0".
                        ounces = Double.valueOf(temp[2]) / 28.35;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    holder.ouncesView.setText(String.format("%.4s", ounces));

                }
                // Carbs and fat are then read with the same key; a missing entry in either map
                // unboxes null, and the resulting exception goes to the outer catch.
                if (FoodDataLoader.proteinPer100g.containsKey(temp[0])) {
                    float first = FoodDataLoader.proteinPer100g.get(temp[0]);
                    // Each per-100 g value is scaled by weight/100: 20 per 100 g with "150" grams
                    // gives 150 / 100 * 20 = 30.0, shown as "30.0". A non-numeric weight throws
                    // here and ends the bind before the picture is set.
                    first = Float.valueOf(temp[2]) / 100 * first;
                    float second = FoodDataLoader.carbsPer100g.get(temp[0]);
                    second = Float.valueOf(temp[2]) / 100 * second;
                    float third = FoodDataLoader.fatPer100g.get(temp[0]);
                    third = third * (Float.valueOf(temp[2]) / 100);

                    holder.proteinView.setText(String.format("%.4s", first));
                    holder.carbView.setText(String.format("%.4s", second));
                    holder.fatView.setText(String.format("%.4s", third));

                }
                // Zero means no picture was found, and the check below then falls back to the
                // default drawable.
                int imageResID = 0;
                if (FoodDataLoader.imageResources.containsKey(temp[0])) {
                    int value = FoodDataLoader.imageResources.get(temp[0]);
                    imageResID = value;

                } else if (FoodDataLoader.favouriteRecords.containsKey(temp[0])) {
                    String str = FoodDataLoader.favouriteRecords.get(temp[0]);
                    String[] temp1 = str.split(",");
                    if (temp1.length == 8) {
                        String key = temp1[7];
                        if (FoodDataLoader.imageResources.containsKey(key)) {
                            int value = FoodDataLoader.imageResources.get(key);
                            imageResID = value;
                        }
                    }


                }
                //just in case we could not determine the image source
                Drawable drawable;
                if (imageResID > 0) {
                    drawable = ContextCompat.getDrawable(activity, imageResID);
                } else {
                    drawable = ContextCompat.getDrawable(activity, R.drawable.love);
                }

                // Setting the background on every bind replaces the picture left by whichever row
                // the holder showed before.
                holder.pictureButton.setBackground(drawable);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 rows for a null list, matching the null guard in onBindViewHolder.
     */
    @Override public int getItemCount() {
        if (ArcProgressFragment.foodList != null ) {
            return ArcProgressFragment.foodList.size();
        } else {
            return 0;
        }}

    /**
     * Class to cache the references to the row
     */
    class EatenFoodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Views are looked up once per holder; the card's root layout, not the picture button,
         * receives taps.
         */
        RelativeLayout rootLayout;
        TextView nameView, gramsView, ouncesView, gramsLabelView, ozLabelView, proteinView, carbView, fatView, caloriesView;
        Button pictureButton;

        /**
         * Constructor
         * @param view the inflated view from xml
         */
        EatenFoodViewHolder(View view) {
            super(view);
            rootLayout = (RelativeLayout) view.findViewById(R.id.rl_card);
            // The holder listens on the whole card, so a tap anywhere on the row reaches onClick.
            rootLayout.setOnClickListener(this);
            nameView = (TextView) view.findViewById(R.id.textview_row_name);
            gramsView = (TextView) view.findViewById(R.id.textview_row_grams);
            ouncesView = (TextView) view.findViewById(R.id.textview_row_ounces);
            gramsLabelView = (TextView) view.findViewById(R.id.textview_row_g);
            ozLabelView = (TextView) view.findViewById(R.id.textview_row_oz);
            proteinView = (TextView) view.findViewById(R.id.tv_proteinGrams);
            carbView = (TextView) view.findViewById(R.id.tv_carbGrams);
            fatView = (TextView) view.findViewById(R.id.tv_fatGrams);
            pictureButton = (Button) view.findViewById(R.id.btnFoodPicListItem);
            caloriesView = (TextView) view.findViewById(R.id.textview_row_calories);
        }

        @Override
        public void onClick(View v) {
            //open the edit fragment for this item unless the fragment blocks clicks
            try {
                // The fragment can suppress clicks through hideDeleteConfirmation(). The list is read
                // again at click time, so a position of -1 or a list that changed size throws, and
                // the exception is swallowed here.
                if (!gate.hideDeleteConfirmation()) {
                    openFoodDetail(ArcProgressFragment.foodList.get(getAdapterPosition()));
                }
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
    }

}
