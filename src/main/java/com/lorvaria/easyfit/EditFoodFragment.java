/*
 * Shows one diary entry, given as a three-field comma-separated string, and lets the user change
 * its serving count and weight, delete it, copy it or open the mixed-ingredient screen.
 * FoodInfoTask parses the entry, derives calories per gram from FoodDataLoader.calorieValues or
 * from the entry itself, and shows small, medium and large buttons only for foods with size
 * labels. Each change to the quantity or weight field runs updateCalories, which previews the
 * day's total against MainActivity.dailyCalorieGoal. The edit button removes the old entry and
 * adds a recalculated one through MainActivity. Weights are shown in ounces when the unit system
 * is imperial and converted back to grams before use.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class EditFoodFragment  extends Fragment implements View.OnClickListener {

    private MainActivity activity;
    /**
     * Entry string from the "modifiedfoodItem" argument; FoodInfoTask splits it, and it is passed
     * unchanged to removeFoodEntry and copyFoodEntry.
     */
    private String foodItem;
    private Button editButton;
    private RelativeLayout dialogLayout;
    private RadioButton smallButton;
    private RadioButton mediumButton;
    private RadioButton largeButton;
    private EditText quantityField;
    private EditText gramsField;
    /**
     * Third field of the entry, the stored weight in grams; 0 when it fails to parse.
     */
    private float baseGrams;
    private String[] foodParts;
    /**
     * Second field of the entry as an integer; it serves as the entry's calories, both when
     * deriving caloriesPerGram and when updateCalories subtracts it from the day's total.
     */
    private int position;
    private String foodName;
    private TextView foodNameView;
    private TextView caloriesView;
    private ProgressBar caloriesProgress;
    /**
     * Set by FoodInfoTask in the background before its onPostExecute fills the fields, so the
     * previews those fills trigger already use it.
     */
    private double caloriesPerGram;
    /**
     * Stays true unless FoodInfoTask finds size labels for the food; the size buttons ignore taps
     * while it is true.
     */
    private boolean sizeButtonsHidden = true;
    /**
     * Static, so a new delete toast cancels one still showing, even one from another instance.
     */
    private static Toast toast;

    //constants

    private final float gramsPerOunce = 28.35f;


    @Override
    public void onAttach(Context activity)  {
        super.onAttach(activity);
        this.activity = (MainActivity) activity;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            foodItem = bundle.getString("modifiedfoodItem");
        }

        return inflater.inflate(yuka.compteur.calories.R.layout.editfood, container, false);
    }




    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reset so a value left from an earlier view of this instance cannot enable the size
        // buttons before FoodInfoTask runs.
        sizeButtonsHidden = true;

        Button meals = (Button) view.findViewById(yuka.compteur.calories.R.id.btn_mixIngredients);
        meals.setOnClickListener(this);

        Button foodDiary = (Button) view.findViewById(yuka.compteur.calories.R.id.btn_copyFoods);
        foodDiary.setOnClickListener(this);

        Button deleteButton = (Button) view.findViewById(yuka.compteur.calories.R.id.btn_delete);
        editButton = (Button) view.findViewById(yuka.compteur.calories.R.id.btn_edit);
        smallButton = (RadioButton)view.findViewById(yuka.compteur.calories.R.id.radioBtn_small);
        mediumButton = (RadioButton)view.findViewById(yuka.compteur.calories.R.id.radioBtn_medium);
        largeButton = (RadioButton)view.findViewById(yuka.compteur.calories.R.id.radioBtn_large);
        foodNameView = (TextView)view.findViewById(yuka.compteur.calories.R.id.FavFoodName);
        dialogLayout = (RelativeLayout) view.findViewById(yuka.compteur.calories.R.id.rl_editFoodDialog);
        quantityField = (EditText)view.findViewById(yuka.compteur.calories.R.id.servingQuantity);
        gramsField = (EditText)view.findViewById(yuka.compteur.calories.R.id.grams);
        TextView grams_oz = (TextView)view.findViewById(yuka.compteur.calories.R.id.txt_grams_oz);

        FoodInfoTask foodInfoUpdate = new FoodInfoTask();
        // The watchers below are registered in this same UI-thread call, before onPostExecute can
        // run, so the fields it fills trigger a first calorie preview.
        foodInfoUpdate.execute();

        //decide whether to display grams or ounces, based on user setting
        if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(yuka.compteur.calories.R.string.imperial))) {
            grams_oz.setText(activity.getString(yuka.compteur.calories.R.string.oz));

        } else {
            grams_oz.setText(activity.getString(yuka.compteur.calories.R.string.grams));
        }

        deleteButton.setOnClickListener(this);
        smallButton.setOnClickListener(this);
        mediumButton.setOnClickListener(this);
        largeButton.setOnClickListener(this);
        editButton.setOnClickListener(this);

        applyBackground();

        caloriesView = (TextView) view.findViewById(yuka.compteur.calories.R.id.tv_calories);
        caloriesProgress = (ProgressBar) view.findViewById(yuka.compteur.calories.R.id.pb_calories);

        gramsField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCalories();
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        quantityField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCalories();
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Done on the keyboard acts like tapping edit when the weight field has text; an empty
        // field gets an error and the keyboard stays open.
        gramsField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView inputv, int actionID, KeyEvent inputk) {
                boolean handled = false;

                try {
                    if (actionID == EditorInfo.IME_ACTION_DONE) {

                        handled = true;

                        if( gramsField.getText().toString().equals("") ) {
                            gramsField.setError( activity.getString(yuka.compteur.calories.R.string.errMsg_validWeight) );
                        } else {
                            hideKeyboard();
                            onClick(editButton);
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }

                return handled;
            }
        });
    }


    //hides virtual keyboard
    private void hideKeyboard() {
        try {
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Java assertions are normally disabled on Android, so a null manager would fail
                // on the next line and be caught below.
                assert imm != null;
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }


    //applies the user's chosen background drawable or, failing that, background color to the dialog
    private void applyBackground() {
        try {

            int drawableId = activity.getBackgroundDrawableId();
            // Any id other than -666 is applied as a drawable; otherwise the color id gets the
            // same test, and if both are -666 the layout keeps its own background.
            if (drawableId != -666) {

                Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(activity, drawableId);
                dialogLayout.setBackground(drawable);


            } else {
                int colorCode = activity.getBackgroundColorId();
                if (colorCode != -666) {

                    dialogLayout.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(activity, colorCode));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {

        try {
            switch (view.getId()) {
                case yuka.compteur.calories.R.id.btn_mixIngredients:
                    activity.openMixIngredients();
                    break;
                case yuka.compteur.calories.R.id.radioBtn_small:

                    // foodParts and the size tables are only known once FoodInfoTask has run, so
                    // taps before that are ignored. A name missing from smallPortionGrams fails on
                    // unboxing and is caught at the end of onClick.
                    if( !sizeButtonsHidden ) {
                        int smallGrams = FoodDataLoader.smallPortionGrams.get(foodParts[0]);
                        double smallAmount = smallGrams;

                        if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(yuka.compteur.calories.R.string.imperial))) {
                            // For example a 100 g small portion shows as 3.5273... oz.
                            smallAmount = (smallGrams / (double) gramsPerOunce);
                        }

                        // setText fires the text watcher, so the calorie preview updates at once;
                        // the cursor is then moved to the end.
                        gramsField.setText(String.valueOf(smallAmount));
                        gramsField.setSelection(gramsField.getText().length());
                    }
                    break;
                case yuka.compteur.calories.R.id.radioBtn_medium:

                    if( !sizeButtonsHidden ) {
                        int mediumGrams = FoodDataLoader.mediumPortionGrams.get(foodParts[0]);
                        double mediumAmount = mediumGrams;

                        if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(yuka.compteur.calories.R.string.imperial))) {
                            mediumAmount = (mediumGrams / (double) gramsPerOunce);
                        }

                        gramsField.setText(String.valueOf(mediumAmount));
                        gramsField.setSelection(gramsField.getText().length());
                    }
                    break;
                case yuka.compteur.calories.R.id.radioBtn_large:

                    if( !sizeButtonsHidden ) {
                        int largeGrams = FoodDataLoader.largePortionGrams.get(foodParts[0]);
                        double largeAmount = largeGrams;

                        if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(yuka.compteur.calories.R.string.imperial))) {
                            largeAmount = (largeGrams / (double) gramsPerOunce);
                        }
                        gramsField.setText(String.valueOf(largeAmount));
                        gramsField.setSelection(gramsField.getText().length());
                    }
                    break;
                case yuka.compteur.calories.R.id.btn_delete:
                    // Removes the entry using its parsed second field and weight; any earlier
                    // toast is cancelled before the new one shows.
                    activity.removeFoodEntry(position, foodItem, baseGrams);
                    if( toast != null) toast.cancel();
                    toast = Toast.makeText(activity, activity.getString(yuka.compteur.calories.R.string.swipe_leftToDelete), Toast.LENGTH_SHORT);
                    toast.show();
                    activity.onBackPressed();
                    break;
                //this code responds to the click event of the "edit" button.
                case yuka.compteur.calories.R.id.btn_edit:

                    float numQuantity = 0f;
                    float numGrams;
                    float grams = 0f;

                    try {
                        String servingQuantity = quantityField.getText().toString();
                        String gramsString = gramsField.getText().toString();

                        // Empty fields count as 0, so they parse and the 0.1 minimum below reports
                        // the error.
                        if( servingQuantity.equals("") ) {
                            servingQuantity = "0";
                        }
                        if( gramsString.equals("") ) {
                            gramsString = "0";
                        }

                        //gets rid of the (.) decimal value typed by users that may renedr an error
                        StringBuilder gBuilder = new StringBuilder(gramsString);

                        // A trailing dot is dropped before parsing, so "12." becomes "12".
                        if( gBuilder.length() > 0 ) {
                            char charToEvaluate = gBuilder.charAt(gBuilder.length() - 1);

                            if (charToEvaluate == '.' ) {

                                gramsString = gramsString.substring(0, gramsString.length() - 1);
                            }
                        }

                        numQuantity = Float.valueOf(servingQuantity);
                        numGrams = Float.valueOf(gramsString);

                        // A break here leaves the switch, so values under 0.1 in either field
                        // leave the entry unchanged.
                        if (numQuantity < 0.1) {
                            quantityField.setError(activity.getString(yuka.compteur.calories.R.string.errMsg_validQuantity));
                            break;
                        } else if (numGrams < 0.1) {
                            gramsField.setError(activity.getString(yuka.compteur.calories.R.string.errMsg_validWeight));
                            break;
                        } else {
                            // For example quantity 2 and weight 50 give 100.
                            grams = numQuantity * numGrams;
                        }

                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                        // If the quantity parsed, numQuantity holds it and the weight field gets
                        // the error; if the quantity itself failed, numQuantity is still 0 and the
                        // quantity field gets it.
                        if (numQuantity < 0.1) {
                            quantityField.setError(activity.getString(yuka.compteur.calories.R.string.errMsg_validQuantity));
                        } else {
                            gramsField.setError(activity.getString(yuka.compteur.calories.R.string.errMsg_validWeight));
                        }
                        break;
                    }

                    /* save value for later if needed in case of US units due to conversion from grams to ounces*/
                    double tempGrams = grams;

                    if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(yuka.compteur.calories.R.string.imperial))) {
                        grams *= gramsPerOunce;
                    }

                    // For example 100 g at 2.5 calories per gram gives 250; the int cast below
                    // drops any fraction.
                    double calories = grams * caloriesPerGram;

                    // The old entry is removed before the new one is added, and the new weight is
                    // always in grams.
                    activity.removeFoodEntry(position, foodItem, baseGrams);
                    activity.addFoodEntry((int)calories, foodName, grams);

                    if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(yuka.compteur.calories.R.string.imperial))) {

                        // %.4s keeps the first four characters of the number's text, so 3.527336
                        // shows as "3.52".
                        Toast.makeText(activity,  activity.getString(yuka.compteur.calories.R.string.edited) + " " + String.format("%.4s", tempGrams) +" " + activity.getString(yuka.compteur.calories.R.string.ounces),Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(activity, activity.getString(yuka.compteur.calories.R.string.edited) + " " + String.format("%.4s", grams) +" " + activity.getString(yuka.compteur.calories.R.string.grams),Toast.LENGTH_SHORT).show();
                    }

                    activity.onBackPressed();
                    break;
                case yuka.compteur.calories.R.id.btn_copyFoods:
                    activity.copyFoodEntry(foodItem);
                    activity.onBackPressed();
                    break;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    //parses the food item and looks up its calorie and size info
    private class FoodInfoTask extends AsyncTask<Void, Void, Void> {

        /**
         * Set from resources when the task is created on the UI thread; replaced in doInBackground
         * only for foods with size labels.
         */
        String sizeSMALL = getString(yuka.compteur.calories.R.string.SMALL);
        String sizeMEDIUM = getString(yuka.compteur.calories.R.string.MEDIUM);
        String sizeLARGE = getString(yuka.compteur.calories.R.string.LARGE);

        @Override
        protected Void doInBackground(Void... voids) {

            Void aVoid = null;

            // Requires foodItem to be set; a null value throws here inside the background task.
            foodParts = foodItem.split(",");
            //make sure the current format is still valid
            if(foodParts.length == 3) {
                foodName = foodParts[0];
                position = 0;
                baseGrams = 0;

                try {
                    position = Integer.valueOf(foodParts[1]);
                    baseGrams = Float.valueOf(foodParts[2]);
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }

                //use the stored calories per 100 g if available, else derive them from the item itself
                if (FoodDataLoader.calorieValues.containsKey(foodParts[0])) {
                    // For example a stored 250 per 100 g gives 2.5 per gram.
                    caloriesPerGram = FoodDataLoader.calorieValues.get(foodParts[0]) / 100.0;
                } else {
                    // Otherwise the entry's own value is divided by its weight, so 200 for 80 g
                    // gives 2.5, while a weight of 0 gives infinity, or NaN when the value is also
                    // 0.
                    caloriesPerGram = position / Double.valueOf(foodParts[2]);
                }
            }

            // Size buttons are shown only for foods found in smallLabels. The three labels come
            // from smallLabels, mediumLabels and largeLabels.
            if (FoodDataLoader.smallLabels.containsKey(foodParts[0])) {
                sizeButtonsHidden = false;
                sizeSMALL = FoodDataLoader.smallLabels.get(foodParts[0]);
                sizeMEDIUM = FoodDataLoader.mediumLabels.get(foodParts[0]);
                sizeLARGE = FoodDataLoader.largeLabels.get(foodParts[0]);
            }

            return aVoid;
        }

        @Override
        protected void onPostExecute(Void params){

            try {
                smallButton.setText(sizeSMALL);
                mediumButton.setText(sizeMEDIUM);
                largeButton.setText(sizeLARGE);
                foodNameView.setText(foodName);

                if (sizeButtonsHidden) {
                    smallButton.setVisibility(View.GONE);
                    mediumButton.setVisibility(View.GONE);
                    largeButton.setVisibility(View.GONE);
                }

                // Quantity starts at 1, so the weight field alone sets the amount; both setText
                // calls run the watchers and refresh the preview.
                quantityField.setText(String.valueOf(1));

                float finalGrams = baseGrams;
                //convert to ounces when imperial units are used
                if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(yuka.compteur.calories.R.string.imperial))) {
                    // For example 283.5 g shows as 10.0.
                    finalGrams /= gramsPerOunce;
                }

                gramsField.setText(String.valueOf(finalGrams));
            } catch( Exception e ) {
                e.printStackTrace();
            }
        }
    }

    //updates the calorie preview while the user edits quantity or weight
    protected void updateCalories() {
        try {
            // Both fields are read again on each call; any parse failure is caught at the end and
            // leaves the last preview in place.
            String servCount = quantityField.getText().toString();
            String gramCount = gramsField.getText().toString();

            if( servCount.equals("") ) {
                servCount = "0";
            }
            if( gramCount.equals("") ) {
                gramCount = "0";
            }

            //get rid of the (.) decimal value typed by users that may render an error
            StringBuilder gramsBuilder = new StringBuilder(gramCount);

            if( gramsBuilder.length() > 0 ) {
                char char2Evaluate = gramsBuilder.charAt(gramsBuilder.length() - 1);

                if (char2Evaluate == '.' ) {
                    gramCount = gramCount.substring(0, gramCount.length() - 1);
                }
            }

            float numServ = Float.valueOf(servCount);
            float numGrams = Float.valueOf(gramCount);

            // Values under 0.1, negatives included, count as 0, so such input adds nothing to the
            // preview.
            if( numServ < 0.1 ) {
                numServ = 0.0f;
            }

            if( numGrams < 0.1 ) {
                numGrams = 0.0f;
            }

            // For example 2 servings of 3 oz give 6, which the conversion below turns into 170.1
            // g.
            float inputGrams = numServ * numGrams;

            //convert ounces to grams when imperial units are used
            if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(yuka.compteur.calories.R.string.imperial))){
                inputGrams *= gramsPerOunce;
            }

            // The cast truncates to whole calories before the total is added.
            double inputCalories = (int) (inputGrams * caloriesPerGram);

            //total without this entry's previous calories, plus the newly entered amount
            double cal = inputCalories + (ArcProgressFragment.totalCalories - position);

            // For example a day total of 1800, this entry's 200 and a new 250 give 1850; the bar's
            // maximum is set to the daily goal on every call.
            caloriesView.setText(String.valueOf((int) cal));
            caloriesProgress.setMax(MainActivity.dailyCalorieGoal);
            caloriesProgress.setProgress((int) cal);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onPause() {

        super.onPause();
        // MainActivity is notified on each pause here and on each resume below.
        activity.onDialogPaused();
    }

    @Override
    public void onResume() {

        super.onResume();
        activity.onDialogResumed();
    }

}
