package com.lorvaria.easyfit;

import java.util.Calendar;
import java.util.GregorianCalendar;

class WeekNumbers
{
	/**
	 * Expects "year_month_day". Returns the week of the year plus 53 for each full year after
	 * startYear before the week's own year, so numbers keep rising across years. Two years after
	 * startYear, week 5 gives 111.
	 * Input without three parts returns 1.
	 */
	static int weekOfDate(String currentDate)
	{
		int weeksPerYear = 53;
		int startYear = 2016;
		int counter = 0;
		int years;
		String[] data = currentDate.split ("_");
		
		
		try 
		{
			
			years = Integer.valueOf(data[0]);
		} catch (NumberFormatException e)
		{
			e.printStackTrace ();
			years = 2016; 
		}
		
		for(int i = startYear; i < years; i++)
		{
			counter += weeksPerYear;
		}
		
		
		
		if(data.length == 3)
		{
			GregorianCalendar calendar = new GregorianCalendar(Integer.valueOf (data[0]), Integer.valueOf(data[1]) -1, Integer.valueOf(data[2]));
			
			int bla = calendar.get (Calendar.WEEK_OF_YEAR);
			// The offset counts from the week's own year: late December days can be in week 1 of
			// the next year, early January days in the last week of the year before.
			if (bla == 1 && calendar.get (Calendar.MONTH) == Calendar.DECEMBER) counter += weeksPerYear;
			if (bla >= 52 && calendar.get (Calendar.MONTH) == Calendar.JANUARY) counter -= weeksPerYear;
			return bla + counter;
		}
		else return 1;
		
	}

}
