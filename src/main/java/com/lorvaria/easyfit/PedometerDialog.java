package com.lorvaria.easyfit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import yuka.compteur.calories.R;

//Dialog that promotes the pedometer app in the store

public class PedometerDialog extends DialogFragment implements View.OnClickListener{

    /**
     * The cast requires a MainActivity host; any other context throws ClassCastException.
     */
    private MainActivity activity; //Reference to the MainActivity so we can access its methods
    private ImageView iconView; //Reference to the icon view
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context; //Get reference of MainActivity
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //Make it a no title dialog
        return inflater.inflate(R.layout.pedometer_dialog, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        iconView = v.findViewById(R.id.iv_mainPage); //Image view that shows the chosen icon
        Button never = v.findViewById(R.id.btn_never); //Never means we don't show this dialog again
        Button later = v.findViewById(R.id.btn_later); //Maybe later might be a good time
        Button tryIt = v.findViewById(R.id.btn_tryItOut); //Opens the store page of the pedometer app

        never.setOnClickListener(this);
        later.setOnClickListener(this);
        tryIt.setOnClickListener(this);

        setIconImage(); //Sets the icon of the dialog
    }

    //Sets the icon image, or the icon color if no image was chosen
    private void setIconImage(){
        try {
            int iconIMG = activity.getBackgroundDrawableId(); //Get the image id of the icon from the MainActivity
            // Any id other than -666 is an image resource; -666 falls back to the color, and if
            // both are -666 the view is left as laid out.
            if(iconIMG != -666){
                iconView.setImageResource(iconIMG); //Set this image
            } else { //Otherwise we could be looking for a color
                int clr = activity.getBackgroundColorId();
                if(clr != -666){
                    iconView.setImageResource(clr); //Set the correct color
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) { //Manages the click events
        switch(view.getId()){
            // Only this button sets the static flag; the later button leaves
            // pedometerDialogDisabled unchanged.
            case R.id.btn_never: MainActivity.pedometerDialogDisabled = true; dismiss(); break;
            case R.id.btn_later: dismiss(); break;
            case R.id.btn_tryItOut:
                // A market: URI needs a store app. Without one, startActivity throws, the
                // exception is printed and dismiss() still runs.
                Uri uri = Uri.parse("market://details?id=" + "com.example.pedometer"); //Open the pedometer app in the Google Play Store
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (Exception e){
                    e.printStackTrace();
                }
                dismiss(); break;

        }
    }
    //Sets the dialog to full width and a fixed height
    @Override
    public void onStart(){
        // Full width and a height of 400 converted by dpToPixels; failures only print.
        super.onStart();
        try {
            Dialog dialog = getDialog();
            if (dialog != null)
            {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = MainActivity.dpToPx(400);
                @SuppressWarnings("ConstantConditions") Window window = dialog.getWindow();
                assert window != null;
                window.setLayout(width, height);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
