/*
 * Shows a dialog for editing how much water one click adds and the daily water goal, and reports
 * the result to the WaterTrackerFragment set as its target fragment. onViewCreated fills both
 * fields from WaterTrackerFragment.mlPerClick and MainActivity.dailyWaterGoal, converting them to
 * fluid ounces when MainActivity.unitSystem matches the imperial string. On save, both fields are
 * checked and parsed, converted back to millilitres if needed, and passed to listener.editAmount
 * before the dialog closes. setTargetFragment must be called before the dialog is shown, or
 * listener ends up null.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import yuka.compteur.calories.R;

public class ChosenAmountDialogFragment extends DialogFragment implements View.OnClickListener {

    private MainActivity activity;
    private EditText amountInput, waterGoalInput;
    private WaterTrackerFragment listener;
    private ImageView imageView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
        // The object from getTargetFragment() must be a WaterTrackerFragment, or this cast throws
        // ClassCastException.
        listener = (WaterTrackerFragment) getTargetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dlg_chosen_amount, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        amountInput = (EditText) view.findViewById(R.id.et_amount);
        waterGoalInput = (EditText) view.findViewById(R.id.et_waterGoal);
        imageView = (ImageView) view.findViewById(R.id.iv_mainPage);


        TextView tv_unit1 = (TextView) view.findViewById(R.id.tv_unit);
        TextView tv_unit2 = (TextView) view.findViewById(R.id.tv_unit_2);

        ((Button) view.findViewById(R.id.btn_cancel_4)).setOnClickListener(this);
        ((Button) view.findViewById(R.id.btn_save)).setOnClickListener(this);

        String unit = activity.getString(R.string.ml);
        float amount = WaterTrackerFragment.mlPerClick;
        float waterGoal = MainActivity.dailyWaterGoal;
        // A null unitSystem leaves both values in millilitres.
        if (MainActivity.unitSystem != null) {
            if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                // millilitres to fluid ounces
                amount *= 0.033814f;
                // Worked example: 250 ml per click is shown as 8.4535, and a 3000 ml goal as
                // 101.442.
                waterGoal *= 0.033814f;
                unit = activity.getString(R.string.ounces);
            }
        }
        // String.valueOf on a float always writes a decimal point, so 250 is shown as "250.0".
        amountInput.setText(String.valueOf(amount));
        waterGoalInput.setText(String.valueOf(waterGoal));
        tv_unit1.setText(unit);
        tv_unit2.setText(unit);

        updateImage();
    }

    private void updateImage() {
        try {
            // -666 marks that no image is available
            int drawableId = activity.getBackgroundDrawableId();

            if (drawableId != -666) {
                imageView.setImageResource(drawableId);
            } else {
                drawableId = activity.getBackgroundColorId();
                if (drawableId != -666) {
                    imageView.setImageResource(drawableId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_4:
                dismiss();
                break;

            case R.id.btn_save:
                String originalAmount = amountInput.getText().toString();
                String originalWaterGoal = waterGoalInput.getText().toString();
                // These starting values only give the variables a definite assignment. Whenever a
                // parse fails, errorNumber is above zero, so these values are never passed to
                // editAmount.
                float cleanedAmount = 100f;
                float cleanedWaterGoal = 3000f;
                int errorNumber = 0;

                if (originalAmount.equals("") || originalAmount.length() < 1) {
                    errorNumber++;
                    amountInput.setError(activity.getString(R.string.err_invalidValue));
                }

                if (originalWaterGoal.equals("") || originalWaterGoal.length() < 1) {
                    errorNumber++;
                    waterGoalInput.setError(activity.getString(R.string.err_invalidValue));
                }

                // parsedInput tracks which field is being parsed, so the catch marks the right
                // one. "abc" in the amount fails at the first valueOf while parsedInput is still
                // amountInput. A bad goal fails after parsedInput has moved to waterGoalInput.
                EditText parsedInput = amountInput;
                try {
                    cleanedAmount = Float.valueOf(originalAmount);
                    parsedInput = waterGoalInput;
                    cleanedWaterGoal = Float.valueOf(originalWaterGoal);

                    // fluid ounces back to millilitres
                    if (MainActivity.unitSystem != null
                            && MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                        // Dividing by the same factor undoes the display conversion, so 8.4535 oz
                        // becomes about 250 ml; float rounding may leave a small difference.
                        cleanedAmount /= 0.033814f;
                        cleanedWaterGoal /= 0.033814f;
                    }
                } catch (Exception e) {
                    errorNumber++;
                    parsedInput.setError(activity.getString(R.string.err_invalidValue));
                    e.printStackTrace();
                }

                if (errorNumber == 0) {
                    // dismiss() is reached only after a successful editAmount. On any error the dialog
                    // is left as is, with the field errors shown.
                    listener.editAmount(cleanedAmount, cleanedWaterGoal);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            Dialog dialog = getDialog();

            if (dialog != null) {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The window is full width with a fixed height from dpToPx(400f). A null window
                // throws at setLayout and is caught below.
                int height = MainActivity.dpToPx(400f);
                assert dialog.getWindow() != null;
                dialog.getWindow().setLayout(width, height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
