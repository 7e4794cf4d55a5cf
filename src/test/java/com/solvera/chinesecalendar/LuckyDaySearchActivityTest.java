/*
 * Checks the lucky-day tab. At start it lists this month's days for an empty event name. After the
 * wheels are turned and search is pressed, it lists the chosen event's days of the chosen month,
 * with each row naming the month and marking the event in colour.
 */
package com.solvera.chinesecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solvera.db.DBManager;

import java.util.ArrayList;
import java.util.Calendar;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuckyDaySearchActivityTest {

	@Test
	public void listsThisMonthThenTheChosenEventsDaysOfTheChosenMonth() throws Exception {
		LuckyDaySearchActivity finder=Screens.tab(1);
		ListView list=(ListView)finder.findViewById(R.id.list_luckydays);
		Calendar now=Calendar.getInstance();
		DBManager db=new DBManager(finder);
		// The opening list must have as many rows as getDaysByEvent gives for this month with an
		// empty event.
		ArrayList<String[]> days=db.getDaysByEvent(now.get(Calendar.YEAR), now.get(Calendar.MONTH)+1, "");
		assertEquals(days.size(), list.getAdapter().getCount());

		((WheelView)finder.findViewById(R.id.month)).setCurrentItem(2);
		((WheelView)finder.findViewById(R.id.year)).setCurrentItem(1);
		((WheelView)finder.findViewById(R.id.event)).setCurrentItem(1);
		finder.findViewById(R.id.btnsearch).performClick();

		// The query assumes the wheel order: month index 2 is March, year index 1 is next year,
		// and event index 1 is Wedding.
		days=db.getDaysByEvent(now.get(Calendar.YEAR)+1, 3, "Wedding");
		db.closeDatabase();
		// A non-empty list shorter than a month shows that the filter narrowed the days.
		assertTrue(days.size()>0 && days.size()<31);
		assertEquals(days.size(), list.getAdapter().getCount());
		for (int i=0; i<days.size(); i++) {
			View row=list.getAdapter().getView(i, null, list);
			assertEquals("March", ((TextView)row.findViewById(R.id.txtmonth)).getText().toString());
			assertEquals(days.get(i)[0], ((TextView)row.findViewById(R.id.txtday)).getText().toString());
			Spanned event=(Spanned)((TextView)row.findViewById(R.id.txtevent)).getText();
			// Exactly one coloured span is allowed, and it must cover the word Wedding in the
			// row's event text.
			ForegroundColorSpan[] marks=event.getSpans(0, event.length(), ForegroundColorSpan.class);
			assertEquals(1, marks.length);
			assertEquals("Wedding", event.subSequence(event.getSpanStart(marks[0]), event.getSpanEnd(marks[0])).toString());
		}
	}
}
