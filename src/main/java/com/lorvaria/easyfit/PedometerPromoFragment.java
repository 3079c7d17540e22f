package com.lorvaria.easyfit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import yuka.compteur.calories.R;

//Promo page for the pedometer app; its button opens the store page and finishes the activity

public class PedometerPromoFragment extends Fragment implements View.OnClickListener{

    /**
     * The cast requires a MainActivity host; any other context throws ClassCastException.
     */
    private MainActivity activity; //Reference to the MainActivity so we can access its methods

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context; //Get hold of the MainActivity object
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pedometer, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        Button openApp = v.findViewById(R.id.btn_openApp);
        openApp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // finish only runs after startActivity returns. If no store app handles the URI, the
        // exception is printed and the activity stays open.
        switch(view.getId()){ //Opens the Google Play Store and finishes the activity
            case R.id.btn_openApp: try {
                Uri uri = Uri.parse("market://details?id=" + "com.example.pedometer");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                activity.finish();
            } catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
