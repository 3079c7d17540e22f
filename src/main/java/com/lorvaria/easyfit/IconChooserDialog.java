package com.lorvaria.easyfit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import yuka.compteur.calories.R;

//Dialog is used for the user to choose an icon from a category which is chosen on the top. All the images are presented as a grid.

public class IconChooserDialog extends DialogFragment implements View.OnClickListener{

    private MainActivity mainActivity; //Needed to call MainActivity methods and obtain reference to it
    private RelativeLayout iconChooserLayout; //Reference to the large layout of the dialog
    private RecyclerView recyclerView; //The recycler view of this dialog

    /**
     * Static, so the value outlives each dialog instance and can be read without one.
     */
    protected static FoodCategory selectedCategory; //The category whose icons are shown
    protected static boolean iconsLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context; //Get reference to Main activity
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //Make this dialog window a no title dialog
        return inflater.inflate(R.layout.mydialog_iconchooser, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Reset on every view creation because the static field still holds the last pick from an
        // earlier dialog.
        selectedCategory = FoodCategory.BREADS; //First one to be presented to the user
        Spinner spinner = v.findViewById(R.id.spnr_iconChooser); //Get hold of the spinner on top with the image categories
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mainActivity,
                R.array.categoriesForIconChooser, R.layout.spinner_item); //These are the categories that can be chosen via an adapter
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //Use the default layout for an array adapter
        spinner.setAdapter(adapter); //Set the adapter to the spinner
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the entry order of R.array.categoriesForIconChooser, so
                // reordering or adding entries needs the same change here. Unknown positions fall
                // back to BREADS.
                switch(position) {
                    case 0: selectedCategory = FoodCategory.BREADS; break;
                    case 1: selectedCategory = FoodCategory.MEAT; break;
                    case 2: selectedCategory = FoodCategory.DAIRY; break;
                    case 3: selectedCategory = FoodCategory.VEGGIES; break;
                    case 4: selectedCategory = FoodCategory.PASTA_RICE; break;
                    case 5: selectedCategory = FoodCategory.DRINKS; break;
                    case 6: selectedCategory = FoodCategory.CULTURAL; break;
                    case 7: selectedCategory = FoodCategory.SEAFOOD; break;
                    case 8: selectedCategory = FoodCategory.FRUITS; break;
                    case 9: selectedCategory = FoodCategory.FASTFOOD; break;
                    case 10: selectedCategory = FoodCategory.SWEETS; break;
                    case 11: selectedCategory = FoodCategory.SOUPS_BEANS; break;
                    case 12: selectedCategory = FoodCategory.SAUCESOILS; break;
                    default: selectedCategory = FoodCategory.BREADS; break;
                }
                // Runs after the assignment, so everything setupRecyclerView builds sees the newly
                // picked category.
                setupRecyclerView(); //After a user picks one of the categories we reload the recyclerview with the new images
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        iconChooserLayout = v.findViewById(R.id.rl_iconChooser);
        Button cancel = v.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(this);

        recyclerView = v.findViewById(R.id.recylerViewIconImages);
        setupRecyclerView(); //Sets the default category of images

        setIconBackground(); //Set the image/icon of the dialog
    }

    //Sets the image as background to the large dialog layout
    private void setIconBackground() {
        try {
            int iconIMG = mainActivity.getBackgroundDrawableId(); //Get the id of the selected image icon background
            // Same -666 rule as the other dialogs, but here the image becomes the layout
            // background. The color id goes through ContextCompat.getColor before setBackgroundColor.
            if (iconIMG != -666) {
                Drawable myDrawable = ContextCompat.getDrawable(mainActivity, iconIMG); //Retrieve the image with the id
                iconChooserLayout.setBackground(myDrawable); //Set the image as background
            } else { //Could also be a color background that was selected
                int clr = mainActivity.getBackgroundColorId();
                if (clr != -666) {
                    iconChooserLayout.setBackgroundColor(ContextCompat.getColor(mainActivity, clr));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each call builds a new adapter and layout manager, so a category switch replaces the whole
     * grid instead of updating it.
     */
    private void setupRecyclerView(){ //Sets the recycler view, loads the adapter and picks the column count from the screen width
        IconChooserAdapter adapter = new IconChooserAdapter(mainActivity, this);
        recyclerView.setAdapter(adapter);
        // Integer division: a width of 360 gives 360/100 + 2 = 5 columns, and a width of 1080
        // gives 12, capped to 6. Widths 300 to 399 all give 5.
        int numCols = MainActivity.getScreenWidthDp()/100 + 2; //Calculates how many Drawable pictures can be shown horizontally
        int columns; //Limits the column amount to 6
        if(numCols <= 6) columns = numCols;
        else columns = 6;
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL);
        manager.setItemPrefetchEnabled(false); //Item prefetching is disabled
        recyclerView.setLayoutManager(manager); //Sets the number of columns allowed

    }

    @Override
    public void onClick(View view) { //Handles clicks
        switch(view.getId()){
            case R.id.btn_cancel: dismiss(); break; //Cancel closes the dialog
        }

    }
    //Sizes the dialog to the full screen
    @Override
    public void onStart(){
        // Fills the screen in both directions. Failures are printed and the dialog keeps its
        // default size.
        super.onStart();
        try {
            Dialog dialog = getDialog();
            if (dialog != null)
            {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                @SuppressWarnings("ConstantConditions") Window window = dialog.getWindow();
                // Assertions are off by default, so a null window ends in the catch below.
                assert window != null;
                window.setLayout(width, height);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
