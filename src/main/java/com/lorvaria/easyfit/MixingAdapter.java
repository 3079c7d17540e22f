/*
 * Shows the foods currently in a mix as buttons with name and weight, taken from the shared static
 * list MainActivity.foodsInMixing. Each row string holds the name at index 0, a drawable resource
 * id at index 1 and the weight in grams at index 2. Tapping a row asks the owning MixFoodFragment
 * to open its weight input for that entry. The fragment updates the list, and this adapter only
 * reads it.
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

class MixingAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private MainActivity activity;
    private MixFoodFragment listener;

    MixingAdapter(Context context, MixFoodFragment listener) {
        inflater = LayoutInflater.from(context);
        // The context must be a MainActivity for this cast to succeed; it supplies the unit-system
        // strings.
        activity = (MainActivity)context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MixingViewHolder)holder, position);
    }

    class MixingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameText;
        private TextView weightText;
        private Button itemButton;

        MixingViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView)itemView.findViewById(R.id.txtView_btnName);
            weightText = (TextView)itemView.findViewById(R.id.tv_foodWeight);
            itemButton = (Button)itemView.findViewById(R.id.btnFoodItem);
            itemButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder without a current position, for example while its row is being removed,
            // ignores the tap.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Passes the whole row string of the tapped entry, read from the same list bindItem
            // uses, together with the flag true.
            listener.showWeightInput(MainActivity.foodsInMixing.get(position), true);
        }
    }

    public void bindItem(MixingViewHolder holder, int position) {
        try {
            AnimationUtils.animateItemEntrance(holder);
            String item = MainActivity.foodsInMixing.get(position);
            String[] foodValues = item.split(",");
            String name = foodValues[0];
            // Unlike the other food lists, the picture comes from the row itself: field 1 must
            // hold a resource id as a number, and anything else throws and is caught below.
            int pictureID = Integer.valueOf(MainActivity.foodsInMixing.get(position).split(",")[1]);
            String weight = foodValues[2];
            double thisFoodValue;
            // stored weights are in grams, converted to ounces for imperial units
            if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                thisFoodValue = Double.valueOf(foodValues[2]);
                // Example: 50 g gives 1.7636..., and %.4s keeps only 1.76, so the row reads 1.76
                // oz.
                thisFoodValue /= 28.35;
                weight = String.format("%.4s", thisFoodValue);
            }
            // 120.0 becomes 120, and a truncated value ending in a dot, such as 100. from 2835 g,
            // loses the dot in the next check.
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
            holder.itemButton.setBackgroundResource(pictureID);
        } catch (Exception e) {
            // A malformed row is only printed, and since the views are set last, the holder keeps
            // its previous contents.
            e.printStackTrace();
        }
    }

    public MixingViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.rv_row_inmixing, parent, false);
        return new MixingViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return MainActivity.foodsInMixing != null ? MainActivity.foodsInMixing.size() : 0;
    }
}
