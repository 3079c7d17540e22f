/*
 * Lets the user edit a stored custom food held as a comma-separated record passed in the
 * arguments. When the view is created, CustomFoodLoader parses the record off the UI thread, then
 * fills the name, calorie, weight and macro fields, shows the icon from
 * FoodDataLoader.imageResources and selects the matching category. Weights are kept in grams and
 * shown in ounces when MainActivity.unitSystem matches the imperial string, then converted back on
 * save. Tapping the icon opens IconChooserDialog, and the static iconName is the icon key read at
 * save. Tapping save validates every field, then removes the old record, adds the edited one and
 * renames diary entries through MainActivity before leaving the screen.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

//fragment for editing a custom food
public class EditCustomFoodFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach; the cast there requires the host to be a MainActivity, otherwise attaching
     * throws ClassCastException.
     */
    private MainActivity activity;
    private Spinner categorySpinner;
    /**
     * Static, so it is shared by all instances and reassigned each time a view is created.
     */
    protected static ImageView foodIcon;
    private EditText nameField;
    private EditText caloriesField;
    private EditText gramsField;
    private EditText proteinField;
    private EditText carbsField;
    private EditText fatsField;
    /**
     * Raw record from the "modifiedfoodItem" argument; on save it is handed to removeCustomFood
     * and renameFoodEntries as the old record.
     */
    private String foodItem;
    /**
     * Name parsed from the loaded record; on save it keys the ingredientList lookup, so the old
     * name's ingredients are copied under the new name.
     */
    private String foodName;

    /**
     * Filled by CustomFoodLoader; if parsing fails they stay null and onPostExecute shows the text
     * "null" in the matching field.
     */
    private Double calories;
    private Double grams;
    private Double protein;
    private Double carbs;
    private Double fats;
    /**
     * Read on save. Set to the default icon when the screen opens, and replaced when the loaded
     * record carries an icon or one is chosen.
     */
    protected static String iconName;

    //constants
    private final double gramsPerOunce = 28.35;

    @Override
    public void onAttach(Context context)  {

        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();

        if (args != null) {
            // Null when the key is absent; CustomFoodLoader then keeps its one-element default and
            // fills no values.
            foodItem = args.getString("modifiedfoodItem");
        }

        return inflater.inflate(yuka.compteur.calories.R.layout.edit_custom_food, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        foodIcon = (ImageView) view.findViewById(yuka.compteur.calories.R.id.FoodIconImage);
        foodIcon.setOnClickListener(this);
        categorySpinner = (Spinner) view.findViewById(yuka.compteur.calories.R.id.CategorySpinner);
        nameField = (EditText) view.findViewById(yuka.compteur.calories.R.id.EDITTEXT_FoodName);
        caloriesField = (EditText) view.findViewById(yuka.compteur.calories.R.id.editText_kcal);
        gramsField = (EditText) view.findViewById(yuka.compteur.calories.R.id.editText_grams);
        proteinField = (EditText) view.findViewById(yuka.compteur.calories.R.id.editText_protein);
        carbsField = (EditText) view.findViewById(yuka.compteur.calories.R.id.editText_carbs);
        fatsField = (EditText) view.findViewById(yuka.compteur.calories.R.id.editText_fats);
        TextView grams_oz = (TextView) view.findViewById(yuka.compteur.calories.R.id.TxtVIEW_grams);

        // Reset before the loader runs, so a save uses this default unless the loaded record or
        // the chooser supplies another icon.
        iconName = "love";
        CustomFoodLoader cfLoader = new CustomFoodLoader();
        // Parsing runs in the background and the fields are filled later in onPostExecute, so they
        // can be empty briefly after the view appears.
        cfLoader.execute();

        //decide whether to display grams or ounces, based on user setting
        if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(yuka.compteur.calories.R.string.imperial))) {
            grams_oz.setText(activity.getString(yuka.compteur.calories.R.string.ounces));

        } else {
            grams_oz.setText(activity.getString(yuka.compteur.calories.R.string.grams));
        }

        Button saveButton = (Button) view.findViewById(yuka.compteur.calories.R.id.btn_save);
        saveButton.setOnClickListener(this);
    }

    //this method fetches and decodes the food info  used for the Edit Custom Food Dialog
    private class CustomFoodLoader extends AsyncTask<Void, Void, Void> {

        /**
         * One empty element by default, so a null foodItem matches neither length check below and
         * only the category default is used.
         */
        String foodParts[] = {""};
        String gramsText = "";
        /**
         * Index into the categories array; ends at 0 when no entry matches.
         */
        int categoryIndex = 0;
        /**
         * Icon key for the thumbnail only; the static iconName used for saving is set separately.
         */
        String icnName = "love";

        @Override
        protected Void doInBackground(Void... voids) {

            Void aVoid = null;

            if (foodItem != null) {
                // Records with 6 or more fields start name, calories, grams, protein, carbs, fats,
                // and exactly 8 add category and icon; 3-field records hold only name, calories
                // and grams.
                foodParts = foodItem.split(",");
            }
            // Default category for records that carry none.
            String category = activity.getResources().getString(yuka.compteur.calories.R.string.customFood);

            // Six or seven fields read only the numbers; category and icon are read only when
            // there are exactly eight.
            if (foodParts.length >= 6) {
                // Raw weight text is what the field shows in metric mode.
                gramsText = foodParts[2];

                try {
                    foodName = foodParts[0];
                    calories = Double.valueOf(foodParts[1]);
                    grams = Double.valueOf(foodParts[2]);
                    protein = Double.valueOf(foodParts[3]);
                    carbs = Double.valueOf(foodParts[4]);
                    fats = Double.valueOf(foodParts[5]);

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                //check for the case when US units are used for display (so to convert to ounces)
               if (MainActivity.unitSystem.equalsIgnoreCase( activity.getString(yuka.compteur.calories.R.string.imperial) )){

                    // For example 283.5 g becomes the text "10.0".
                    gramsText = String.valueOf(grams / gramsPerOunce);
                }

                if (foodParts.length == 8) {
                    // A stored category uses spaces where array entries have newlines; the
                    // matching loop below normalises the array side.
                    category = foodParts[6];
                    String iconName = foodParts[7];
                    icnName = iconName;

                    // Also written to the static field, so a save without choosing a new icon
                    // keeps the stored one.
                    EditCustomFoodFragment.iconName = iconName;
                }

            }

            else if (foodParts.length == 3) {

                // Three-field records carry no macros, so fixed placeholder values are shown for
                // protein, carbs and fats.
                gramsText = foodParts[2];

                try {
                    foodName = foodParts[0];
                    calories = Double.valueOf(foodParts[1]);
                    grams = Double.valueOf(foodParts[2]);

                    protein = 1.1d;
                    carbs = 1d;
                    fats = 1d;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(yuka.compteur.calories.R.string.imperial))){

                    gramsText = String.valueOf(grams / gramsPerOunce);
                }
            }

            // Each entry's newlines become spaces before a case-insensitive comparison, the same
            // form save writes; if the category equals the third entry, categoryIndex ends at 2.
            String[] categoryItems = activity.getResources().getStringArray(yuka.compteur.calories.R.array.categories);

            boolean categoryOK = false;
            for (String s : categoryItems) {
                String catNoNewlines = s.replace("\n", " ");

                if (catNoNewlines.equalsIgnoreCase(category)) {
                    categoryOK = true;
                    break;
                }
                categoryIndex++;
            }

            // Without a match the loop leaves categoryIndex equal to the array length, which is
            // not a valid spinner position, so the first entry is used.
            if (!categoryOK) {
                categoryIndex = 0;
            }

            return aVoid;
        }

        @Override
        protected void onPostExecute(Void v) {

            nameField.setText(foodName);
            caloriesField.setText(String.valueOf(calories));
            gramsField.setText(gramsText);
            proteinField.setText(String.valueOf(protein));
            carbsField.setText(String.valueOf(carbs));
            fatsField.setText(String.valueOf(fats));

            // Falls back to the love drawable when the icon key has no entry in the map.
            Map<String, Integer> imgResources = FoodDataLoader.imageResources;
            //used Integer here instead of int
            Integer resId = yuka.compteur.calories.R.drawable.love;

            if (imgResources.containsKey(icnName)) {
                resId = imgResources.get(icnName);
            }

            foodIcon.setImageResource(resId);

            // Create an ArrayAdapter using the string array and a default spinner layout
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity,
                    yuka.compteur.calories.R.array.categories, yuka.compteur.calories.R.layout.spinner_item);
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            categorySpinner.setAdapter(adapter);
            // Set after the adapter is attached, so the index refers to the loaded entries.
            categorySpinner.setSelection(categoryIndex);
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case yuka.compteur.calories.R.id.FoodIconImage:
                IconChooserTask iconChooserTask = new IconChooserTask();
                iconChooserTask.execute();
                break;
            case yuka.compteur.calories.R.id.btn_save:

                int errorCheck = 0;
                // Commas are stripped from every field and the name's semicolons and newlines
                // become spaces, so the values cannot break the comma-separated record.
                String name = nameField.getText().toString().replace(",", "").replace(";", " ").replace("\n", " ");
                String cal = caloriesField.getText().toString().replace(",", "");
                String gram = gramsField.getText().toString().replace(",", "");
                String prot = proteinField.getText().toString().replace(",", "");
                String carb = carbsField.getText().toString().replace(",", "");
                String fat = fatsField.getText().toString().replace(",", "");

                //trims trailing whitespace from the name
                if (name.length() > 2 && Character.isWhitespace((name.charAt(name.length() - 1)))) {
                    // Only runs when the name is longer than two characters and ends in
                    // whitespace; otherwise leading spaces are kept.
                    name = name.trim();
                }

                // Each check only marks its own field, so all failures are shown at once and
                // errorCheck blocks the save.
                if (name.equals("") || name.length() < 3) {
                    errorCheck = 1;
                    nameField.setError(activity.getString(yuka.compteur.calories.R.string.errMsg_validName));
                }
                if (cal.equals("") || cal.length() < 1) {
                    errorCheck = 1;
                    caloriesField.setError(activity.getString(yuka.compteur.calories.R.string.errMsg_validCalories));
                }
                if (gram.equals("") || gram.length() < 1) {
                    errorCheck = 1;
                    gramsField.setError(activity.getString(yuka.compteur.calories.R.string.errMsg_validWeight));
                }
                if (prot.equals("") || prot.length() < 1) {
                    errorCheck = 1;
                    proteinField.setError(activity.getString(yuka.compteur.calories.R.string.errMsg_validProtein));
                }
                if (carb.equals("") || carb.length() < 1) {
                    errorCheck = 1;
                    carbsField.setError(activity.getString(yuka.compteur.calories.R.string.errMsg_validCarbs));
                }
                if (fat.equals("") || fat.length() < 1) {
                    errorCheck = 1;
                    fatsField.setError(activity.getString(yuka.compteur.calories.R.string.errMsg_validFats));
                }
                // Spinner entries' newlines become spaces, the form CustomFoodLoader matches
                // against.
                String category = categorySpinner.getSelectedItem().toString().replace("\n", " ");
                String icon = iconName;

                double calories = 0.0;
                double grams = 0.0;
                double protein = 0.0;
                double carbs = 0.0;
                double fats = 0.0;

                // A non-numeric field sets errorCheck and nothing is saved; the floor of 1 applies
                // to the typed value before the ounce conversion, so in imperial mode the lowest
                // weight saved is 28.35 g.
                try {
                    calories = Double.valueOf(cal);
                    grams = Double.valueOf(gram);
                    protein = Double.valueOf(prot);
                    carbs = Double.valueOf(carb);
                    fats = Double.valueOf(fat);

                    //ensures that the grams input is at least 1
                    if (grams < 1d) {
                        grams = 1d;
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    errorCheck = 1;
                }

                //convert ounces to grams when imperial units are used
                if (MainActivity.unitSystem.equalsIgnoreCase(activity.getString(yuka.compteur.calories.R.string.imperial)) ) {
                    // For example 10 oz typed is saved as 283.5 g.
                    grams *= gramsPerOunce;
                }

                //if no errors were detected during the process, then proceed...
                if (errorCheck == 0) {

                    // Ingredients are looked up under the old name and copied under the new one
                    // before the old record is removed.
                    if(FoodDataLoader.ingredientList.containsKey(foodName) ) {

                        String ingredients = FoodDataLoader.ingredientList.get(foodName);
                        activity.copyIngredients(name, ingredients);
                    }

                    // Removes the old record, adds the edited one, then points diary entries that
                    // named the old record to the new name.
                    activity.removeCustomFood(foodItem);
                    activity.addCustomFood(name, calories, grams, protein, carbs, fats, category, icon);
                    activity.renameFoodEntries(foodItem, name);
                    Toast.makeText(activity, yuka.compteur.calories.R.string.mealEditedToast, Toast.LENGTH_LONG).show();
                    activity.onBackPressed();
                    // Opened from the old record's own screen (MainActivity.closeOpenerOnSave), that
                    // screen closes too.
                    if (MainActivity.closeOpenerOnSave) {
                        activity.onBackPressed();
                    }
                }

                break;
        }
    }


    //this method calls the icon dialog box when the user taps the icon thumbnail
    private class IconChooserTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // No background work; the task only defers showing the dialog to onPostExecute on the
            // UI thread.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Sets the dialog class's static iconsLoaded flag before the dialog is shown.
            IconChooserDialog iconChooserDialog = new IconChooserDialog();
            IconChooserDialog.iconsLoaded = true;

            iconChooserDialog.show(activity.getSupportFragmentManager(), "MyDialog_IconChooser");
        }
    }
}
