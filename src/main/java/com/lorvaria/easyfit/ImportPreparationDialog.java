/*
 * Shows a confirmation dialog before a backup import. It displays the external storage root path
 * and the activity's current background image. On OK it asks the target SettingsFragment to run
 * importBackup and then closes. onAttach captures the host MainActivity and the target fragment,
 * onViewCreated fills the views, and onStart resizes the window to full width and a fixed height
 * each time the dialog starts.
 */
package com.lorvaria.easyfit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import yuka.compteur.calories.R;

public class ImportPreparationDialog extends DialogFragment implements View.OnClickListener {

    private MainActivity activity;
    /**
     * Assigned in onViewCreated and then filled by updateImage.
     */
    private ImageView imageView;
    private SettingsFragment listener;
    private boolean listenerMissing;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
        try {
            // If getTargetFragment() is not a SettingsFragment the cast throws, and listenerMissing then makes the
            // OK button skip importBackup and only call dismiss().
            listener = (SettingsFragment) getTargetFragment();
            listenerMissing = false;
        } catch (Exception e) {
            listenerMissing = true;
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature must come before the dialog's content view is set, so it is called
        // here, before the inflated layout is attached.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.import_preperation_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageView = view.findViewById(R.id.iv_mainPage);
        TextView storageLocation = view.findViewById(R.id.tv_storageLocation);

        Button bStartImport = view.findViewById(R.id.btn_ok);
        bStartImport.setOnClickListener(this);

        String location;
        // If the lookup throws, a fixed path string is used instead, so the label still shows a
        // path.
        try {
            File sdCard = Environment.getExternalStorageDirectory();
            location = sdCard.getAbsolutePath();
        } catch (Exception e) {
            location = "/storage/emulated/0";
            e.printStackTrace();
        }

        storageLocation.setText(location);
        updateImage();
    }

    /**
     * Tries the activity's background drawable id first and falls back to its background color id.
     * A value of -666 from a getter is skipped, and if both return it the ImageView keeps whatever
     * the layout gave it.
     */
    private void updateImage() {
        try {
            int imageKey = activity.getBackgroundDrawableId();
            if (imageKey != -666) {
                imageView.setImageResource(imageKey);
            } else {
                imageKey = activity.getBackgroundColorId();
                if (imageKey != -666) {
                    imageView.setImageResource(imageKey);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only btn_ok is handled; any other id does nothing.
        switch (v.getId()) {

            case R.id.btn_ok:
                if (listenerMissing) {
                    dismiss();
                } else {
                    listener.importBackup();
                    // Dismisses only after importBackup has returned.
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
                // Fixed 400dp height converted to pixels at full width, applied after super.onStart()
                // each time it runs.
                int hei = MainActivity.dpToPx(400f);

                Window window = dialog.getWindow();
                assert window != null;
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, hei);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
