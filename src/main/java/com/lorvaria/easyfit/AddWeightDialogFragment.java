/*
 * Shows a dialog where the user types a current body weight, then converts it and saves it through
 * the hosting MainActivity. onAttach keeps the host. onViewCreated wires the views, picks the kg
 * or lbs label from MainActivity.unitSystem, loads the background image and opens the soft
 * keyboard, and onStart sizes the window. Pressing OK normalises and parses the text, turns
 * imperial input into kilograms, and saves it for ArcProgressFragment.currentDate. The dialog is
 * dismissed only when no error was counted.
 */
package com.lorvaria.easyfit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

public class AddWeightDialogFragment extends android.support.v4.app.DialogFragment implements View.OnClickListener{
    private MainActivity activity;
    private ImageView myMainPageIV;
    private EditText weightET;

    @Override
 public void onAttach(Context context){
     super.onAttach(context);

     // The cast requires the host to be MainActivity; any other host throws ClassCastException
     // here, and every later call relies on this field.
     activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the layout is inflated and the dialog
        // content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.addncurrentweight, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        myMainPageIV=view.findViewById(R.id.iv_mainPage);
        weightET=view.findViewById(R.id.weight_value);
        TextView kgLbsTV=view.findViewById(R.id.txt_gkg_lbs);

        Button cwButton=view.findViewById(R.id.btn_Ok);
        if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) kgLbsTV.setText(activity.getString(R.string.lbs));
        else kgLbsTV.setText(activity.getString(R.string.kg));
        cwButton.setOnClickListener(this);
        updatePhoto();
        // Focus goes to the weight field first so the forced keyboard types into it; any failure
        // here is only logged, and the dialog still works without a keyboard.
        try {
            weightET.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            assert imm != null;
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Gets photo from MainActivity and updates UI
     *
     */
    private void updatePhoto(){
        // The drawable id is preferred. When getBackgroundDrawableId returns -666 the color id is
        // tried, and if that is also -666 the image keeps its layout default.
        try {
            int photo = activity.getBackgroundDrawableId();
            if (photo != -666) myMainPageIV.setImageResource(photo);
            else {
                photo = activity.getBackgroundColorId();
                if (photo != -666) myMainPageIV.setImageResource(photo);
            }
        } catch (Exception e){e.printStackTrace();}
    }

    public void onClick(View v) {
        int errorsCount=0;
        switch (v.getId()){
            case R.id.btn_Ok:
                String weight=weightET.getText().toString();
                // Commas are read as decimal points, so "1,5" becomes "1.5".
                weight=weight.replace(",", ".");

                if (weight.length()>0) // Change "xxx." (like 150.) to "xxx" (like 150)
                    if (weight.charAt(weight.length()-1)=='.') weight=weight.substring(0, weight.length()-1);

                if (weight.equals("") || weight.length()<1){
                    weightET.setError(activity.getString(R.string.errMsg_validWeight));
                    errorsCount++;
                }
                // A parse failure leaves weightF at 0 and counts an error, so nothing is saved and
                // the dialog stays open.
                float weightF=0;
                try {
                    weightF=Float.valueOf(weight);
                } catch (NumberFormatException nfe){
                    nfe.printStackTrace();
                    weightET.setError(activity.getString(R.string.errMsg_validWeight));
                    errorsCount++;
                }

                String indicator=activity.getString(R.string.kg);

                // Imperial input is read as pounds and divided by 2.2, so 165 becomes 75.0; the
                // stored value is kilograms while the toast label says lbs.
                if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                    weightF= (float) (weightF/2.2);
                    indicator=activity.getString(R.string.lbs);
                }

                if (errorsCount==0) {
                    activity.saveWeightEntry(ArcProgressFragment.currentDate, String.valueOf(weightF), true);
                    // The toast shows the typed text rather than the converted value, cut to its
                    // first four characters by %.4s, so 72.35 appears as 72.3.
                    Toast.makeText(activity, activity.getString(R.string.currentWeight)+" "+String.format("%.4s", weight)+" "+indicator+" "+activity.getString(R.string.added), Toast.LENGTH_LONG).show();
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
                int height = MainActivity.dpToPx(400);
                // The window exists by onStart, so setLayout can be applied here; width -1 is
                // MATCH_PARENT, so the dialog spans the screen width with a fixed height.
                Window window = dialog.getWindow();
                assert window != null;
                window.setLayout(-1, height); // Whatever height-400 equals in pixels for the window that was created
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
