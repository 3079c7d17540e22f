/*
 * Shows one food's nutrition per 100 g (or 3.5 oz), lets the user enter a weight per serving and a
 * serving count, and previews the day's calorie and macro totals as that input changes. The food
 * name and a reopen flag come in the fragment arguments. Both text fields feed updateNutrition
 * through TextWatchers, and the size buttons fill the weight field from stored portion calories,
 * which triggers the preview again. The OK button or the keyboard's Done action checks the input,
 * converts ounces to grams in the imperial system, and hands the entry to MainActivity before
 * leaving the screen.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import yuka.compteur.calories.R;

public class AddFoodFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity, cast in onAttach; the cast throws ClassCastException if the host is not a
     * MainActivity, and every later step relies on it for strings, backgrounds, the keyboard and
     * saving.
     */
    private MainActivity mActivity;
    private EditText gramsInput;
    private String foodName;
    private Button okButton;
    private TextView caloriesText, proteinText, carbsText, fatText;
    /**
     * Entered weight in the chosen unit: reset to 100, or 100 / 28.35 ≈ 3.53 oz in imperial, when
     * the view is built, and set to the computed portion when a size button is tapped.
     */
    private double gramsAmount = 100;
    /**
     * Read from the arguments and passed unchanged to MainActivity.onFoodAdded after a save.
     */
    private boolean reopenRecentFood;
    private RelativeLayout rootLayout;
    private ProgressBar caloriesProgress, proteinProgress, carbsProgress, fatProgress;
    private EditText servingQuantityInput;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, foodName stays null and reopenRecentFood stays false.
        Bundle bundle = this.getArguments();
        if (bundle != null){

            // The caller must store the food name under "button_txt" and the flag under
            // "ReopenRecentFoodFragment"; a missing flag reads as false.
            foodName = bundle.getString("button_txt");
            reopenRecentFood = bundle.getBoolean("ReopenRecentFoodFragment");
        }

        return inflater.inflate(R.layout.addfood, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        super.onViewCreated(v, savedInstanceState);

        rootLayout = (RelativeLayout)v.findViewById(R.id.rl_addFood);

        RadioButton smallButton = (RadioButton)v.findViewById(R.id.radioButton_s);
        RadioButton mediumButton = (RadioButton)v.findViewById(R.id.radioButton_m);
        RadioButton largeButton = (RadioButton)v.findViewById(R.id.radioButton_l);
        TextView favFoodName_textView = (TextView)v.findViewById(R.id.FavFoodName);
        TextView favFoodValue_textView = (TextView)v.findViewById(R.id.FavFoodValue);

        // The header gives calories for the reference amount the per-100 g tables use: 100 g, or
        // 3.5 oz in imperial, which is 3.5 × 28.35 ≈ 99.2 g.
        String _info = String.valueOf(FoodDataLoader.calorieValues.get(foodName)) + " " + mActivity.getString(R.string.kcal) + " / ";
        if (MainActivity.unitSystem.equalsIgnoreCase(mActivity.getString(R.string.imperial))) {
            _info = _info + 3.5 + mActivity.getString(R.string.oz);
        } else {
            _info = _info + "100" + mActivity.getString(R.string.g);
        }

        favFoodValue_textView.setText(_info);
        favFoodName_textView.setText(foodName);
        // Size buttons are labelled from the per-food label maps; the calorie amount of each
        // portion is read later in onClick.
        smallButton.setText(FoodDataLoader.smallLabels.get(foodName));
        mediumButton.setText(FoodDataLoader.mediumLabels.get(foodName));
        largeButton.setText(FoodDataLoader.largeLabels.get(foodName));

        TextView carbs_textView = (TextView)v.findViewById(R.id.tv_carbGrams);
        TextView protein_textView = (TextView)v.findViewById(R.id.tv_proteinGrams);
        TextView fat_textView = (TextView)v.findViewById(R.id.tv_fatGrams);

        // "%.4s" cuts the text to four characters, so 12.345 shows as "12.3" and 123.45 as "123.".
        // Protein comes from proteinPer100g, carbs from carbsPer100g and fat from fatPer100g,
        // the same mapping updateNutrition uses.
        try {
            protein_textView.setText(String.format("%.4s", FoodDataLoader.proteinPer100g.get(foodName)));
            carbs_textView.setText(String.format("%.4s", FoodDataLoader.carbsPer100g.get(foodName)));
            fat_textView.setText(String.format("%.4s", FoodDataLoader.fatPer100g.get(foodName)));
        }catch(Exception e){e.printStackTrace();}

        caloriesText = (TextView)v.findViewById(R.id.tv_calories);
        caloriesProgress = (ProgressBar)v.findViewById(R.id.pb_calories);
        proteinProgress = (ProgressBar)v.findViewById(R.id.progressBar_Protein);
        carbsProgress = (ProgressBar)v.findViewById(R.id.progressBar_Carbs);
        fatProgress = (ProgressBar)v.findViewById(R.id.progressBar_Fats);

        proteinText = (TextView)v.findViewById(R.id.tv_protein);
        carbsText = (TextView)v.findViewById(R.id.tv_carbs);
        fatText = (TextView)v.findViewById(R.id.tv_fat);

        servingQuantityInput = (EditText) v.findViewById(R.id.servingQuantity);
        // Starts at one serving; it is set before the TextWatchers below are attached, so it does
        // not trigger updateNutrition.
        servingQuantityInput.setText(String.valueOf(1));

        gramsInput = (EditText) v.findViewById(R.id.grams);

        // Every change in either field recomputes the whole preview, because updateNutrition reads
        // both fields afresh each time.
        gramsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNutrition();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        servingQuantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNutrition();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Reset on every view creation so a recreated view starts from 100 again before the unit
        // check below.
        gramsAmount = 100;

        TextView tv_grams_oz = (TextView) v.findViewById(R.id.txt_grams_oz);

        if (MainActivity.unitSystem.equalsIgnoreCase(mActivity.getString(R.string.imperial))) {
            tv_grams_oz.setText(mActivity.getString(R.string.oz));
            gramsAmount = gramsAmount / ozToGrams;
        }else{
            tv_grams_oz.setText(mActivity.getString(R.string.grams));
        }

        okButton = (Button) v.findViewById(R.id.btn_Ok);
        // OK, More and the three size buttons all route to this fragment's onClick, which switches
        // on the view id.
        okButton.setOnClickListener(this);

        Button moreButton = (Button)v.findViewById(R.id.btn_more);
        moreButton.setOnClickListener(this);

        smallButton.setOnClickListener(this);
        mediumButton.setOnClickListener(this);
        largeButton.setOnClickListener(this);

        // Needs rootLayout, so it must run after that lookup above.
        applyBackground();

        try {
            
            // Focuses the weight field and forces the soft keyboard open so the user can type at
            // once; a failure here is only logged.
            gramsInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            assert imm != null;
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            
        }catch(Exception e){e.printStackTrace();}


        gramsInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                try {
                    // Actions other than Done return false so the editor's default handling still
                    // runs.
                    if (actionId != EditorInfo.IME_ACTION_DONE) {
                        return false;
                    }

                    // An empty field gets an error hint instead of saving; otherwise the keyboard
                    // closes and the OK button's save path runs, with its own checks.
                    if (gramsInput.getText().toString().equals("")) {
                        gramsInput.setError(mActivity.getString(R.string.errMsg_validWeight));
                    } else {

                        hideKeyboard();
                        onClick(okButton);
                    }
                }catch(Exception e){e.printStackTrace();}
                // Done is always consumed, even when the field was empty or an exception was
                // logged.
                return true;
            }
        });
    }


    /**
     * Treats -666 as "none": a background drawable id wins, a color id is the fallback, and when
     * both are -666 the layout keeps its own background.
     */
    private void applyBackground(){

        try {
            int res = mActivity.getBackgroundDrawableId();

            if (res != -666) {

                Drawable d = ContextCompat.getDrawable(mActivity, res);
                rootLayout.setBackground(d);

            }else{
                int color = mActivity.getBackgroundColorId();

                if (color != -666){
                    rootLayout.setBackgroundColor(ContextCompat.getColor(mActivity, color));
                }
            }
        }catch(Exception e){e.printStackTrace();}

    }

    /**
     * Closes the keyboard for whichever view holds focus; when no view is focused nothing happens.
     */
    private void hideKeyboard() {

        try {

            View view = mActivity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                assert imm != null;
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        }catch(Exception e){e.printStackTrace();}
    }

    /**
     * Recomputes the preview from both fields: weight × servings, converted to grams in imperial,
     * then the calories and macros for that amount added on top of the totals already logged.
     */
    protected void updateNutrition() {

        try {
            float servingAmount = 0, gr = 0;

            String sv = servingQuantityInput.getText().toString();
            String g = gramsInput.getText().toString();

            // Empty fields count as zero, so clearing a field shows the logged totals without this
            // food instead of failing to parse.
            if (sv.equals("")) {
                sv = "0";
            }

            if (g.equals("")) {
                g = "0";
            }

            // An entry ending in '.' such as "12." has that dot removed and parses as 12.
            if (g.length() > 0 && g.charAt(g.length() - 1) == '.') {
                g = g.substring(0, g.length() - 1);
            }

            // Text such as "-" throws NumberFormatException here; the outer catch logs it and the
            // preview keeps its previous values.
            servingAmount = Float.valueOf(sv);
            gr = Float.valueOf(g);

            // Amounts below 0.1 are treated as zero, the same minimum the OK button requires.
            if (gr < 0.1) {
                gr = 0;
            }

            if (servingAmount < 0.1) {
                servingAmount = 0;
            }

            // Example: 150 in the weight field with 2 servings gives 300; in imperial, 3.5 oz × 2
            // = 7 oz becomes 7 × 28.35 = 198.45 g.
            gr = gr * servingAmount;

            if (MainActivity.unitSystem.equalsIgnoreCase(mActivity.getString(R.string.imperial))) {

                gr = (float) (gr * ozToGrams);
            }

            // Calories per 100 g × grams / 100, rounded half up by adding 0.5 before the cast: 255
            // kcal/100 g at 150 g gives 382.5 + 0.5 → 383. The day's logged total from
            // ArcProgressFragment is then added.
            int roundedCalories = (int) ((FoodDataLoader.calorieValues.get(foodName) * gr) / 100 + 0.5);
            roundedCalories = (int) (roundedCalories + ArcProgressFragment.totalCalories);

            caloriesText.setText(String.valueOf(roundedCalories));
            // The bar's maximum is the daily calorie goal, so a total above the goal just fills
            // the bar.
            caloriesProgress.setMax(MainActivity.dailyCalorieGoal);
            caloriesProgress.setProgress(roundedCalories);

            float rounded_protein_fromTable, rounded_fats_fromTable, rounded_carbs_fromTable;
            rounded_protein_fromTable = rounded_carbs_fromTable = rounded_fats_fromTable = 0;

            // Each logged entry needs three comma-separated fields: food name, a middle field not
            // read here, and grams. Entries with another field count or with a name missing from
            // proteinPer100g add nothing, and a non-numeric grams field throws and stops the whole
            // update.
            for (String entry : ArcProgressFragment.foodList) {

                float grams, proteinPer100, carbsPer100, fatPer100;
                grams = proteinPer100 = carbsPer100 = fatPer100 = 0;

                String[] parts = entry.split(",");

                if (parts.length == 3) {

                    if (FoodDataLoader.proteinPer100g.containsKey(parts[0])) {

                        proteinPer100 = FoodDataLoader.proteinPer100g.get(parts[0]);
                        carbsPer100 = FoodDataLoader.carbsPer100g.get(parts[0]);
                        fatPer100 = FoodDataLoader.fatPer100g.get(parts[0]);
                        grams = Float.valueOf(parts[2]);

                        // Macro grams per entry are the per-100 g value × grams / 100; 20 g
                        // protein per 100 g at 150 g adds 30 g.
                        rounded_protein_fromTable = rounded_protein_fromTable + (proteinPer100 * (grams / 100));
                        rounded_carbs_fromTable = rounded_carbs_fromTable + (carbsPer100 * (grams / 100));
                        rounded_fats_fromTable = rounded_fats_fromTable + (fatPer100 * (grams / 100));

                    }
                }
            }

            // proteinPer100g, fatPer100g and carbsPer100g all hold grams per 100 g.
            float rounded_proteins = FoodDataLoader.proteinPer100g.get(foodName);
            float rounded_fats = FoodDataLoader.fatPer100g.get(foodName);
            float rounded_carbs = FoodDataLoader.carbsPer100g.get(foodName);

            // Same per-100 g scaling for the food being added, using the converted weight gr.
            float rounded_protein = (rounded_proteins * gr) / 100;
            float rounded_carbs_ = (rounded_carbs * gr) / 100;
            float rounded_fat = (rounded_fats * gr) / 100;

            rounded_protein_fromTable = rounded_protein_fromTable + rounded_protein;
            rounded_carbs_fromTable = rounded_carbs_fromTable + rounded_carbs_;
            rounded_fats_fromTable = rounded_fats_fromTable + rounded_fat;

            // The totals passed here cover the logged foods plus the current entry.
            setMacroProgress(rounded_protein_fromTable, rounded_carbs_fromTable, rounded_fats_fromTable);
        }catch(Exception e){e.printStackTrace();}
    }

    /**
     * Sets each macro bar's maximum to its daily gram goal and its progress and label to the given
     * totals. Goals are stored as percentage strings of the daily calorie goal, with defaults of
     * 30 % protein, 30 % carbs and 40 % fat.
     */
    private void setMacroProgress(float protein, float carbs, float fat){

        String goalProtein = "30";
        String goalCarbs = "30";
        String goalFats = "40";

        SharedPreferences settings = mActivity.getSharedPreferences("macro_Goals_PreffFileName", Context.MODE_PRIVATE);

        if (settings != null) {

            goalProtein = settings.getString("proteinGoal", "30");
            goalCarbs = settings.getString("carbsGoal", "30");
            goalFats = settings.getString("fatsGoal", "40");
        }

        // 4 kcal per gram for protein and carbs, then 9 for fat below; the variable is reused, so
        // the order of these blocks matters.
        int caloriesPerGram = 4;

        // Integer division truncates at each step: a 2000 kcal goal at 30 % gives 600 kcal and 150
        // g protein, and fat at 40 % gives 800 kcal and 800 / 9 = 88 g. A stored goal that is not
        // an integer throws NumberFormatException, which the catch in updateNutrition logs.
        int totalgoalProteinCalories = (Integer.valueOf(goalProtein) * MainActivity.dailyCalorieGoal) / 100;
        totalgoalProteinCalories = totalgoalProteinCalories / caloriesPerGram;
        proteinProgress.setMax(totalgoalProteinCalories);

        int totalgoalCarbsCalories = (Integer.valueOf(goalCarbs) * MainActivity.dailyCalorieGoal) / 100;
        totalgoalCarbsCalories = totalgoalCarbsCalories / caloriesPerGram;
        carbsProgress.setMax(totalgoalCarbsCalories);

        caloriesPerGram = 9;

        int totalgoalFatsCalories = (Integer.valueOf(goalFats) * MainActivity.dailyCalorieGoal) / 100;
        totalgoalFatsCalories = totalgoalFatsCalories / caloriesPerGram;
        fatProgress.setMax(totalgoalFatsCalories);

        // Progress is cut to whole grams, so 29.9 g fills the bar to 29 while the label below
        // reads 29.9.
        proteinProgress.setProgress((int) protein);
        carbsProgress.setProgress((int) carbs);
        fatProgress.setProgress((int) fat);

        String proteinText_ =  (String.format("%.4s",protein) + " " + mActivity.getString(R.string.g));
        proteinText.setText(proteinText_);

        String carbsText_ =  (String.format("%.4s",carbs) + " " + mActivity.getString(R.string.g));
        carbsText.setText(carbsText_);

        String fatText_ =  (String.format("%.4s",fat) + " " + mActivity.getString(R.string.g));
        fatText.setText(fatText_);
    }

    @Override
    public void onClick(View view) {

        // Any exception in a branch is logged and the click does nothing more.
        try {
            final int ID = view.getId();

            float servingAmount = 0, gr = 0;

            switch (ID) {

                case R.id.btn_Ok:

                    try {

                        // Same handling of empty text and a trailing dot as in updateNutrition.
                        String sv = servingQuantityInput.getText().toString();
                        String g = gramsInput.getText().toString();

                        if (sv.equals("")) {
                            sv = "0";
                        }

                        if (g.equals("")) {
                            g = "0";
                        }

                        if (g.length() > 0 && g.charAt(g.length() - 1) == '.') {
                            g = g.substring(0, g.length() - 1);
                        }

                        servingAmount = Float.valueOf(sv);
                        gr = Float.valueOf(g);

                        // The serving count is checked before the weight, so when both are too
                        // small only the quantity field shows an error.
                        if (servingAmount < 0.1) {
                            servingQuantityInput.setError(mActivity.getString(R.string.errMsg_validQuantity));
                            return;
                        }

                        if (gr < 0.1) {
                            gramsInput.setError(mActivity.getString(R.string.errMsg_validWeight));
                            return;
                        }

                        gr = gr * servingAmount;

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        // servingAmount is set only after its text parses, so a value still below
                        // 0.1 means the serving text failed or was too small; otherwise the weight
                        // text failed and gets the error.
                        if (servingAmount < 0.1) {
                            servingQuantityInput.setError(mActivity.getString(R.string.errMsg_validQuantity));
                        } else {
                            gramsInput.setError(mActivity.getString(R.string.errMsg_validWeight));
                        }
                        return;
                    }

                    // Conversion comes after the checks, so the 0.1 minimum applies in the entered
                    // unit.
                    if (MainActivity.unitSystem.equalsIgnoreCase(mActivity.getString(R.string.imperial))) {

                        gr = (float) (gr * ozToGrams);
                    }

                    // Rounded half up as in the preview: 255 kcal/100 g at 150 g gives 383.0, cast
                    // to 383 for storage, while the toast prints the double cut to four
                    // characters, "383.".
                    double result = FoodDataLoader.calorieValues.get(foodName) * gr / 100F + 0.5;

                    // The entry is stored as whole calories, name and grams; the food then goes
                    // into recent foods, and onFoodAdded gets the reopen flag.
                    mActivity.addFoodEntry((int) result, foodName, gr);
                    Toast.makeText(mActivity, foodName + "\n" + String.format("%.4s", result) + " " + mActivity.getString(R.string.kcal_added), Toast.LENGTH_SHORT).show();

                    mActivity.addToRecentFoods(foodName);

                    mActivity.onFoodAdded(foodName, reopenRecentFood);

                    // Leaves this screen through the activity's back handling once the entry is
                    // saved.
                    mActivity.onBackPressed();
                    break;

                case R.id.radioButton_s:

                    // Weight that yields the small portion's calories: 100 × portion kcal / kcal
                    // per 100 g, plus 0.5. A 200 kcal portion of a 250 kcal/100 g food gives 80.5
                    // g, or 80.5 / 28.35 ≈ 2.84 oz in imperial. Setting the text fires the weight
                    // TextWatcher, so the preview updates too.
                    result = 100.0 * FoodDataLoader.smallPortionCalories.get(foodName) / FoodDataLoader.calorieValues.get(foodName) + 0.5;
                    if (MainActivity.unitSystem.equalsIgnoreCase(mActivity.getString(R.string.imperial))) {
                        result = result / ozToGrams;
                    }
                    gramsInput.setText(String.valueOf(result));
                    gramsAmount = result;
                    gramsInput.setSelection(gramsInput.getText().length());
                    break;

                case R.id.radioButton_m:

                    // Same calculation as the small button, with the medium portion calories.
                    result = 100.0 * FoodDataLoader.mediumPortionCalories.get(foodName) / FoodDataLoader.calorieValues.get(foodName) + 0.5;
                    if (MainActivity.unitSystem.equalsIgnoreCase(mActivity.getString(R.string.imperial))) {
                        result = result / ozToGrams;
                    }
                    gramsInput.setText(String.valueOf(result));
                    gramsAmount = result;
                    gramsInput.setSelection(gramsInput.getText().length());
                    break;

                case R.id.radioButton_l:

                    // Same calculation as the small button, with the large portion calories.
                    result = 100.0 * FoodDataLoader.largePortionCalories.get(foodName) / FoodDataLoader.calorieValues.get(foodName) + 0.5;
                    if (MainActivity.unitSystem.equalsIgnoreCase(mActivity.getString(R.string.imperial))) {
                        result = result / ozToGrams;
                    }
                    gramsInput.setText(String.valueOf(result));
                    gramsAmount = result;
                    gramsInput.setSelection(gramsInput.getText().length());
                    break;

                case R.id.btn_more:

                    // More needs a food name to pass on; without one the click is ignored.
                    if (foodName == null || foodName.equals(""))
                        return;

                    Bundle args = new Bundle();

                    // FoodCategoryDialog gets the food under the "buttonName" key.
                    args.putString("buttonName", foodName);

                    FoodCategoryDialog dialog = new FoodCategoryDialog();
                    dialog.setArguments(args);
                    dialog.show(mActivity.getSupportFragmentManager(), "AddToSpecialCategory_Dialog");

                    break;
            }
        }catch(Exception e){e.printStackTrace();}
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells MainActivity when this screen leaves the foreground.
        mActivity.onDialogPaused();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells MainActivity when this screen returns to the foreground.
        mActivity.onDialogResumed();
    }

    /**
     * Grams per ounce, used to turn entered ounces into grams and gram amounts into ounces.
     */
    private final double ozToGrams = 28.35;
}
