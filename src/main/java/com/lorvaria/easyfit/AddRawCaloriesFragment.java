/*
 * Collects a calorie count and a food name, cleans both strings, and checks them before handing
 * them to the hosting MainActivity. Each failed check marks its field with an error and raises
 * errorNumber. Only when no check failed does a toast show the count and activity.addFoodEntry
 * receive it along with the name. The activity reference comes from onAttach, so the fragment must
 * be hosted by a MainActivity.
 */
package com.lorvaria.easyfit;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import yuka.compteur.calories.R;

public class AddRawCaloriesFragment extends Fragment implements View.OnClickListener {

    private MainActivity activity;
    private EditText caloriesInput, foodNameInput;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a MainActivity. onAttach runs
        // before the view callbacks, so activity is already set by the time onClick can use it.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_caloriesonly_todiary, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        caloriesInput = (EditText) view.findViewById(R.id.Edit_Text_calories);
        foodNameInput = (EditText) view.findViewById(R.id.EDITTEXT_FoodName);

        ((Button) view.findViewById(R.id.btn_addRawCalories)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        int errorNumber = 0;
        int cleanedCalories;

        switch (view.getId()) {
            case R.id.btn_addRawCalories:
                // Commas are dropped so that grouped input such as "1,200" parses as 1200.
                String originalCalories = caloriesInput.getText().toString().replace(",", "");
                // Commas are removed and semicolons and line breaks become spaces, so the name
                // that reaches addFoodEntry contains none of them.
                String originalName = foodNameInput.getText().toString()
                        .replace(",", "")
                        .replace(";", " ")
                        .replace("\n", " ");

                // Trailing whitespace triggers trim(), which also strips leading spaces. For "ab "
                // the result is "ab", which then fails the three-character check below.
                if (originalName.length() > 2
                        && Character.isWhitespace(originalName.charAt(originalName.length() - 1))) {
                    originalName = originalName.trim();
                }

                // An empty field is counted twice: once here, and again when Integer.valueOf
                // throws on "" below.
                if (originalCalories.equals("") || originalCalories.length() < 1) {
                    errorNumber++;
                    caloriesInput.setError(activity.getString(R.string.errMsg_validCalories));
                }

                if (originalName.equals("") || originalName.length() < 3) {
                    errorNumber++;
                    foodNameInput.setError(activity.getString(R.string.errMsg_validName));
                }


                // Input that is not an int, such as "12.5" or a value past the int range, becomes
                // 0 and raises errorNumber, so nothing is added.
                try{
                    cleanedCalories = Integer.valueOf(originalCalories);
                }catch (NumberFormatException nfe) {
                    cleanedCalories = 0;
                    errorNumber++;
                    caloriesInput.setError(activity.getString(R.string.errMsg_validCalories));
                    nfe.printStackTrace();
                }

                if (errorNumber == 0) {
                    Toast.makeText(activity, "" + cleanedCalories + " " +
                            activity.getString(R.string.kcal_added), Toast.LENGTH_SHORT).show();

                    activity.addFoodEntry(cleanedCalories, originalName, 100f);
                }
                break;

        }

    }
}
