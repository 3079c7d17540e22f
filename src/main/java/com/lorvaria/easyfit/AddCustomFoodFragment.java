/*
 * Shows one stored food, lets the user choose a number of servings and a serving weight, previews
 * the day's totals and logs the entry through MainActivity. The arguments read in onCreateView
 * feed LoadFoodTask, which parses the comma-separated food record into the per-serving fields and
 * then fills the inputs. Filling the inputs fires the text watchers, so updateMacros recomputes
 * the calorie and macro bars on every edit. The OK button, or the keyboard Done action, converts
 * the inputs to grams, scales the calories and hands them to the activity before going back. When
 * showExtraOptions is set, the entry at adapterPosition in FavouriteFoodFragment.favourites can
 * also be edited, remixed from its ingredients or deleted.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import yuka.compteur.calories.R;

public class AddCustomFoodFragment extends Fragment implements View.OnClickListener {

    /**
     * Calories for one serving of servingGrams grams. Every scaled value below is the per-serving
     * value × grams eaten ÷ servingGrams. It stays 0 until LoadFoodTask has run.
     */
    private double kcalPerServing;
    /**
     * Serving weight in grams and the macro grams that serving contains, all parsed from the food
     * record. A three-field record gives fixed macros of 1.1, 1 and 1.1.
     */
    private double servingGrams, carbsPerServing, proteinPerServing, fatPerServing;
    private TextView proteinGramsText, carbGramsText, fatGramsText, foodNameText, caloriesText, proteinText, carbsText, fatText;
    private EditText servingQuantityInput, gramsInput;
    private ProgressBar caloriesProgress, proteinProgress, carbsProgress, fatsProgress;
    /**
     * foodItemArgs is the raw comma-separated record from the arguments. foodName is its first
     * field once LoadFoodTask has run, and stays null when the record has a field count the task
     * does not handle.
     */
    private String foodName, foodItemArgs;
    private MainActivity activity;
    /**
     * Passed on to MainActivity.onFoodAdded after a food is logged.
     */
    private boolean reopenRecentFood;
    private Button okButton, deleteButton, remixButton;
    private TextView gramsUnitText,foodValueText;
    private TextView ingredientsLabel, ingredientsText;
    /**
     * showExtraOptions decides whether the edit, delete, remix and ingredient views appear.
     * deleteArmed is set by the first tap on delete, so only a second tap removes the food.
     */
    private boolean showExtraOptions, deleteArmed;
    /**
     * Index into FavouriteFoodFragment.favourites, used by edit, delete, remix and the ingredient
     * list. It is 0 when the argument is missing.
     */
    private int adapterPosition;
    private RelativeLayout rootLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the hosting activity to be MainActivity; any other host makes
        // attaching throw ClassCastException.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments are read here, before the view exists, because onViewCreated needs
        // showExtraOptions and LoadFoodTask needs foodItemArgs. Missing keys give null, 0 or
        // false.
        final Bundle mArgs = getArguments();
        if (mArgs != null) {
            foodItemArgs = mArgs.getString("modifiedfoodItem_ADD_FAV");
            adapterPosition = mArgs.getInt("adapterPosition");
            showExtraOptions = mArgs.getBoolean("showExtraOptions");
            reopenRecentFood = mArgs.getBoolean("ReopenRecentFoodFragment");
        }
        return inflater.inflate(R.layout.add_customfood, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ingredientsLabel = (TextView) view.findViewById(R.id.txtView_ingredients);
        ingredientsText = (TextView) view.findViewById(R.id.txtView_ingredientscontent);
        Button editFoodButton = (Button) view.findViewById(R.id.btn_editFood);
        editFoodButton.setOnClickListener(this);

        deleteButton = (Button) view.findViewById(R.id.btn_deleteFood);
        deleteButton.setOnClickListener(this);

        remixButton = (Button) view.findViewById(R.id.btn_remixFood);
        remixButton.setOnClickListener(this);

        // Both branches set visibility explicitly. showIngredients below may hide the ingredient
        // views and the remix button again when the food has no ingredient entry.
        if (!showExtraOptions) {
            remixButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            editFoodButton.setVisibility(View.GONE);
            ingredientsLabel.setVisibility(View.GONE);
            ingredientsText.setVisibility(View.GONE);
        } else {
            remixButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            editFoodButton.setVisibility(View.VISIBLE);
            ingredientsLabel.setVisibility(View.VISIBLE);
            ingredientsText.setVisibility(View.VISIBLE);
        }

        rootLayout = (RelativeLayout) view.findViewById(R.id.rl_addCustomFoodDialog);

        carbGramsText = (TextView) view.findViewById(R.id.tv_carbGrams);
        proteinGramsText = (TextView) view.findViewById(R.id.tv_proteinGrams);
        fatGramsText = (TextView) view.findViewById(R.id.tv_fatGrams);
        foodNameText = (TextView) view.findViewById(R.id.FavFoodName);
        servingQuantityInput = (EditText) view.findViewById(R.id.servingQuantity);
        gramsInput = (EditText) view.findViewById(R.id.grams);
        gramsUnitText = (TextView)view.findViewById(R.id.txt_grams_oz);
        foodValueText =  (TextView) view.findViewById(R.id.FavFoodValue);

        //calories icon
        caloriesText = (TextView) view.findViewById(R.id.tv_calories);
        caloriesProgress = (ProgressBar) view.findViewById(R.id.pb_calories);

        //circular ProgressBars
        proteinProgress = (ProgressBar) view.findViewById(R.id.progressBar_Protein);
        carbsProgress = (ProgressBar) view.findViewById(R.id.progressBar_Carbs);
        fatsProgress = (ProgressBar) view.findViewById(R.id.progressBar_Fats);
        proteinText = (TextView) view.findViewById(R.id.tv_protein);
        carbsText = (TextView) view.findViewById(R.id.tv_carbs);
        fatText = (TextView) view.findViewById(R.id.tv_fat);

        //Load food data
        new LoadFoodTask().execute();

        // The LoadFoodTask started just above can only finish on the main thread after this method
        // returns. So okButton and both watchers are in place before the task fills the inputs,
        // and the Done handler it installs relies on okButton.
        okButton = (Button) view.findViewById(R.id.btn_Ok);
        okButton.setOnClickListener(this);
        ((Button) view.findViewById(R.id.btn_more)).setOnClickListener(this);

        //Set background
        applyBackground();

        //SHOW INGREDIENTS OF COMPLEX MEAL (if existing)
        if (showExtraOptions)  showIngredients(adapterPosition);

        //WATCHER
        gramsInput.addTextChangedListener(new TextWatcher() {
            // Any change to the serving weight recomputes the preview, including the change
            // LoadFoodTask makes. The other two callbacks do nothing.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               updateMacros();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The serving count drives the same recomputation as the weight.
        servingQuantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateMacros();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * A background drawable id takes precedence. The colour id is tried only when the drawable id
     * equals -666, and a colour id of -666 leaves the layout's own background. Any exception is
     * printed and the background is left unchanged.
     */
    private void applyBackground() {
        try {
            //Set background
            int backgroundID = activity.getBackgroundDrawableId();
            if (backgroundID != -666) {
                final Drawable d = ContextCompat.getDrawable(activity, backgroundID);
                rootLayout.setBackground(d);
            } else {
                backgroundID = activity.getBackgroundColorId();
                if (backgroundID != -666) {
                    rootLayout.setBackgroundColor(ContextCompat.getColor(activity, backgroundID));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the favourite's name, the text before its first comma, in
     * FoodDataLoader.ingredientList. On a match it shows the ingredient text and the remix button;
     * otherwise it hides them, overriding the visibility set in onViewCreated.
     */
    protected void showIngredients(int position) {
        String foodItem = getFoodItem(position);
        String foodName = foodItem.split(",")[0];
        if (FoodDataLoader.ingredientList.containsKey(foodName)){
            ingredientsLabel.setVisibility(View.VISIBLE);
            ingredientsText.setVisibility(View.VISIBLE);
            ingredientsLabel.setText(activity.getString(R.string.ingredients));
            ingredientsText.setText(FoodDataLoader.ingredientList.get(foodName));
            remixButton.setVisibility(View.VISIBLE);
            remixButton.setOnClickListener(this);
        }
        else{
            ingredientsLabel.setVisibility(View.GONE);
            ingredientsText.setVisibility(View.GONE);
            remixButton.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the favourites entry at position, or an empty string when the lookup throws, so
     * callers always receive a string.
     */
    private String getFoodItem(int position) {
        String foodItem = "";
        try {
            foodItem = FavouriteFoodFragment.favourites.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return foodItem;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more:
                // The category dialog opens only once LoadFoodTask has produced a non-empty name.
                if (foodName != null && !foodName.equals("")) {
                    Bundle args = new Bundle();
                    args.putString("buttonName", foodName);
                    FoodCategoryDialog fc = new FoodCategoryDialog();
                    fc.setArguments(args);
                    fc.show(activity.getSupportFragmentManager(), "AddToSpecialCategory_Dialog");
                }
                break;
            case R.id.btn_Ok:
                // Commas are stripped rather than read as decimal points, so "1,000" is read as
                // 1000.
                String servingQuantityStr = servingQuantityInput.getText().toString().replace(",", "");
                String gramsStr = gramsInput.getText().toString().replace(",", "");

                // When the text ends in a dot, that dot is removed: "12." becomes "12".
                if (gramsStr != null && gramsStr.length() > 0 && gramsStr.charAt(gramsStr.length() - 1) == '.') {
                    gramsStr = gramsStr.substring(0, gramsStr.length() - 1);
                }
                // A record containing the text "null" is not logged; the screen just closes.
                if ((foodItemArgs).contains("null")) {
                    activity.onBackPressed();
                    break;
                }

                // inputCheck gathers every validation failure, so both fields can show their error
                // in one pass. The food is logged only while inputCheck stays 0.
                int inputCheck = 0;
                if (servingQuantityStr.equals("") || servingQuantityStr.length() < 1) {
                    servingQuantityInput.setError((activity.getString(R.string.errMsg_validQuantity)));
                    inputCheck = 1;
                }
                if (gramsStr == null || gramsStr.equals("null") || gramsStr.equals("") || gramsStr.length() < 1) {
                    gramsInput.setError(activity.getString(R.string.errMsg_validWeight));
                    inputCheck = 1;
                }

                // A non-empty value that does not parse leaves totalGrams at 0 and fails
                // inputCheck.
                float totalGrams = 0.0f;
                try {
                    totalGrams = Float.valueOf(servingQuantityStr) * Float.valueOf(gramsStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    inputCheck = 1;
                }

                // In imperial mode the weight field holds ounces. For example, 2 servings of 1.76
                // oz is 3.52 oz, and 3.52 × 28.35 ≈ 99.8 g.
                if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                    //oz * 28.35 = grams
                    totalGrams = (float) (totalGrams * 28.35);
                }
                // Scales calories by the grams eaten. For example, with 200 kcal per 100 g serving
                // and 2 × 50 g eaten, 200 × 100 / 100 = 200 kcal. The cast in addFoodEntry
                // truncates, so 199.9 is logged as 199.
                double result = (kcalPerServing * totalGrams) / servingGrams;
                if (inputCheck == 0) {
                    activity.addFoodEntry((int) result, foodName, totalGrams);

                    // %.4s keeps only the first four characters of the number's text, so 123.456
                    // is shown as "123.".
                    Toast.makeText(activity, foodName + "\n" + String.format("%.4s", result) + " " + getString(R.string.kcal_added), Toast.LENGTH_SHORT).show();
                    // The food is logged, added to recent foods and reported to the activity
                    // before the screen closes.
                    activity.addToRecentFoods(foodName);
                    activity.onFoodAdded(foodName, reopenRecentFood);
                    activity.onBackPressed();
                }
                break;
            case R.id.btn_remixFood:
                // Remix is offered only for favourites that have an ingredient entry.
                // MixFoodFragment receives the whole favourites record, not just the name.
                String foodItem = getFoodItem(adapterPosition);
                String foodName = foodItem.split(",")[0];
                if (FoodDataLoader.ingredientList.containsKey(foodName)){
                    Bundle args = new Bundle();
                    args.putString("customFoodItemForEdit",getFoodItem(adapterPosition));
                    MixFoodFragment fragment = new MixFoodFragment();
                    fragment.setArguments(args);
                    activity.openFragment(fragment);
                }
                break;
            case R.id.btn_deleteFood:
                // Delete takes two taps. The first tap relabels the button in red and bounces it.
                // The second removes the favourite, refreshes the custom food list and closes the
                // screen.
                if(deleteArmed){
                    activity.removeCustomFood(getFoodItem(adapterPosition));
                    activity.refreshFoodList(MealType.CUSTOMFOOD);
                    deleteArmed = false;
                    activity.onBackPressed();
                }
                else{
                    deleteButton.setText(activity.getString(R.string.deleteForSure));
                    deleteButton.setTextColor(ContextCompat.getColor(activity,R.color.color_red_A400));
                    AnimationUtils.bounceVertically(deleteButton);
                    deleteArmed = true;
                }
                break;
            case R.id.btn_editFood:
                // Opens the editor with the raw favourites record at adapterPosition.
                String item = getFoodItem(adapterPosition);
                Bundle args = new Bundle();
                args.putString("modifiedfoodItem",item);
                EditCustomFoodFragment editFragment = new EditCustomFoodFragment();
                editFragment.setArguments(args);
                activity.openFragment(editFragment);
        }
    }

    /**
     * Parses the food record off the main thread, then fills the views on it. The fields written
     * in doInBackground are read in onPostExecute.
     */
    private class LoadFoodTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {

            // Record layout is name, kcal per serving, serving grams, protein, carbs, fat. A null
            // record yields one field, so it matches neither branch and every value stays unset.
            String[] temp = {" "};
            if (foodItemArgs != null)
                temp = foodItemArgs.split(",");
            if (temp.length >= 6) {
                // Fields are assigned in order, so a value that fails to parse keeps the fields
                // already set and leaves the later ones at their previous values.
                try {
                    foodName = temp[0];
                    kcalPerServing = Double.valueOf(temp[1]);
                    servingGrams = Double.valueOf(temp[2]);
                    proteinPerServing = Double.valueOf(temp[3]);
                    carbsPerServing = Double.valueOf(temp[4]);
                    fatPerServing = Double.valueOf(temp[5]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (temp.length == 3) {
                // Three-field records carry no macros, so fixed amounts of 1.1, 1 and 1.1 grams
                // are used instead.
                foodName = temp[0];
                kcalPerServing = Double.valueOf(temp[1]);
                servingGrams = Double.valueOf(temp[2]);
                proteinPerServing = 1.1;
                carbsPerServing = 1;
                fatPerServing = 1.1;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            //call on UI thread
            try {
                // Setting both inputs fires their watchers, which produce the first preview from
                // the values just loaded.
                servingQuantityInput.setText("1");
                foodNameText.setText(foodName);
                proteinGramsText.setText(String.valueOf(proteinPerServing));
                carbGramsText.setText(String.valueOf(carbsPerServing));
                fatGramsText.setText(String.valueOf(fatPerServing));

                // %.5s keeps the first five characters, so 123.456 kcal reads as "123.4".
                String temp = String.format("%.5s", kcalPerServing) + " " + activity.getString(R.string.kcal) + " / ";
                // Imperial mode shows the serving in ounces, printed at full double precision. For
                // example, 100 g / 28.35 ≈ 3.527 oz.
                if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                    gramsUnitText.setText(activity.getString(R.string.oz));
                    gramsInput.setText(String.valueOf(servingGrams / 28.35));
                    temp = temp + String.valueOf(servingGrams / 28.35) + activity.getString(R.string.oz);
                } else {
                    gramsUnitText.setText(activity.getString(R.string.grams));
                    gramsInput.setText(String.valueOf(servingGrams));
                    temp = temp + String.valueOf(servingGrams) + activity.getString(R.string.g);
                }
                foodValueText.setText(temp);
                // Puts the cursor at the end of the prefilled weight.
                gramsInput.setSelection(gramsInput.getText().length());

                gramsInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        try {
                            // Only the Done action is handled here; returning false for other
                            // actions leaves them to the default handling.
                            if (actionId != EditorInfo.IME_ACTION_DONE) {
                                return false;
                            }
                            String msg = gramsInput.getText().toString();
                            if (msg.equals("")) {
                                gramsInput.setError((activity.getString(R.string.errMsg_validWeight)));
                            } else {
                                hideKeyboard();
                                // After the keyboard is hidden, this runs the OK button path,
                                // including all its validation.
                                onClick(okButton);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Recomputes the preview from the two inputs. Empty fields count as 0, a trailing dot is
     * dropped and values below 0.1 are treated as 0. The calorie bar shows the day's logged total
     * plus this entry, and the macro bars add this entry to the macros of every logged food. Any
     * exception, such as text that does not parse, is printed and the bars keep their previous
     * values.
     */
    protected void updateMacros(){
        try {
            String servingQuantity = servingQuantityInput.getText().toString();
            String gramsString = gramsInput.getText().toString();

            if (servingQuantity.equals("")) {
                servingQuantity = "0";
            }

            if (gramsString.equals("")) {
                gramsString = "0";
            }

            if (gramsString != null && gramsString.length() > 0 && gramsString.charAt(gramsString.length() - 1) == '.') {
                gramsString = gramsString.substring(0, gramsString.length() - 1);
            }

            float quantity = Float.valueOf(servingQuantity);
            float gramsValue = Float.valueOf(gramsString);
            
            if (gramsValue < 0.1) {
                gramsValue = 0;
            }
            if (quantity < 0.1) {
                quantity = 0;
            }
            // gramsValue becomes the grams eaten; for example, 1.5 servings of 80 g gives 120 g.
            gramsValue *= quantity;
            if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(R.string.imperial))) {
                gramsValue = (float) (gramsValue * 28.35); //oz==grams
            }

            double result = (kcalPerServing * gramsValue) / servingGrams;
            // The entry's calories are truncated before summing, so 149.7 kcal adds 149.
            result = (int) result;
            double sum = ArcProgressFragment.totalCalories + result;
            caloriesText.setText(String.valueOf((int) sum));
            caloriesProgress.setMax(MainActivity.dailyCalorieGoal);
            caloriesProgress.setProgress((int) sum);

            float carbsTotal = 0, proteinTotal = 0, fatTotal = 0;
            //add the macros of every food already in the list
            for (String item : ArcProgressFragment.foodList) {
                String[] tempArr = item.split(",");
                if (tempArr.length == 3) { // FOOD OBJECT: FOOD NAME, TOTAL KCAL and SERVING SIZE (g)
                    // Only foods known to FoodDataLoader contribute. Its macros are per 100 g, so
                    // 150 g of a food with 20 g protein per 100 g adds 20 × 1.5 = 30 g.
                    if (FoodDataLoader.proteinPer100g.containsKey(tempArr[0])) {
                        proteinTotal += FoodDataLoader.proteinPer100g.get(tempArr[0]) * (Float.valueOf(tempArr[2]) / 100.0f);
                        carbsTotal += FoodDataLoader.carbsPer100g.get(tempArr[0]) * (Float.valueOf(tempArr[2]) / 100.0f);
                        fatTotal += FoodDataLoader.fatPer100g.get(tempArr[0]) * (Float.valueOf(tempArr[2]) / 100.0f);
                    }

                }

            }
            // This entry's macros scale the same way as its calories. For example, 10 g protein
            // per 100 g serving with 120 g eaten adds 12 g.
            proteinTotal += (float) ((proteinPerServing * gramsValue)/servingGrams);
            carbsTotal += (float) ((carbsPerServing * gramsValue)/servingGrams);
            fatTotal += (float) ((fatPerServing * gramsValue)/servingGrams);

            showMacroProgress(proteinTotal, carbsTotal, fatTotal);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three arguments are gram totals. Each bar maximum is a goal in grams: goal percent ×
     * daily calories ÷ (100 × kcal per gram), in integer maths. For example, 30 × 2000 / 400 = 150
     * g protein and 40 × 2000 / 900 = 88 g fat. Integer.valueOf throws on a stored goal that is
     * not an integer, and the catch in updateMacros absorbs that.
     */
    private void showMacroProgress(float pPercent, float cPercent, float fPercent) {

        String proteinGoal = "30", carbsGoal = "30", fatsGoal = "40";
        SharedPreferences macrosGoalsPref = activity.getSharedPreferences("macro_Goals_PreffFileName", Context.MODE_PRIVATE);
        if (macrosGoalsPref != null) {
            proteinGoal = macrosGoalsPref.getString("proteinGoal", "30"); //default goal: 30% protein
            carbsGoal = macrosGoalsPref.getString("carbsGoal", "30");    //default goal: 30% carbs
            fatsGoal = macrosGoalsPref.getString("fatsGoal", "40");     //default goal: 40% fats
        }
        //ProgressBar Protein: goal percent of the calorie goal in grams (4 kcal per gram)
        int tempVal = (Integer.valueOf(proteinGoal) * MainActivity.dailyCalorieGoal) / 400;
        proteinProgress.setMax(tempVal);
        //ProgressBar Carbs: 4 kcal per gram
        tempVal = (Integer.valueOf(carbsGoal) * MainActivity.dailyCalorieGoal) / 400;
        carbsProgress.setMax(tempVal);
        //ProgressBar Fats: 9 kcal per gram
        tempVal = (Integer.valueOf(fatsGoal) * MainActivity.dailyCalorieGoal) / 900;
        fatsProgress.setMax(tempVal);
        proteinProgress.setProgress((int) pPercent);
        carbsProgress.setProgress((int) cPercent);
        fatsProgress.setProgress((int) fPercent);
        // Each label shows the first four characters of the gram value, so 30.25 is shown as
        // "30.2".
        String temp = String.format("%.4s", pPercent) + " " + activity.getString(R.string.g);
        proteinText.setText(temp);
        temp = String.format("%.4s", cPercent) + " " + activity.getString(R.string.g);
        carbsText.setText(temp);
        temp = String.format("%.4s", fPercent) + " " + activity.getString(R.string.g);
        fatText.setText(temp);

    }

    /**
     * Hides the keyboard for whichever view currently has focus, and does nothing when no view has
     * focus.
     */
    private void hideKeyboard() {
        try {
            //hide virtual keyboard
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                assert inputManager != null;
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
