/*
 * Provides a form for creating a custom food from a name, calories, weight, protein, carbs, fats,
 * a category and an icon. onAttach keeps the hosting MainActivity, which every later step uses for
 * strings and for saving. onViewCreated binds the fields, fills the category spinner and labels
 * the weight field by unit system. A click on the icon opens the icon chooser through
 * IconChooserTask, and a click on the create button validates every field and then hands the
 * values to MainActivity.addCustomFood. The chosen icon lives in static fields shared by all
 * instances.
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

import yuka.compteur.calories.R;

public class CreateFoodFragment extends Fragment implements View.OnClickListener 
{
	
	/**
	 * Set in onAttach and used by every later callback, so the fragment must be attached before
	 * its view is created or clicked.
	 */
	private MainActivity activity;
	/**
	 * Static, so code outside this instance can read or replace the shown icon; onViewCreated
	 * rebinds it each time a view is created.
	 */
	protected static ImageView foodIconImage;
	private EditText nameField, kcalField, gramsField, proteinField, carbsField, fatsField;
	private Spinner categorySpinner;
	/**
	 * Icon name saved with the food; it must stay in step with the image in foodIconImage.
	 */
	protected static String iconName;
	
	public void onAttach (Context context)
	{
		super.onAttach (context);
		activity = (MainActivity)context;
	}
	
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate (R.layout.create_custom_food, container, false);
	}
	
	
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated (view, savedInstanceState);
		
		foodIconImage = (ImageView)view.findViewById (R.id.FoodIconImage);
		// Each new view starts from the same default icon, and iconName is set to match it on the
		// next line.
		foodIconImage.setImageResource (R.drawable.love);
		iconName = "love";
		foodIconImage.setOnClickListener (this);
		categorySpinner = (Spinner)view.findViewById (R.id.CategorySpinner);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource (activity, R.array.categories, R.layout.spinner_item);
		adapter.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
		categorySpinner.setAdapter (adapter);
		TextView gramsLabel = (TextView)view.findViewById (R.id.TxtVIEW_grams);
		
		nameField = (EditText)view.findViewById (R.id.EDITTEXT_FoodName);
		kcalField = (EditText)view.findViewById (R.id.editText_kcal);
		gramsField =  (EditText)view.findViewById (R.id.editText_grams);
		proteinField =  (EditText)view.findViewById (R.id.editText_protein);
		carbsField =  (EditText)view.findViewById (R.id.editText_carbs);
		fatsField =  (EditText)view.findViewById (R.id.editText_fats);
		
		// Labels the weight field in ounces under the imperial setting, and onClick later converts
		// that entry to grams.
		if(MainActivity.unitSystem.equalsIgnoreCase(activity.getResources().getString(R.string.imperial)))
		{
			gramsLabel.setText (activity.getString(R.string.ounces));
		}
		else
		{
			gramsLabel.setText(activity.getString (R.string.grams));
		}
		
		((Button)view.findViewById (R.id.btn_createFood)).setOnClickListener (this);
		
	}
	
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.FoodIconImage:
			{
				new IconChooserTask ().execute(new Void[0]);
				break;
			}
			case R.id.btn_createFood:
			{
				
				boolean error = false;
				// Commas are dropped, and semicolons and line breaks become spaces, so the saved
				// name has none of them; in the numeric fields below, dropping commas turns "1,5"
				// into 15 rather than 1.5.
				String name = nameField.getText ().toString().replace(",", "").replace(";", " ").replace("\n", " ");
				String kcal = kcalField.getText().toString().replace(",", "");
				String grams = gramsField.getText().toString().replace(",", "");
				String protein = proteinField.getText().toString().replace(",", ""); 
				String carbs = carbsField.getText().toString().replace(",", "");
				String fats = fatsField.getText().toString().replace(",", "");
				
				
				// Trims only names longer than two characters that end in whitespace, and trim
				// then also removes leading spaces; " ab " becomes "ab", which the next check
				// rejects.
				if(name.length() > 2 && Character.isWhitespace(name.charAt(name.length() - 1)))
				{
					name = name.trim();
				}
				
				// Names shorter than three characters are rejected.
				if (name.equals("") || name.length() < 3)
				{
					error = true;
					nameField.setError(activity.getString(R.string.errMsg_validName));
				}
				
				// A name already present as a key in favouriteRecords is refused, even when the
				// other fields are valid.
				if(FoodDataLoader.favouriteRecords.containsKey(name))
				{
					error = true;
					nameField.setError(activity.getString(R.string.errMsg_dublicateName));
				}
				// Every check runs without returning early, so all invalid fields show their
				// errors at once.
				if (kcal.equals("") || kcal.length() < 1)
				{
					error = true;
					kcalField.setError (activity.getString (R.string.errMsg_validCalories));
				}
				if (grams.equals("") || grams.length() < 1)
				{
					error = true;
					gramsField.setError (activity.getString(R.string.errMsg_validWeight));
				}
				if (protein.equals("") || protein.length() < 1)
				{
					error = true;
					proteinField.setError (activity.getString(R.string.errMsg_validProtein));
				}
				if (carbs.equals("") || carbs.length() < 1)
				{
					error = true;
					carbsField.setError (activity.getString(R.string.errMsg_validCarbs));
				}
				if (fats.equals("") || fats.length() < 1)
				{
					error = true;
					fatsField.setError (activity.getString(R.string.errMsg_validFats));
				}
				
				
				double kcalNum = 0, gramsNum = 0, proteinNum = 0, carbsNum = 0, fatsNum = 0;
				
				// Any value Double.valueOf cannot parse sets error; values parsed before the
				// failure are kept but never saved.
				try
				{
					kcalNum = Double.valueOf (kcal);
					gramsNum = Double.valueOf (grams);
					proteinNum = Double.valueOf (protein);
					carbsNum = Double.valueOf (carbs);
					fatsNum = Double.valueOf (fats);
				
				// Weights below 1 become 1 in the entered unit, so 0.4 becomes 1, or 28.35 g after
				// the imperial conversion.
				if (gramsNum < 1)
				{
					gramsNum = 1;
				}
				} catch (NumberFormatException e)
				{
					error = true;
					e.printStackTrace ();
				}
				
				
				// ounces to grams
				if(MainActivity.unitSystem.equalsIgnoreCase(activity.getString (R.string.imperial)))
				{
					// Only the weight is converted; 4 oz becomes 113.4 g, while calories and
					// macros stay as entered for that portion.
					gramsNum *= 28.35;
				}
				
				
				// After a failed check nothing is saved and the error marks stay on the fields;
				// after a success the form is not cleared.
				if(!error)
				{
					// Line breaks in the spinner's category text are replaced with spaces before
					// saving.
					activity.addCustomFood(name, kcalNum, gramsNum, proteinNum, carbsNum, fatsNum, categorySpinner.getSelectedItem().toString().replace("\n", " "), iconName);
					Toast.makeText (activity, R.string.mealCreatedToast, Toast.LENGTH_LONG).show ();
				}
				

				break;
			}
		}
		
	}
	/**
	 * doInBackground does no work, so onPostExecute calls showIconChooser on the UI thread right
	 * after the empty background step.
	 */
	private class IconChooserTask extends AsyncTask
	{
		protected Void showIconChooser(Void...voids)
		{
			IconChooserDialog iconChooser = new IconChooserDialog();
			// Reset before each show of a new dialog instance.
			IconChooserDialog.iconsLoaded = false;
			iconChooser.show(activity.getSupportFragmentManager(), "MyDialog_IconChooser");
			
			
			return null;
		}
		
		@Override
		protected Object doInBackground(Object[] params)
		{
			return null;
		}

		@Override
		protected void onPostExecute(Object result)
		{
			showIconChooser();
		}
	}
}
