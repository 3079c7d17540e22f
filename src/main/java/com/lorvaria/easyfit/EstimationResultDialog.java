package com.lorvaria.easyfit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.Objects;

import yuka.compteur.calories.R;

/**
 * This class handles the dialog in which the user enters an estimated daily calorie target.
 * This is a custom dialog...
 */
public class EstimationResultDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set in onAttach. The cast means only MainActivity can host this dialog.
     */
    private MainActivity activity; //The hosting main activity
    private ImageView imageView; //The image view showing the main page image
    private EditText calorieInput; //The edit text view of calorie intake...


    /**
     * This is to keep a reference to the hosting activity
     * @param context Takes a context...
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This throws ClassCastException if the host is not MainActivity. The image lookup, the
        // keyboard code and the save path all use this field without a null check.
        activity = (MainActivity) context;
    }


    /**
     * This is to do initial work here when creating the view of the dialog
     * @param inflater Takes the inflater associated with the dialog view
     * @param container The parent view of the dialog view
     * @param savedInstanceState Takes the saved instance state of the bundle
     * @return returns the view of the dialog...
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Remove the title of the dialog...
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        return inflater.inflate(R.layout.mydialog_estimationresult, container, false);
    }

    /**
     * This is to do initial work here when the UI components of the dialog have been created
     * @param view the inflated view of the dialog
     * @param savedInstanceState Any saved state instance
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Map the views
        imageView = view.findViewById(R.id.iv_mainPage);
        Button btn_save = view.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        calorieInput = view.findViewById(R.id.editTxt_Messsagebody);
        //Call updateImage...
        updateImage();
        //Let's show the keyboard...
        try{
            //Focus on it...
            calorieInput.requestFocus();
            //Get the imm service for informing the keyboard
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            assert imm != null; //Make sure it's not null
            //Force it to inform it to show it to the imm...
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e){
            // A failure to show the keyboard is only logged. The dialog still works, and the user
            // can tap the field.
            e.printStackTrace();
        }
    }


    /**
     * This is a convenience method that updates the displayed image on the imageView
     */
    private void updateImage(){
        // Any failure while picking the image is logged, and the layout's default image stays.
        try{
            //Get the image resource if it exists (-666 means none)
            int imageResource = activity.getBackgroundDrawableId();
            //Check that the resources is available...
            if (imageResource != -666){
                imageView.setImageResource(imageResource);
            } else {
                // The secondary image is tried only when the primary reports none. If both report
                // -666, the image view is not touched.
                imageResource = activity.getBackgroundColorId();
                if (imageResource != -666){
                    imageView.setImageResource(imageResource);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * This is to do the OnClick actions when a button is clicked...
     * @param view Takes a view...
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_save:
                //Store the entered text in a separate string
                String guess  = calorieInput.getText().toString();
                //Let's check that it's not empty or too short
                boolean flag = guess.equals("") || guess.length() < 3;
                if (!flag){
                    //Initialize calories
                    int calories;
                    try {
                        // Integer.valueOf accepts a leading sign. So "-900" parses to -900 and is
                        // then refused by the 500 check, which sets an error on the field. Spaces
                        // or letters throw.
                        calories = Integer.valueOf(guess);
                    } catch (NumberFormatException e){
                        e.printStackTrace();
                        // Unparseable text of three or more characters, for example "abc" or a
                        // number too large for an int, sets an error on the field; nothing is saved.
                        calorieInput.setError(activity.getString(R.string.errMsg_validCalories));
                        break;
                    }
                    //Let's check that it's value is a reasonable one - at least 500 calories
                    if (calories >= 500) {
                        //Even though we may warn about the slim number, we'll accept it...
                        if (calories < 1000){
                            // Values from 500 to 999 are still saved; the toast is only a warning.
                            // For example, 800 shows it and becomes the target. Values of 1000 or
                            // more are saved silently.
                            Toast.makeText(activity, activity.getString(R.string.caloriesTooLow),
                                    Toast.LENGTH_LONG).show();
                        }
                        //Send it to the main activity
                        activity.setCalorieTarget(calories);
                        //Dismiss this dialog...
                        dismiss();
                    } else {
                        //Notify
                        calorieInput.setError(activity.getString(R.string.dangerouslyLowCalories));
                    }
                }
                break;
            case R.id.btn_cancel:
                //Dismiss this
                dismiss();
                break;
        }
    }

    /**
     * This is to set the window runtime layout parameters
     */
    @Override
    public void onStart() {
        super.onStart();
        try{
            Dialog dialog = getDialog();
            if(dialog != null){
                // The height is a fixed 400 dp converted to pixels, and the width fills the
                // parent.
                int height = MainActivity.dpToPx(400.0F);
                Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        height);
            }
        } catch (Exception e){
            // Exceptions here, including requireNonNull on a missing window, are logged, and the
            // dialog keeps its default size.
            e.printStackTrace();
        }
    }
}
