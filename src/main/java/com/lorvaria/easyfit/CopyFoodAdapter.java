/*
 * Shows the foods that can still be copied as a list of image buttons, each with a name and a
 * weight, and reads every row straight from the shared static list
 * MainActivity.foodsAvailableToCopy. Each row string is comma separated, with the name at index 0
 * and the weight in grams at index 2. Tapping a row passes that row string to the
 * CopyFoodListener, which adds it to the copy list, and then asks the listener to rebuild the
 * added list. This adapter only reads the shared lists and leaves every change to the listener.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import yuka.compteur.calories.R;

class CopyFoodAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private MainActivity activity;
    private CopyFoodListener listener;

    CopyFoodAdapter(Context context, CopyFoodListener listener) {
        inflater = LayoutInflater.from(context);
        // The context must be a MainActivity or this cast throws; it supplies the unit-system
        // strings used in bindItem.
        activity = (MainActivity)context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CopyFoodViewHolder)holder, position);
    }

    class CopyFoodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameText;
        private TextView weightText;
        private Button itemButton;

        CopyFoodViewHolder(View itemView) {
            super(itemView);
            weightText = (TextView)itemView.findViewById(R.id.tv_foodWeight);
            nameText = (TextView)itemView.findViewById(R.id.txtView_btnName);
            itemButton = (Button)itemView.findViewById(R.id.btnFoodItem);
            itemButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is returned while the row is being removed or before a data change has
            // been laid out, and indexing the list then would fail or pick the wrong food.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The position indexes the same list that bindItem reads, so the row string passed on
            // is the one shown on this button.
            listener.addToCopyList(MainActivity.foodsAvailableToCopy.get(position));
            listener.setupAddedList();
        }
    }

    public void bindItem(CopyFoodViewHolder holder, int position) {
        try {
            // R.drawable.love stays as the picture when neither the food name nor a custom record
            // maps to an image.
            int pictureId = R.drawable.love;
            AnimationUtils.animateItemEntrance(holder);
            String item;
            item = MainActivity.foodsAvailableToCopy.get(position);
            String[] Foodvalues = item.split(",");
            String name = Foodvalues[0];
            if (FoodDataLoader.imageResources.containsKey(name)) {
                pictureId = FoodDataLoader.imageResources.get(name);
            } else if (FoodDataLoader.favouriteRecords.containsKey(name)) {
                // A custom food without a built-in image is looked up by name. Its picture name
                // sits at index 7, used only when the record has at least 8 fields.
                String customFood = FoodDataLoader.favouriteRecords.get(name);
                String[] customValues = customFood.split(",");
                if (customValues.length >= 8) {
                    String picName = customValues[7];
                    if (FoodDataLoader.imageResources.containsKey(picName)) {
                        pictureId = FoodDataLoader.imageResources.get(picName);
                    }
                }
            }
            String weight;
            weight = Foodvalues[2];
            // stored weights are in grams, converted to ounces for imperial units
            Double thisFoodValue1;
            // For 100 g the quotient is 3.5273..., and %.4s keeps only the first four characters
            // of its text, so the result is 3.52, truncated rather than rounded.
            if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                thisFoodValue1 = Double.valueOf(Foodvalues[2]);
                thisFoodValue1 /= 28.35;
                weight = String.format("%.4s", thisFoodValue1);
            }
            // Turns 150.0 into 150. For 2835 g the ounce text truncates to 100., and the next
            // check drops that trailing dot to give 100.
            weight = weight.replaceAll("\\.0$", "");
            if (weight.length() > 0 && weight.charAt(weight.length() - 1) == '.') {
                weight = weight.replace(".", "");
            }
            if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                weight = weight + " " + activity.getString(R.string.oz);
            } else {
                weight = weight + " " + activity.getString(R.string.g);
            }
            holder.weightText.setText(weight);
            holder.nameText.setText(name);
            holder.itemButton.setBackgroundResource(pictureId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CopyFoodViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.rv_row_copyfooditem, parent, false);
        return new CopyFoodViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return MainActivity.foodsAvailableToCopy != null ? MainActivity.foodsAvailableToCopy.size() : 0;
    }
}
