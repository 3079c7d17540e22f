package com.lorvaria.easyfit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import yuka.compteur.calories.R;

//Dialog for a food button: adds the food to one of the meal categories or the favorites,
//hides the food, or creates a custom food template from it

public class FoodCategoryDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Set in onAttach; the cast means this dialog can only be hosted by a MainActivity, and any
     * other host throws ClassCastException.
     */
    private MainActivity activity; //Reference to the MainActivity so we can access its methods
    private ImageView iconView; //Reference to the icon view
    private String foodName; //The name of the food that belongs to the clicked button

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //Make this dialog a no title dialog
        Bundle bundle = getArguments(); //Get the arguments with the food name of the button
        // foodName stays null when the dialog is shown without arguments, and the key must match
        // the one the caller puts in the bundle.
        if(bundle != null)foodName = bundle.getString("buttonName"); //Read the name of the food
        return inflater.inflate(R.layout.special_category_dialog, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        iconView = v.findViewById(R.id.iv_mainPage); //Image view that shows the chosen icon
        Button newFood = v.findViewById(R.id.btn_NewFoodTemplate); //Create new food button
        newFood.setOnClickListener(this);
        Button deleteItem = v.findViewById(R.id.btn_hideFood); //Hide this food
        deleteItem.setOnClickListener(this);
        Button breakfast = v.findViewById(R.id.btn_breakfast); //The next few ones are the categories the food can be added to
        Button lunch = v.findViewById(R.id.btn_lunch);
        Button dinner = v.findViewById(R.id.btn_dinner);
        Button snacks = v.findViewById(R.id.btn_snacks);
        Button favorites = v.findViewById(R.id.btn_favorites);
        breakfast.setOnClickListener(this);
        lunch.setOnClickListener(this);
        dinner.setOnClickListener(this);
        snacks.setOnClickListener(this);
        favorites.setOnClickListener(this);

        setIconImage(); //Set the icon image of this dialog

        // For favourite records only the meal and favourites buttons stay visible, so hide and new
        // template are only reachable for other foods.
        if(FoodDataLoader.favouriteRecords.containsKey(foodName)){ //If the food is one of the favourite records, the hide and new food options are not shown
            deleteItem.setVisibility(View.GONE);
            newFood.setVisibility(View.GONE);
        }
    }

    //Sets the icon image to the part of the dialog
    private void setIconImage(){
        try {
            int iconIMG = activity.getBackgroundDrawableId(); //Get the icon image id
            // Any id other than -666 is used as an image resource, and -666 falls through to the
            // color. If the color is -666 too, the view keeps its layout image. Exceptions are
            // printed, not rethrown, so a bad id leaves the icon unchanged.
            if(iconIMG != -666){
                iconView.setImageResource(iconIMG); //Set the image view image to it
            } else { //If the user picked a color instead of an image
                int clr = activity.getBackgroundColorId(); //Get the icon color id
                if(clr != -666){
                    iconView.setImageResource(clr); //Set the image view image to it
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            // Every meal button makes the same calls in the same order: selectMealType, then
            // addFoodToMealType, then dismiss(). Keep that order when adding a category.
            case R.id.btn_breakfast: activity.selectMealType(MealType.BREAKFAST); activity.addFoodToMealType(MealType.BREAKFAST, foodName); dismiss(); break; //Adds the food to the breakfast category
            case R.id.btn_dinner: activity.selectMealType(MealType.DINNER); activity.addFoodToMealType(MealType.DINNER, foodName); dismiss(); break; //Same here
            case R.id.btn_favorites: activity.selectMealType(MealType.FAVORITES); activity.addFoodToMealType(MealType.FAVORITES, foodName); dismiss(); break; //Same here, for the favorites
            case R.id.btn_snacks: activity.selectMealType(MealType.SNACKS); activity.addFoodToMealType(MealType.SNACKS, foodName); dismiss(); break; //Same here
            case R.id.btn_lunch: activity.selectMealType(MealType.LUNCH); activity.addFoodToMealType(MealType.LUNCH, foodName); dismiss(); break; //Same here
            case R.id.btn_hideFood:
                // displayNames is searched by value; a food missing from it is not hidden, but dismiss()
                // still runs.
                if(FoodDataLoader.displayNames.containsValue(foodName)) activity.hideFood(foodName); //Hide the food if it is a known food
                dismiss();
                break;
            case R.id.btn_NewFoodTemplate: //We create a food template
                // Fallback template, kept when the food is in neither map or when its favourite
                // record cannot be parsed.
                String food = foodName + ",0,100,0,0,0," + activity.getString(R.string.customFood) + "," + foodName;
               //A food can be in the database default ones or in the favorites
                if(FoodDataLoader.displayNames.containsValue(foodName)){
                    // Fields are name, calories and 100, then protein, carbs and fat per 100 g
                    // in that order, then the custom-food label and the name again, eight in
                    // total.
                    double calories = FoodDataLoader.calorieValues.get(foodName);
                    food = foodName + "," + calories + "," + String.valueOf(100) + "," +
                            String.valueOf(FoodDataLoader.proteinPer100g.get(foodName)) + "," + String.valueOf(FoodDataLoader.carbsPer100g.get(foodName))
                            + "," + String.valueOf(FoodDataLoader.fatPer100g.get(foodName)) + "," +
                            activity.getString(R.string.customFood) + "," + foodName;
                } else if(FoodDataLoader.favouriteRecords.containsKey(foodName)) {
                    String s = FoodDataLoader.favouriteRecords.get(foodName);
                    // split drops trailing empty fields, so a record ending in an empty value has
                    // fewer than eight parts and is skipped.
                    String[] arr = s.split(",");
                    if(arr.length == 8) { //Check the format of the food string
                        try {
                            // Fields 1, 3, 4 and 5 are reparsed as numbers, so "52" comes back as
                            // "52.0". Fields 2, 6 and 7 are copied as text. A parse failure keeps
                            // the fallback template.
                            double calories = Double.valueOf(arr[1]); //Parse the numeric values of this food
                            double vitaminA = Double.valueOf(arr[3]);
                            double vitaminC = Double.valueOf(arr[4]);
                            double calcium = Double.valueOf(arr[5]);
                            food = foodName + "," + calories + "," + arr[2] + "," + vitaminA + "," + //Put it all together
                                    vitaminC + "," + calcium + "," + arr[6] + "," + arr[7];
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                activity.createFoodFromTemplate(food); //Pass the food template to the activity
                dismiss(); //Close the dialog
                break;
        }

    }

    //Sets the dialog to full width and a fixed height
    @Override
    public void onStart(){
        // Sizes the window after super.onStart(): full width, and a height of 400 converted by
        // dpToPixels.
        super.onStart();
        try {
            Dialog dialog = getDialog();
            if (dialog != null)
            {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = MainActivity.dpToPx(400);
                @SuppressWarnings("ConstantConditions") Window window = dialog.getWindow();
                // Java assertions are off by default, so a null window reaches setLayout. The
                // exception is only printed and the dialog keeps its default size.
                assert window != null;
                window.setLayout(width, height);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
