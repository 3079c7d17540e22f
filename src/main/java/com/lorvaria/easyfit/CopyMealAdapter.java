/*
 * Lists the foods already chosen for copying as image buttons with name and weight, and reads rows
 * from the shared static list MainActivity.foodsSelectedToCopy. The rows use the same
 * comma-separated layout as the list of foods that can be copied: name at index 0 and grams at
 * index 2. Tapping a row asks the CopyFoodListener to take that row string out of the copy list
 * and then to rebuild the added list. As a result, tapping moves an entry back out of the
 * selection, while the listener alone changes the shared lists.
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

class CopyMealAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private MainActivity activity;
    private CopyFoodListener listener;

    CopyMealAdapter (Context context, CopyFoodListener listener) {
        inflater = LayoutInflater.from(context);
        // The host context has to be a MainActivity, because the cast fails otherwise; it is used
        // for the unit and label strings.
        activity = (MainActivity)context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CopyMealViewHolder)holder, position);
    }

    class CopyMealViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameText;
        private TextView weightText;
        private Button itemButton;

        CopyMealViewHolder(View itemView) {
            super(itemView);
            weightText = (TextView)itemView.findViewById(R.id.tv_foodWeight);
            nameText = (TextView)itemView.findViewById(R.id.txtView_btnName);
            itemButton = (Button)itemView.findViewById(R.id.btnFoodItem);
            itemButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Skips the tap when the holder has no current adapter position, as happens during
            // removal animations or before a pending change has been laid out.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The position indexes foodsSelectedToCopy, the list this adapter binds from, so the
            // removed entry is the one on the tapped button.
            listener.removeFromCopyList(MainActivity.foodsSelectedToCopy.get(position));
            listener.setupAddedList();
        }
    }

    public void bindItem(CopyMealViewHolder holder, int position) {
        try {
            // When no built-in image or custom picture name matches, the button shows
            // R.drawable.love.
            int pictureId = R.drawable.love;
            AnimationUtils.animateItemEntrance(holder);

            String item;
            item = MainActivity.foodsSelectedToCopy.get(position);
            String[] Foodvalues = item.split(",");
            String name = Foodvalues[0];
            if (FoodDataLoader.imageResources.containsKey(name)) {
                pictureId = FoodDataLoader.imageResources.get(name);
            } else if (FoodDataLoader.favouriteRecords.containsKey(name)) {
                // Custom foods without a built-in image are looked up as records, and their picture
                // name is field 7 when at least 8 fields exist.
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
            Double thisFoodValue1;
            weight = Foodvalues[2];
            // stored weights are in grams, converted to ounces for imperial units
            if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                thisFoodValue1 = Double.valueOf(Foodvalues[2]);
                thisFoodValue1 /= 28.35;
                weight = String.format("%.4s", thisFoodValue1);
            }
            // A whole value such as 200.0 loses its .0 here. If truncation leaves a trailing dot,
            // as with 100. from 2835 g, the following check strips that dot.
            weight = weight.replaceAll("\\.0$", "");
            if (weight.length()>0 && weight.charAt(weight.length()-1)=='.') {
                weight = weight.replace(".", "");
            }
            if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                weight = weight + " " + activity.getString(R.string.oz);
            } else {
                weight = weight + " " + activity.getString(R.string.g);
            }

            holder.nameText.setText(name);
            holder.weightText.setText(weight);
            holder.itemButton.setBackgroundResource(pictureId);
        } catch (Exception e) {
            // Exceptions from a short row or an unparsable weight are only printed, and since the
            // views are set at the end, the holder keeps whatever it displayed before.
            e.printStackTrace();
        }
    }

    public CopyMealViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.rv_row_copyfooditem, parent, false);
        return new CopyMealViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return MainActivity.foodsSelectedToCopy != null ? MainActivity.foodsSelectedToCopy.size() : 0;
    }
}
