/*
 * Asks the user to confirm removing one food, named by the "btnName" argument, from the meal held
 * in the static MealFoodAdapter.mealType. The same name and meal fill the prompt and the
 * deleteFoodFromMeal call, so mealType is read again when the delete button is clicked. The header
 * image reuses the activity's current drawable, or its color as a fallback, and onStart sizes the
 * window to full width and 200 dp high.
 */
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
import android.widget.TextView;

import yuka.compteur.calories.R;

public class DeleteConfirmationDialog extends DialogFragment implements View.OnClickListener
{

	private MainActivity activity;
	private String buttonName;
	private ImageView mainImage;
	
	
	public void onAttach (Context context)
	{
		super.onAttach (context);
		activity = (MainActivity) context;
	}


	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Requested before the layout is inflated, because the title feature has to be set before
		// the dialog gets its content.
		getDialog ().requestWindowFeature (Window.FEATURE_NO_TITLE);
		
		Bundle callback = getArguments();
		
		if (callback != null)
		{
			buttonName = callback.getString ("btnName");
		}
		
		return inflater.inflate (R.layout.delete_areyousure, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated (view, savedInstanceState);
		
		TextView text = (TextView)view.findViewById (R.id.areyousuretext);
		
		// The prompt is joined from the delete label, the food name, the "from" label and the meal
		// label, then " ?".
		text.setText (activity.getResources().getString(R.string.btnName_delete) + " " + buttonName + " " + activity.getResources ().getString(R.string.from) + 
						" " + MealFoodAdapter.mealType.getLabel() + " ?");
		
		Button cancel_btn = (Button)view.findViewById (R.id.btn_cancel_4);
		Button delete_btn = (Button)view.findViewById (R.id.btn_deleteItem);
		
		cancel_btn.setOnClickListener (this);
		delete_btn.setOnClickListener (this);
		
		
		
		mainImage = (ImageView)view.findViewById (R.id.iv_mainPage);
		updateIcon();
		
		
	}

	// -666 marks that no icon is available
	private void updateIcon()
	{
		try
		{
			// Tries the drawable id first and the color id second; if both return -666, the
			// layout's own image stays.
			int currentIconResource = activity.getBackgroundDrawableId();
			
			if(currentIconResource == -666)
			{
				currentIconResource = activity.getBackgroundColorId();
				
				if(currentIconResource != -666)
				{
					mainImage.setImageResource (currentIconResource);
				}
			}
			else
			{
				mainImage.setImageResource (currentIconResource); 
			}
			
			
		} catch (Exception e)
		{
			e.printStackTrace ();
		}
	}


	public void onClick (View v)
	{
		switch(v.getId())
		{
			case R.id.btn_cancel_4:
			{
				dismiss();
				
				break;
			}
			case R.id.btn_deleteItem:
			{
				
				// Removes the food from the meal that mealType names at the moment of the click.
				activity.deleteFoodFromMeal(MealFoodAdapter.mealType, buttonName);
				
				dismiss();
				
				break;
			}
		}
	}
	
	@Override
	public void onStart()
	{
		
		super.onStart();
		
		try
		{
			Dialog dialog = getDialog();
			if(dialog != null)
			{
				// Runs after super.onStart, when the dialog's window exists; 200 dp is converted
				// to pixels for the fixed height.
				int height = MainActivity.dpToPx(200.0F);
				
				Window window = dialog.getWindow();
				assert window != null;
				window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height); 
			}
		} catch (Exception e)
		{
			e.printStackTrace ();
		}
		
	}

}
