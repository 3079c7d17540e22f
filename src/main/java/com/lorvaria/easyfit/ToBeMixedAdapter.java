/*
 * Shows the foods queued for mixing, kept in the static list MainActivity.toBeMixed, as picture
 * buttons, and reports taps to MixFoodFragment. Each entry is a comma string whose first field is
 * the name and whose second field is an integer drawable resource id. Binding splits the entry to
 * set the label and the background, while a tap passes the whole unsplit entry to showWeightInput
 * with false.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import yuka.compteur.calories.R;

class ToBeMixedAdapter extends RecyclerView.Adapter<ToBeMixedAdapter.ToBeMixedViewHolder> {

    private LayoutInflater inflater;
    private MainActivity activity;
    /**
     * The fragment whose showWeightInput receives the tapped entry.
     */
    private MixFoodFragment listener;

    ToBeMixedAdapter(Context context, MixFoodFragment fragment) {
        inflater = LayoutInflater.from(context);
        activity = (MainActivity) context;
        listener = fragment;
    }

    @Override
    public void onBindViewHolder(ToBeMixedViewHolder holder, int position) {
        try {
            AnimationUtils.animateItemEntrance(holder);
            String foodItem = MainActivity.toBeMixed.get(position).split(",")[0];
            // For "Rice,123" the name is "Rice" and the background resource is 123. A non-numeric
            // second field throws before any text is set, and the catch leaves the row unbound.
            int backgroundImage = Integer.valueOf(MainActivity.toBeMixed.get(position).split(",")[1]);
            holder.button.setText(foodItem);
            // The text is drawn transparent, so the button keeps its text but only labelView shows
            // it.
            holder.button.setTextColor(Color.TRANSPARENT);
            holder.labelView.setText(foodItem);
            // The second field is used directly as the resource id, so it must name an existing
            // drawable.
            holder.button.setBackgroundResource(backgroundImage);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ToBeMixedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_row_tobemixed, parent, false);
        return new ToBeMixedViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (MainActivity.toBeMixed != null) {
            return MainActivity.toBeMixed.size();
        } else {
            return 0;
        }
    }

    //ViewHolder implementation
    class ToBeMixedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView labelView;
        private Button button;

        ToBeMixedViewHolder(View view) {
            super(view);
            labelView = (TextView) view.findViewById(R.id.txtView_btnName);
            button = (Button) view.findViewById(R.id.btnFoodItem);
            button.setOnClickListener(this);
        }

        @Override public void onClick(View v) {
            try {

                // The full entry, not just the name, is passed on. A position of -1 throws and is
                // caught, so the tap is ignored.
                String tag = MainActivity.toBeMixed.get(getAdapterPosition());
                listener.showWeightInput(tag,false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
}
