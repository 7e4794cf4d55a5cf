package com.solvera.chinesecalendar.util;

import android.icu.util.ChineseCalendar;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Converts a Gregorian day to the Chinese lunar calendar: the lunar year, month and day, the
 * stem-branch names of the year, month and day, and the year's animal.
 */
public class CalendarUtil {
	private static final String[] STEMS={"Jia","Yi","Bing","Ding","Wu","Ji","Geng","Xin","Ren","Gui"};
	private static final String[] BRANCHES={"Zi","Chou","Yin","Mao","Chen","Si","Wu","Wei","Shen","You","Xu","Hai"};
	private static final String[] ANIMALS={"Rat","Ox","Tiger","Rabbit","Dragon","Snake","Horse","Goat","Monkey","Rooster","Dog","Pig"};
	// ChineseCalendar's EXTENDED_YEAR less this is the lunar year as the Gregorian count names it.
	private static final int EXTENDED_YEAR_OFFSET=2637;
	// 1900-01-31 (day -25537 from 1970-01-01) was day 40 of the sixty-day cycle, Jia-Chen.
	private static final long CYCLE_DAY_OFFSET=25537+40;

	public int year,month,day;
	public String cyclicalYear,cyclicalMonth,cyclicalDay;
	// Place of the lunar year in the sixty-year cycle, 0 = Jia-Zi.
	private int cycleYear;

	public CalendarUtil(Calendar c) {
		ChineseCalendar cc=new ChineseCalendar(c.getTime());
		year=cc.get(ChineseCalendar.EXTENDED_YEAR)-EXTENDED_YEAR_OFFSET;
		month=cc.get(ChineseCalendar.MONTH)+1;
		day=cc.get(ChineseCalendar.DAY_OF_MONTH);

		cycleYear=cc.get(ChineseCalendar.YEAR)-1;
		cyclicalYear=cyclical(cycleYear);
		// The first month's stem follows the year's stem; month m has branch (m + 1) % 12.
		int monthStem=(cycleYear%5)*2+2+month-1;
		cyclicalMonth=STEMS[monthStem%10]+"-"+BRANCHES[(month+1)%12];

		GregorianCalendar utc=new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		utc.clear();
		utc.set(c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
		long epochDay=utc.getTimeInMillis()/86400000L;
		cyclicalDay=cyclical((int)Math.floorMod(epochDay+CYCLE_DAY_OFFSET,60L));
	}

	// Names place n of the sixty cycle (0 = Jia-Zi) by its stem and branch.
	private static String cyclical(int n) {
		return STEMS[n%10]+"-"+BRANCHES[n%12];
	}

	public String animalsYear() {
		return ANIMALS[cycleYear%12];
	}

	/**
	 * Month numbers outside 0-11 give an empty string.
	 */
	public String getMonthFullName(int MonthNum) {
		if (MonthNum<0 || MonthNum>=12) return "";
		return new DateFormatSymbols(Locale.ENGLISH).getMonths()[MonthNum];
	}
}
