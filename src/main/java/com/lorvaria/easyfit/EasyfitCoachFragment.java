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

public class EasyfitCoachFragment extends Fragment implements View.OnClickListener {

    private MainActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.easyfit_coach, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((Button) view.findViewById(R.id.btn_openApp)).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.btn_openApp:
                try{
                    Uri uri = Uri.parse("market://details?id=com.example.easyfitworkoutcoach");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                    // finish() shares the try block with startActivity, so if no app handles the
                    // link, the exception skips it and the activity stays open.
                    activity.finish();
                }catch(Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }
}
