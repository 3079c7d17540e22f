/*
 * Date picker dialog that opens on ArcProgressFragment.currentDate and passes the date the user
 * picks to MainActivity.setSelectedDate. currentDate holds "year_month_day" with 1-based months,
 * while DatePickerDialog uses 0-based months, so the month is shifted on the way in and on the way
 * out.
 */
package com.lorvaria.easyfit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

public class SingleDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener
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
		
		try 
		{
			// A middle part of 3 opens the picker on month index 2, which is the third month.
			String[] data = ArcProgressFragment.currentDate.split("_");
			int year = Integer.valueOf (data[0]);
			int month = Integer.valueOf (data[1]);
			int day = Integer.valueOf (data[2]);
			 
			dialog = new DatePickerDialog(activity, this, year, month-1, day);
			
		} catch (Exception e)
		{
			
			e.printStackTrace ();
			// Missing parts or non-numeric text fall back to a fixed date in the code.
			dialog = new DatePickerDialog(activity, this, 2017, 4, 20);
			
		}
		
		return dialog;
	}
	@Override
	public void onDateSet (DatePicker view, int year, int month, int day)
	{
		this.day = day;
		
		// The picker's month index 0 becomes month 1.
		this.month = month +1;// for it to have the right month
		this.year =  year;
		
		activity.setSelectedDate(this.year, this.month, this.day);
		
		
		
	}

}
