/*
 * Checks CalendarUtil's lunar date, stem-branch names and animal for fixed days around the 2026
 * lunar new year, and getMonthFullName's 0 to 11 range.
 */
package com.solvera.chinesecalendar.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarUtilTest {

	/**
	 * Takes a one-based month and lowers it for Calendar.set, so on(2026, 2, 17) is 17 February.
	 */
	private static CalendarUtil on(int year, int month, int day) {
		Calendar c=Calendar.getInstance();
		c.set(year, month-1, day);
		return new CalendarUtil(c);
	}

	private static String lunar(int year, int month, int day) {
		CalendarUtil cal=on(year, month, day);
		return cal.year+"-"+cal.month+"-"+cal.day+" "+cal.cyclicalYear+" "+cal.cyclicalMonth+" "+cal.cyclicalDay+" "+cal.animalsYear();
	}

	@Test
	public void convertsKnownDaysOnBothSidesOfALunarNewYear() {
		// 17 December 2026 is day 9 of lunar month 11 in the Bing-Wu year, a Horse year.
		assertEquals("2026-11-9 Bing-Wu Geng-Zi Yi-Chou Horse", lunar(2026, 12, 17));
		// The lunar year 2026 began on 2026-02-17: the day before belongs to the old year.
		assertEquals("2025-12-29 Yi-Si Ji-Chou Xin-You Snake", lunar(2026, 2, 16));
		assertEquals("2026-1-1 Bing-Wu Geng-Yin Ren-Xu Horse", lunar(2026, 2, 17));
	}

	@Test
	public void namesMonthsZeroToElevenOnly() {
		CalendarUtil cal=on(2026, 12, 17);
		assertEquals("January", cal.getMonthFullName(0));
		assertEquals("December", cal.getMonthFullName(11));
		assertEquals("", cal.getMonthFullName(12));
		assertEquals("", cal.getMonthFullName(-1));
	}
}
