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
import android.widget.Button;
import android.widget.ImageView;

import java.util.Objects;

import yuka.compteur.calories.R;

/**
 * This class implements a dialog for informing the user before an export...
 * and requesting an action from the user
 */
public class ExportPrepProDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set in onAttach. The cast means only MainActivity can host this dialog.
     */
    private MainActivity activity;//A reference to the activity
    private ImageView imageView; //The image view showing the main page image
    private ExportListener callback; //The callback that handles the export.
    /**
     * True when obtaining or casting the callback in onAttach threw. In that case OK does not call
     * launchProApp.
     */
    private boolean useFallback;//Whether the callback could not be obtained...

    /**
     * This is to bind the call back interface with the activity
     * @param context Takes a context...
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
        // Any exception here selects the fallback instead of failing the attach. This includes
        // ClassCastException when the object does not implement ExportListener. A null result
        // casts without error, so useFallback stays false.
        try{
            callback = (ExportListener) getTargetFragment();
            useFallback = false;
        } catch (Exception e){
            useFallback = true;
            e.printStackTrace();
        }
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
        return inflater.inflate(R.layout.export_prep_pro_dialog, container, false);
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
        Button btn_ok = view.findViewById(R.id.btn_ok);
        // OK is the only button given a listener here.
        btn_ok.setOnClickListener(this);
        //Call updateImage...
        updateImage();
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
                // The secondary image is tried only when the primary reports none.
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
     * This is to do the onClick work...
     * @param view Takes a view...
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Both branches end with dismiss(). In the normal branch, dismiss() runs only after launchProApp
            // returns, so an exception from launchProApp skips it.
            case R.id.btn_ok:
                //Check if the callback could not be obtained...
                if(useFallback){
                    //Simply dismiss this dialog...
                    dismiss();
                } else {
                    //Let the callback take over...
                    callback.launchProApp();
                    //Now, let's dismiss the dialog here
                    dismiss();
                }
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
                // The height is a fixed 300 dp converted to pixels, and the width fills the
                // parent.
                int height = MainActivity.dpToPx(300.0F);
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
