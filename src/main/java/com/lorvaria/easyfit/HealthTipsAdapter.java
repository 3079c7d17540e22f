/*
 * Feeds a RecyclerView of health tips, each row showing a sentence and a button whose background
 * is an icon. Both lists come from string-array resources. HealthTipSentences gives the text, and
 * HealthTipItems gives, at the same index, the name of a drawable that is looked up at bind time.
 * RecyclerView's create and bind callbacks delegate to inflateViewHolder and bindRow.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import yuka.compteur.calories.R;

class HealthTipsAdapter extends RecyclerView.Adapter<HealthTipsAdapter.HealthTipViewHolder> {

    /**
     * Static, so all instances share these lists and each new adapter reloads them for all
     * instances.
     */
    private static List<String> healthTips, healthIcons;
    private LayoutInflater inflater;
    private MainActivity activity;

    HealthTipsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        activity = (MainActivity) context;
        loadData();
    }

    /**
     * Loads the data in to @healthTips and @healthIcons
     */
    private void loadData() {
        healthTips = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.HealthTipSentences)));
        healthIcons = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.HealthTipItems)));
    }

    @Override
    public HealthTipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(HealthTipViewHolder holder, final int position) {
        bindRow(holder, position);
    }

    public HealthTipViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_row_healthtips, parent, false);
        return new HealthTipViewHolder(view);
    }

    public void bindRow(HealthTipViewHolder holder, final int position) {
        try {
            // Only healthTips is bounds-checked. If healthIcons is shorter, get throws, the
            // exception is logged, and the row keeps its new text but its previous icon.
            if (healthTips != null && healthTips.size() > position) {
                holder.tipView.setText(healthTips.get(position));
                String icon = healthIcons.get(position);
                // getIdentifier resolves the icon name to a drawable id in this package and
                // returns 0 when no drawable has that name, so an unknown name falls back to
                // R.drawable.love.
                int id = activity.getResources().getIdentifier(icon, "drawable", activity.getPackageName());
                Drawable drawable;
                if (id > 0)
                    drawable = android.support.v4.content.ContextCompat.getDrawable(activity, id);
                else
                    drawable = android.support.v4.content.ContextCompat.getDrawable(activity, R.drawable.love);
                holder.iconButton.setBackground(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows healthTips only.
        return healthTips != null ? healthTips.size() : 0;
    }

    class HealthTipViewHolder extends RecyclerView.ViewHolder {
        TextView tipView;
        Button iconButton;

        HealthTipViewHolder(View itemView) {
            super(itemView);

            tipView = itemView.findViewById(R.id.tv_healthTip);
            iconButton = itemView.findViewById(R.id.btn_healthIcon);
        }

    }
}
