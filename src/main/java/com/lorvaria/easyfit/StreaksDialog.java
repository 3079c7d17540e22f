/*
 * Shows the current streak, best streak and percentage strings passed in its arguments, with a
 * trophy image taken from the host activity. Arguments are read in onCreateView, before
 * onViewCreated puts them on the views. The OK button dismisses the dialog, and onStart sizes its
 * window to full width and 500 dp high.
 */
package com.lorvaria.easyfit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import yuka.compteur.calories.R;

public class StreaksDialog extends DialogFragment implements View.OnClickListener {

    private ImageView mainPageImage;
    private MainActivity activity;

    private String currentStreakText;
    private String bestStreakText;
    private String streakPercentageText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a MainActivity; updateTrophyImage depends on it.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A window feature has to be requested before the dialog gets its content, so this comes
        // before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Bundle bundle = getArguments();
        if (bundle != null) {
            currentStreakText = bundle.getString("currentStreak");
            bestStreakText = bundle.getString("bestStreak");
            streakPercentageText = bundle.getString("percentage");
        }

        return inflater.inflate(R.layout.streaks_dialog, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        mainPageImage = v.findViewById(R.id.iv_mainPage);

        TextView cs = v.findViewById(R.id.tv_currentStreak);
        cs.setText(currentStreakText);

        TextView bs = v.findViewById(R.id.tv_bestStreak);
        bs.setText(bestStreakText);

        TextView sp = v.findViewById(R.id.tv_Percentage);
        sp.setText(streakPercentageText);

        Button btn_Ok = v.findViewById(R.id.btn_ok);
        btn_Ok.setOnClickListener(this);

        updateTrophyImage();
    }

    /**
     * Uses the activity's background drawable id; if that returns -666 it tries the background
     * color id. If that is -666 too, the layout's own image is left in place. A thrown error is
     * printed and the image stays unchanged.
     */
    private void updateTrophyImage() {

        try {

            int trophie = activity.getBackgroundDrawableId();

            if (trophie != -666) {
                mainPageImage.setImageResource(trophie);
            } else {
                trophie = activity.getBackgroundColorId();
                if(trophie != -666) {
                    mainPageImage.setImageResource(trophie);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                dismiss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            @SuppressWarnings("ConstantConditions") Dialog dialog = getDialog();
            if (dialog != null) {
                // The 500 is converted from dp to pixels and used as the window height, while the
                // width fills the parent.
                int width = MainActivity.dpToPx(500);
                assert dialog.getWindow() != null;
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, width);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
