/*
 * Reads a goal waist value from a text field, stores it in centimetres under "goalWaist" in the
 * "Waist_PreffFile" preferences, confirms with a toast and switches the host to
 * WaistChartFragment. The host must be a MainActivity, because onAttach casts the context and
 * every later step reads strings, the unit system and background ids through that reference.
 * onViewCreated sets the unit label, wires the OK button, loads the background and opens the
 * keyboard. onStart then sizes the window.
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

// Lets the user enter the target waist line

public class EditWaistDialog extends DialogFragment implements View.OnClickListener {

    private ImageView backgroundImage;
    private EditText waistInput;

    private MainActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the dialog is attached to any other activity type.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // get rid of the title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        return inflater.inflate(R.layout.dlg_addgoalwaist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        waistInput = (EditText) view.findViewById(R.id.waist_value);
        TextView waistUnit = (TextView) view.findViewById(R.id.txt_cm_inch);
        Button okButton = (Button) view.findViewById(R.id.btn_Ok);
        backgroundImage = (ImageView) view.findViewById(R.id.iv_mainPage);

        // set unit symbol
        if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
            // The match is case-insensitive, and any unit system other than imperial gets the
            // centimetre label.
            waistUnit.setText(activity.getString(R.string.inches));
        } else {
            waistUnit.setText(activity.getString(R.string.cm));
        }

        okButton.setOnClickListener(this);

        loadBackgroundImage();

        // auto open keyboard
        try {
            // request focus and show keyboard
            waistInput.requestFocus();
            InputMethodManager imgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            assert imgr != null;
            // Any failure while forcing the keyboard open, such as a null manager, is caught and
            // printed, so the dialog still shows.
            imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBackgroundImage() {
        try {
            // load background image
            int bgrImg = activity.getBackgroundDrawableId();
            // -666 is treated as "no id". The code falls back to the colour id, and if that is
            // also -666 the image view keeps its layout default.
            if (bgrImg != -666) {
                backgroundImage.setImageResource(bgrImg);
            } else {
                // get default
                bgrImg = activity.getBackgroundColorId();
                if (bgrImg != -666) {
                    backgroundImage.setImageResource(bgrImg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Ok: {
                float waist = 0;

                // A comma is read as the decimal point, so "80,5" parses as 80.5.
                String waistS = waistInput.getText().toString().replace(",", ".");
                // Only one trailing dot is removed, so "80." becomes "80" before parsing.
                if (waistS.length() > 0 && waistS.charAt(waistS.length() - 1) == '.') {
                    waistS = waistS.substring(0, waistS.length() - 1);  // delete "." at the end
                }

                // The flag collects both checks. Empty input still reaches Float.valueOf, which
                // throws on "" and sets the same error again.
                boolean abort = false;

                // handle empty input
                if (waistS.equals("") || waistS.length() < 1) {
                    waistInput.setError(activity.getString(R.string.errMsg_validWaist));
                    abort = true;
                }

                try {
                    waist = Float.valueOf(waistS);
                } catch (NumberFormatException e) { // unsupported format, if string is empty and if there are special chars
                    e.printStackTrace();
                    waistInput.setError(activity.getString(R.string.errMsg_validWaist));
                    abort = true;
                }

                // let waist always be stored as centimeter
                String unit = activity.getString(R.string.cm);

                // check if using imperial system
                if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                    // inches -> cm
                    waist = (float) (waist * 2.54);
                    // The conversion runs even when aborting, which does no harm because nothing
                    // is saved then. Example: 32 inches becomes 81.28 cm.
                    unit = activity.getString(R.string.inches);
                }

                if (!abort) {
                    // valid
                    SharedPreferences prefs = activity.getSharedPreferences("Waist_PreffFile", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();

                    editor.putFloat("goalWaist", waist);
                    editor.apply();

                    // The toast shows the typed text, not the converted value, cut to four
                    // characters by %.4s. For example, "81.28" shows as "81.2".
                    Toast.makeText(activity, activity.getString(R.string.target_waist) + " " + String.format("%.4s", waistS) + " " + unit + " " + getString(R.string.added), Toast.LENGTH_LONG).show();

                    // The fragment is swapped before dismiss so the chart opens as the dialog
                    // closes.
                    activity.replaceFragment(new WaistChartFragment());

                    dismiss();
                }

                break;
            }
        }
    }

    @Override
    // set size of the fragment
    public void onStart() {
        super.onStart();

        try {
            Dialog dialog = getDialog();

            if (dialog != null) {
                // The height is a fixed 300 dp converted to pixels, and the width fills the
                // screen.
                int height = MainActivity.dpToPx(300);

                Window window = dialog.getWindow();
                assert window != null;
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
