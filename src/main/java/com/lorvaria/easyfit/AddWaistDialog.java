/*
 * Shows a dialog that records one waist measurement for the day held in
 * ArcProgressFragment.currentDate. The unit label follows MainActivity.unitSystem. On OK the input
 * is normalized and parsed as a float, converted from inches to centimetres when the system is
 * imperial, and passed as a string to MainActivity.saveWaist. A toast then confirms the entry and
 * the dialog closes. The activity reference set in onAttach provides strings, the background, the
 * keyboard service and the save call, so the host must be a MainActivity.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import yuka.compteur.calories.R;

public class AddWaistDialog extends DialogFragment
    implements View.OnClickListener {

    //data:
    private ImageView backgroundImage;
    /**
     * The only input field; onClick reads it and marks errors on it.
     */
    private EditText waistInput;
    // references to our activity
    private MainActivity activity;

    //Empty public constructor, required by DialogFragment
    public AddWaistDialog() {
    }


    @Override  // called first
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host activity is a MainActivity.
        this.activity = (MainActivity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        // The title must be removed before the dialog content is set, so it is done while the view
        // is being created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(
                R.layout.addnewwaist_dialog, container, false);
    }


    @Override
    public void onViewCreated(View view,
                  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backgroundImage = (ImageView) view.findViewById(R.id.iv_mainPage);
        waistInput = (EditText) view.findViewById(R.id.waist_value);
        final TextView cm_inches = (TextView) view.findViewById(R.id.txt_cm_inches);
        final Button okBtn = (Button) view.findViewById(R.id.btn_Ok);

        // The comparison ignores case and uses the localized "imperial" string; any other unit
        // system shows the centimetre label.
        if ( MainActivity.unitSystem.equalsIgnoreCase(
                activity.getString(
                        R.string.imperial))) {
            cm_inches.setText(
                    activity.
                            getString(R.string.inches));
        } else {
            cm_inches.setText(
                    activity.
                            getString(R.string.cm));
        }

        okBtn.setOnClickListener(this);
        loadBackgroundImage();
        try {
            // The waist field takes focus and the soft keyboard is forced open so the user can
            // type at once; failures are only printed.
            waistInput.requestFocus();
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            assert imm != null;
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Prefers the activity's background drawable id and falls back to its color id, also applied
     * with setImageResource. A value of -666 from both leaves the layout's image unchanged.
     */
    private void loadBackgroundImage() {
        try {
            final int backgroundImageId_ = activity.getBackgroundDrawableId();
            if (backgroundImageId_ != -666) {
                backgroundImage.setImageResource(backgroundImageId_);
            } else {
                final int backgroundColor_ = activity.getBackgroundColorId();
                if (backgroundColor_ != -666) {
                    backgroundImage.setImageResource(backgroundColor_);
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
                boolean hasError = false;
                String nc = waistInput.getText().toString();
                // A comma is read as the decimal point, e.g. "84,5" becomes "84.5".
                nc = nc.replace(",", ".");
                // if the last char is a dot,
                // remove it
                if (nc.length() > 0 && nc.charAt(nc.length() - 1) == '.') {
                    // For example, "80." becomes "80"; only the last dot is removed.
                    nc = nc.substring(0, nc.length() - 1);
                }

                // An empty value blocks saving. This includes a value emptied by the
                // stripping above, such as ".".
                if (nc.equals("") || nc.length() < 1) {
                    waistInput.setError(activity.getString(R.string.errMsg_validWaist));
                    hasError = true;
                }
                // The value starts at 0.0 so the unit conversion below can still run when parsing
                // fails; hasError then blocks saving.
                float cm_inches = 0.0f;
                // Text that still does not parse leaves cm_inches at 0.0 and blocks saving.
                try {
                    cm_inches = Float.valueOf(nc);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    waistInput.setError(activity.getString(R.string.errMsg_validWaist));
                    hasError = true;
                }

                // unit describes what the user typed and is used only in the toast; the saved
                // value is always in centimetres.
                String unit = activity.getString(R.string.cm);
                if (MainActivity.unitSystem.equalsIgnoreCase(
                        activity.getString(R.string.imperial))) {
                    // For example, 33 inches becomes 83.82 cm, which is what gets saved, while the
                    // toast still shows 33 inches.
                    cm_inches = (float) (2.54 * cm_inches);
                    unit = activity.getString(R.string.inches);
                }

                if (!hasError) {
                    // The entry is stored under ArcProgressFragment.currentDate, so a day chosen
                    // earlier through setDate receives the measurement instead of today.
                    activity.saveWaist(ArcProgressFragment.currentDate, String.valueOf(cm_inches));
                    // The "%.4s" format keeps at most the first four characters of the typed text,
                    // e.g. "84.56" shows as "84.5" and "100.25" as "100.".
                    Toast.makeText(activity,
                            activity.getString(R.string.currentWaist)
                                    + " "
                                    + String.format("%.4s", nc)
                                    + " "
                                    + unit
                                    + " "
                                    + activity.getString(R.string.added),
                            Toast.LENGTH_LONG).show();
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            final Dialog dialog = getDialog();
            if (dialog != null) {
                // Applied in onStart, once the dialog window exists: full width and 400 dp high.
                final int dialogHeight_ = MainActivity.dpToPx(400f);
                Window window = dialog.getWindow();
                assert window != null;
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight_);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
