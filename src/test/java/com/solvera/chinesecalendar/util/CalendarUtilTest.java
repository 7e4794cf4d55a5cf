package com.solvera.chinesecalendar.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarUtilTest {

	private static CalendarUtil on(int year, int month, int day) {
		Calendar c=Calendar.getInstance();
		c.set(year, month-1, day);
		return new CalendarUtil(c);
	}

	@Test
	public void convertsAKnownDay() {
		CalendarUtil cal=on(2026, 12, 17);
		assertEquals(2026, cal.year);
		assertEquals(11, cal.month);
		assertEquals(9, cal.day);
		assertEquals("Bing-Wu", cal.SalorYear);
		assertEquals("Geng-Zi", cal.SalorMonth);
		assertEquals("Yi-Chou", cal.SalorDay);
		assertEquals("Horse", cal.animalsYear());
	}

	@Test
	public void theDayBeforeLunarNewYearBelongsToTheOldYear() {
		// The lunar year 2026 began on 2026-02-17.
		CalendarUtil cal=on(2026, 2, 16);
		assertEquals(2025, cal.year);
		assertEquals(12, cal.month);
		assertEquals(29, cal.day);
		assertEquals("Yi-Si", cal.SalorYear);
		assertEquals("Ji-Chou", cal.SalorMonth);
		assertEquals("Xin-You", cal.SalorDay);
		assertEquals("Snake", cal.animalsYear());
		assertEquals("Horse", on(2026, 2, 17).animalsYear());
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
