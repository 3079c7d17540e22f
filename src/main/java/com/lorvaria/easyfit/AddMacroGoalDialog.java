/*
 * Shows a dialog for editing the three macro goal percentages. When the arguments hold all three
 * of "proteinGoal", "carbsGoal" and "fatsGoal", those values prefill the fields. Pressing OK
 * checks that no field is empty and that the three values add up to 100. Only then are the strings
 * handed to MainActivity.saveMacroGoals and the dialog closed. The activity reference stored in
 * onAttach supplies the strings, the background, the keyboard service and the save call, so the
 * host must be a MainActivity.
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
import android.widget.Toast;

import yuka.compteur.calories.R;

public class AddMacroGoalDialog extends DialogFragment
        implements View.OnClickListener {

    //data:
    private ImageView backgroundImage;
    private EditText proteinInput, carbsInput, fatsInput;
    /**
     * Goal values stay as strings taken from the arguments bundle; each is null when the bundle
     * lacks its key or there is no bundle.
     */
    private String proteinGoal, carbsGoal, fatsGoal;
    // references to our activity
    private MainActivity activity;

    //Empty public constructor, required by DialogFragment
    public AddMacroGoalDialog() {
    }


    @Override  // called first
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a MainActivity, and every
        // later use of activity depends on it.
        this.activity = (MainActivity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removing the title must happen before the dialog's content is set, so it is done here
        // rather than later in the lifecycle.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            proteinGoal = bundle.getString("proteinGoal");
            carbsGoal = bundle.getString("carbsGoal");
            fatsGoal = bundle.getString("fatsGoal");
        }
        return inflater.inflate(R.layout.add_macro_goal_dlg, container, false);
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backgroundImage = (ImageView) view.findViewById(R.id.iv_mainPage);
        proteinInput = (EditText) view.findViewById(R.id.editText_protein);
        carbsInput = (EditText) view.findViewById(R.id.editText_carbs);
        fatsInput = (EditText) view.findViewById(R.id.editText_fats);
        final Button okBtn = (Button) view.findViewById(R.id.btn_addMacroGoal);
        okBtn.setOnClickListener(this);
        loadBackgroundImage();
        // Prefilling is all or nothing: if any one goal is missing, all three fields keep their
        // layout defaults.
        if (proteinGoal != null && carbsGoal != null &&
                fatsGoal != null) {
            proteinInput.setText(proteinGoal);
            carbsInput.setText(carbsGoal);
            fatsInput.setText(fatsGoal);
        }
        try {
            // Focus goes to the carbs field, and the cursor moves to the end of its text so typing
            // extends a prefilled value instead of inserting before it.
            carbsInput.requestFocus();
            final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            assert inputMethodManager != null;
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            carbsInput.setSelection(carbsInput.getText().length());
        } catch (Exception e) {
            // Any failure here is only printed; the dialog stays usable without the keyboard.
            e.printStackTrace();
        }
    }


    /**
     * Uses the activity's background drawable id first. Only when that id equals -666 does it try
     * the color id, which is also applied through setImageResource. If both equal -666, the
     * layout's own image stays.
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
            case R.id.btn_addMacroGoal:
                boolean hasError = false;
                String proteinValue = proteinInput.getText().toString();
                String carbsValue = carbsInput.getText().toString();
                String fatsValue = fatsInput.getText().toString();
                int percentSum = 0;

                try {
                    // For example, "30" + "40" + "30" gives 100. If any field is empty or not an
                    // integer, valueOf throws and percentSum stays 0, so the sum check below also
                    // fails.
                    percentSum = Integer.valueOf(proteinValue) + Integer.valueOf(carbsValue) + Integer.valueOf(fatsValue);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // The length test repeats the equals("") test; a field holding only spaces passes
                // both and fails later through the sum check.
                if (proteinValue.equals("") || proteinValue.length() < 1) {
                    proteinInput.setError(activity.getString(R.string.errMsg_validProtein));
                    hasError = true;
                }
                if (carbsValue.equals("") || carbsValue.length() < 1) {
                    carbsInput.setError(activity.getString(R.string.errMsg_validCarbs));
                    hasError = true;
                }
                if (fatsValue.equals("") || fatsValue.length() < 1) {
                    fatsInput.setError(activity.getString(R.string.errMsg_validFats));
                    hasError = true;
                }
                // For example, 30/40/20 sums to 90 and is rejected. The sum message goes on the
                // protein field and is set after the empty check, so it replaces that field's
                // empty-value message.
                if (percentSum != 100) {
                    proteinInput.setError(activity.getString(R.string.errMsg_percentMustBe100));
                    hasError = true;
                }
                if (!hasError) {
                    Toast.makeText(activity,
                            activity.getString(R.string.goal_macro_percentages)
                                    + " "
                                    + activity.getString(R.string.updated),
                            Toast.LENGTH_LONG).show();
                    // Values are saved exactly as typed, as strings, and only when every check
                    // above passed.
                    activity.saveMacroGoals(proteinValue, carbsValue, fatsValue);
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
                // onStart runs once the dialog window exists, so the size can be applied here:
                // full width and 400 dp high, converted to pixels by MainActivity.dpToPx.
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
