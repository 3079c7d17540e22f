/*
 * Date picker for the water tracker that opens on ArcProgressFragment.currentDate, with 1-based
 * months shifted to the picker's 0-based months. When the user picks a date, the date is stored in
 * MainActivity, the activity's data is refreshed for that date, and a new WaterTrackerFragment is
 * shown. That fragment is built only after the refresh.
 */
package com.lorvaria.easyfit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

public class WaterDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener
{
	
	private MainActivity activity;
	int year;
	int month;
	int day;
	
	

	@Override
	public Dialog onCreateDialog (Bundle savedInstanceState)
	{
		// Preselect the date currently shown by the app
		
		DatePickerDialog dialog;
		
		activity = (MainActivity)getActivity();
		// The split happens outside the try, so only the number parsing below can fall back to the
		// fixed date.
		String[] data = ArcProgressFragment.currentDate.split("_");
		
		try 
		{
			int year = Integer.valueOf (data[0]);
			int month = Integer.valueOf (data[1]);
			int day = Integer.valueOf (data[2]);
			 
			//return a DatePickerDialog
			dialog = new DatePickerDialog(activity, this, year, month-1, day);
			
		} catch (Exception e)
		{
			e.printStackTrace ();
			// Used when parsing fails, for example when currentDate has fewer than three parts.
			dialog = new DatePickerDialog(activity, this, 2017, 4, 20);
			
		}
		
		return dialog;
	}
	@Override
	public void onDateSet (DatePicker view, int year, int month, int day)
	{
		this.day = day;
		
		// Shifts the picker's 0-based month back to the 1-based form used by currentDate.
		this.month = month +1;// for it to have the right month
		this.year =  year;
		
		activity.setSelectedDate(this.year, this.month, this.day);
		// Runs after setSelectedDate and before the new fragment is created, so the water tracker
		// is built from data already refreshed for the picked day.
		activity.refreshForDate(this.year, this.month, this.day);
		
		
		activity.showFragment(new WaterTrackerFragment());
		
		
	}

}
