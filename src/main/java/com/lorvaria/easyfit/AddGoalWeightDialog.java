/*
 * Asks for a goal weight, converts it to kilograms when the unit system is imperial and stores it
 * in SharedPreferences. It then switches the activity to WeightProgressFragment and closes. The
 * unit label, background and forced soft keyboard are set up once the view is created. onStart
 * sizes the dialog window to full width and a fixed height.
 */
package com.lorvaria.easyfit;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import yuka.compteur.calories.R;

public class AddGoalWeightDialog extends DialogFragment implements View.OnClickListener{

    private MainActivity activity;
    private EditText weightInput;
    private ImageView backgroundImage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires a MainActivity host; any other host makes the cast throw.
        activity=(MainActivity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // requestWindowFeature has to be called before the window's content is set, so the title
        // bar is removed here rather than in onViewCreated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);        //REQUEST NO TITLE
        return inflater.inflate(R.layout.addgoalweight_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backgroundImage = (ImageView) view.findViewById(R.id.iv_mainPage);
        weightInput = (EditText) view.findViewById(R.id.weight_value);
        TextView txtWeightUnit = (TextView) view.findViewById(R.id.txt_gkg_lbs);
        Button okBtn = (Button) view.findViewById(R.id.btn_Ok);

        if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
            txtWeightUnit.setText(activity.getString(R.string.lbs));
        } else
            txtWeightUnit.setText(activity.getString(R.string.kg));

        okBtn.setOnClickListener(this);
        applyBackground();

        try {
            //show virtual keyboard
            weightInput.requestFocus();
            InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            assert mgr != null;
            mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both a drawable id and a colour id are passed to setImageResource, the colour id only when
     * the drawable id is -666. When both are -666 the image is left as it is.
     */
    private void applyBackground(){
        try {
            //Set background
            int backgroundID = activity.getBackgroundDrawableId();
            if (backgroundID != -666) {
                backgroundImage.setImageResource(backgroundID);
            } else {
                backgroundID = activity.getBackgroundColorId();
                if (backgroundID != -666) {
                    backgroundImage.setImageResource(backgroundID);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Ok:
                // Commas are read as decimal points, and a trailing dot is dropped, so "1,80."
                // reads as 1.80.
                String weightStr = weightInput.getText().toString().replace(",", ".");

                if (weightStr != null && weightStr.length() > 0 && weightStr.charAt(weightStr.length() - 1) == '.') {
                    weightStr = weightStr.substring(0, weightStr.length() - 1);
                }
                int inputCheck = 0;
                if (weightStr.equals("") || weightStr.length() < 1) {
                    weightInput.setError(activity.getString(R.string.errMsg_validWeight));
                    inputCheck = 1;
                }

                // A non-empty value that does not parse fails inputCheck and is not stored.
                float weight = 0.0f;
                try {
                    weight = Float.valueOf(weightStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    weightInput.setError(activity.getString(R.string.errMsg_validWeight));
                    inputCheck = 1;
                }

                // The toast's unit follows the input unit, but the stored value is always
                // kilograms; for example, 154 lbs / 2.2 = 70 kg.
                String selectedWeightUnit = activity.getString(R.string.kg);
                if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                    //lbs / 2.2 = kg
                    weight = (float) (weight / 2.2);    //weight is ALWAYS stored in kg
                    selectedWeightUnit = activity.getString(R.string.lbs);
                }

                if (inputCheck == 0) {
                    // The goal is saved under chosenGoalWeight_2 in Weight_PreffFile. apply()
                    // writes it to disk asynchronously.
                    SharedPreferences goalWeightPrefPref = activity.getSharedPreferences("Weight_PreffFile", Context.MODE_PRIVATE);
                    SharedPreferences.Editor weightEditor = goalWeightPrefPref.edit();
                    // store goal weight
                    weightEditor.putFloat("chosenGoalWeight_2",weight);
                    weightEditor.apply();

                    // The toast repeats the typed text cut to four characters, so "72.55" is shown
                    // as "72.5".
                    Toast.makeText(activity, activity.getString(R.string.goal_weight) + " " + String.format("%.4s", weightStr) + " " + selectedWeightUnit + " " + getString(R.string.added), Toast.LENGTH_LONG).show();
                    activity.showFragment(new WeightProgressFragment());
                    dismiss();
                }
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The dialog is resized in onStart, once its window exists: full width, and a height
            // from MainActivity.dpToPx(300). Any failure is printed and the default size is kept.
            Dialog dialog = getDialog();
            if (dialog != null) {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = MainActivity.dpToPx(300);
                assert dialog.getWindow() != null;
                dialog.getWindow().setLayout(width, height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
