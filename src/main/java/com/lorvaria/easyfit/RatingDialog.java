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

//Dialog that asks the user to rate the app in the store or to send feedback by e-mail

public class RatingDialog extends DialogFragment implements View.OnClickListener{ //Implements the click listener so we can handle the button clicks at the bottom

    /**
     * The cast requires a MainActivity host; any other context throws ClassCastException.
     */
    private MainActivity activity; //Reference to the MainActivity so we can access its methods
    private ImageView iconView; //Reference to the icon view
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //Create a no title dialog
        return inflater.inflate(R.layout.rating_dialog, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        iconView = v.findViewById(R.id.iv_mainPage); //Image view that shows the chosen icon
        Button never = v.findViewById(R.id.btn_never); //Sends feedback by e-mail and stops asking
        Button later = v.findViewById(R.id.btn_later); //Maybe later might be a good time
        Button fiveStars = v.findViewById(R.id.btn_5Stars); //Opens the store page of the app
        never.setOnClickListener(this);
        later.setOnClickListener(this);
        fiveStars.setOnClickListener(this);

        setIconImage(); //Sets the icon of the rating dialog
    }

    //Sets the image to the part of the dialog
    private void setIconImage(){
        try {
            int iconIMG = activity.getBackgroundDrawableId(); //Retrieve the icon image from the MainActivity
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
    public void onClick(View view) { //Handles clicks from the rating dialog
        Uri uri;
        Intent intent;
        switch(view.getId()){
            // Both the never and five-star buttons set ratingDialogDisabled; only later leaves it
            // unchanged. The flag is set even when no mail app is found, since that exception is
            // caught first.
            case R.id.btn_never:
                intent = new Intent(Intent.ACTION_SEND);
                String[] recipients={"feedback@calorie-app.example"};
                intent.putExtra(Intent.EXTRA_EMAIL, recipients);
                intent.putExtra(Intent.EXTRA_SUBJECT,"Feedback EasyFit");
                // The message/rfc822 type limits the chooser to apps that handle e-mail.
                intent.setType("message/rfc822");
                String title = "Select an Email Client:";
                try {
                    startActivity(Intent.createChooser(intent, title)); //Create a mail msg for feedback
                } catch (Exception e){
                    e.printStackTrace();
                }
                MainActivity.ratingDialogDisabled = true; dismiss(); break;

            case R.id.btn_later: dismiss(); break; //Close the dialog for now
            case R.id.btn_5Stars: //User rates
                // getPackageName points the store at this app's own listing. A missing store app
                // is caught, and the flag is set anyway.
                uri = Uri.parse("market://details?id=" + activity.getPackageName()); //Open the play store page of this app
                intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (Exception e){
                    e.printStackTrace();
                }
                MainActivity.ratingDialogDisabled = true; dismiss();break;

        }
    }

    //Sets the dialog to full width and a fixed height
    @Override
    public void onStart(){
        // Full width with a height of 500 converted by dpToPixels, taller than the other dialogs.
        super.onStart();
        try {
            Dialog dialog = getDialog();
            if (dialog != null)
            {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = MainActivity.dpToPx(500);
                @SuppressWarnings("ConstantConditions") Window window = dialog.getWindow();
                assert window != null;
                window.setLayout(width, height);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
