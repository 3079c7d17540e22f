/*
 * Dialog that shows where an export was written: the path of the external storage directory and a
 * preview image that follows the activity's chosen background. The OK button dismisses it, and
 * onStart sizes its window to full width and a fixed height.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import yuka.compteur.calories.R;

public class ExportResultDialog extends DialogFragment implements View.OnClickListener{

    private MainActivity activity;
    private ImageView mainImage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(1);

        return inflater.inflate(R.layout.export_result_dialog, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        mainImage = (ImageView) v.findViewById(R.id.iv_mainPage);
        TextView tv_locationText = (TextView) v.findViewById(R.id.tv_storageLocation);
        Button okButton = (Button) v.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);

        // Path shown if the platform lookup below throws.
        String storageLocation = "/storage/emulated/0";

        try {
            storageLocation = Environment.getExternalStorageDirectory().getAbsolutePath();
        }catch(Exception e){
            e.printStackTrace();
        }

        tv_locationText.setText(storageLocation);

        setMainImage();

    }

    private void setMainImage(){

        try {

            // Same -666 "none" value as in AddFoodFragment: the drawable id comes first, the color
            // id is the fallback, and with neither the image keeps its layout default.
            int res = activity.getBackgroundDrawableId();

            if (res != -666) {

                mainImage.setImageResource(res);

            } else {
                int color = activity.getBackgroundColorId();

                if (color != -666) {

                    mainImage.setImageResource(color);
                }
            }
        }catch(Exception e){e.printStackTrace();}
    }

    @Override
    public void onClick(View view) {

        final int viewID = view.getId();

        switch (viewID) {

            case R.id.btn_ok:
                dismiss();
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        try {
            if (getDialog() != null) {

                // Full width and 400 dp converted to pixels by MainActivity.dpToPx; it is set in
                // onStart, once the dialog window exists.
                final int dialogHeight = MainActivity.dpToPx(400);
                assert getDialog().getWindow() != null;
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
