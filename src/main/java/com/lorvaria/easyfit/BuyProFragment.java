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

public class BuyProFragment extends DialogFragment implements View.OnClickListener{

    private MainActivity activity;
    private ImageView imageView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Title removal has to be requested before the dialog's content is set, which is why it
        // happens here, ahead of inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        return inflater.inflate(R.layout.buy_pro, container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageView = (ImageView) view.findViewById(R.id.iv_mainPage);
        ((Button) view.findViewById(R.id.btn_buyPro)).setOnClickListener(this);
        // imageView must be looked up before this call, because updateImage writes into it.
        updateImage();
    }

    private void updateImage() {
        try {
            // -666 marks that no image is available
            int drawableId = activity.getBackgroundDrawableId();

            if (drawableId != -666) {
                imageView.setImageResource(drawableId);
            } else {
                drawableId = activity.getBackgroundColorId();
                if (drawableId != -666) {
                    imageView.setImageResource(drawableId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.btn_buyPro:
                try{
                    Uri libraryUri = Uri.parse("market://details?id=com.example.easyfitcaloriecounterpro");
                    Intent libraryIntent = new Intent(Intent.ACTION_VIEW,libraryUri);
                    startActivity(libraryIntent);
                }catch(Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        try{
            Dialog dialog = getDialog();
            if(dialog != null){
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = MainActivity.dpToPx(400f);
                // Asserts are normally off on Android, so a null window is not stopped here; it
                // throws at setLayout and is caught below.
                assert dialog.getWindow() != null;
                dialog.getWindow().setLayout(width, height);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
