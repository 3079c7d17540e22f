/*
 * Lets the user un-hide foods. It builds one pre-checked checkbox per name in
 * FoodDataLoader.hiddenFoods and stacks them vertically in a RelativeLayout. On save it hands the
 * names still checked to MainActivity.updateHiddenFoods. The host captured in onAttach supplies
 * the checkbox context, the header image and the save callback, so the dialog needs a MainActivity
 * host. onStart sizes the window to full width and 400dp high.
 */
package com.lorvaria.easyfit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import yuka.compteur.calories.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class ShowHiddenFoodDialog extends android.support.v4.app.DialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach; the cast throws ClassCastException if the dialog is attached to any other
     * kind of context.
     */
    private MainActivity activity;
    private ImageView showHiddenFoodImage;
    private List<CheckBox> checkBoxes;
    /**
     * Maps each checkbox back to its food name, so saving reads names from here rather than from
     * the checkbox text.
     */
    private HashMap<CheckBox, String> checkBoxNames;

    public ShowHiddenFoodDialog() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The title bar has to be removed before the dialog's content is set, which is why this
        // runs ahead of inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.show_hidden_food, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);


        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        Button btnSaveChanges = (Button) view.findViewById(R.id.btn_saveChanges);
        btnSaveChanges.setOnClickListener(this);
        showHiddenFoodImage = (ImageView) view.findViewById(R.id.iv_showHiddenFood);


        RelativeLayout ll = (RelativeLayout) view.findViewById(R.id.realtiveLayoutForCheckboxes);
        checkBoxes = new ArrayList<>();
        checkBoxNames = new HashMap<>();
        // Ids start at 1 and rise by one per box, because RelativeLayout.BELOW can only anchor a
        // box to a predecessor that has an id.
        int id = 1;

        for (String key : FoodDataLoader.hiddenFoods) {
            CheckBox checkBox = new CheckBox(activity);
            checkBox.setText(key);
            checkBox.setTextSize(16);
            checkBox.setId(id);
            // Every box starts checked, so saving without touching anything passes the whole
            // hidden list back unchanged.
            checkBox.setChecked(true);
            checkBoxes.add(checkBox);
            checkBoxNames.put(checkBox, key);
            id += 1;
        }

        // With no hidden foods, nothing is added and the layout stays empty.
        if (checkBoxes.size() > 0) {


            // The first box keeps default params and sits at the top. Each later box goes below
            // its predecessor with a 10-pixel top margin: for three foods, box 2 sits below id 1
            // and box 3 below id 2.
            ll.addView(checkBoxes.get(0));

            for (int i = 1; i < checkBoxes.size(); i++) {

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.BELOW, checkBoxes.get(i-1).getId());
                params.setMargins(0, 10, 0, 0);

                ll.addView(checkBoxes.get(i), params);
            }
        }


        this.updateHeaderImage();
    }


    /**
     * Uses the activity's background drawable for the header; if that reports none, it falls back
     * to the background colour id. If both report none, the image from the layout stays. Any
     * exception is printed and ignored.
     */
    private void updateHeaderImage() {
        try {
            // -666 means no image is available
            int image = activity.getBackgroundDrawableId();
            if (image != -666) {
                showHiddenFoodImage.setImageResource(image);
            } else {
                int defaultImage = activity.getBackgroundColorId();
                if (defaultImage != -666) {
                    showHiddenFoodImage.setImageResource(defaultImage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                this.dismiss();
                break;
            case R.id.btn_saveChanges:
                // Names are gathered in checkbox order, skipping unchecked boxes; if nothing is
                // checked, an empty list is passed.
                List<String> checkedBoxes = new ArrayList<>();
                for(CheckBox checkBox : checkBoxes) {
                    if(checkBox.isChecked()) {
                        checkedBoxes.add(checkBoxNames.get(checkBox));
                    }
                }

                activity.updateHiddenFoods(checkedBoxes);
                this.dismiss();
                break;
        }
    }


    /*
    * Set Standard height and width of the dialog
    * */
    @Override
    public void onStart() {
        super.onStart();

        try {
            Dialog startHourDialog;

            if ((startHourDialog = getDialog()) != null) {

                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                // A fixed 400dp, converted to pixels by MainActivity.dpToPx.
                int height = MainActivity.dpToPx(400f);

                Window window = startHourDialog.getWindow();
                assert window != null;

                window.setLayout(width, height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
