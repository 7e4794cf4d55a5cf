/*
 * Checks the first tab. Today's lunar text must equal lunarText for the current date, and the
 * lucky and unlucky lines must match today's database event. Both animal buttons must start
 * ZodiacInfoActivity with today's animal.
 */
package com.solvera.chinesecalendar;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.solvera.chinesecalendar.util.CalendarUtil;
import com.solvera.db.DBManager;

import java.util.Calendar;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultActivityTest {

	@Test
	public void showsTodayAndItsActivitiesAndOpensTheAnimalFromBothButtons() throws Exception {
		DefaultActivity today=Screens.tab(0);
		Calendar c=Calendar.getInstance();
		CalendarUtil cal=new CalendarUtil(c);
		String lunar=((TextView)today.findViewById(R.id.txtLunar)).getText().toString();
		assertEquals(DefaultActivity.lunarText(cal), lunar);

		DBManager db=new DBManager(today);
		// getEvent takes a one-based month, so Calendar's zero-based month gets 1 added.
		Map<String, String> event=db.getEvent(c.get(Calendar.YEAR), c.get(Calendar.MONTH)+1, c.get(Calendar.DAY_OF_MONTH));
		db.closeDatabase();
		assertEquals(event.get("lucky"), ((TextView)today.findViewById(R.id.txtlucky)).getText().toString());
		assertEquals(event.get("unlucky"), ((TextView)today.findViewById(R.id.txtunlucky)).getText().toString());

		// Both buttons must send the same extras, with the url being the animal's path under
		// /zodiac/.
		for (int button : new int[]{R.id.btnZodiac, R.id.btnhoro}) {
			Intent info=Screens.clicked(today, button);
			assertEquals(ZodiacInfoActivity.class.getName(), info.getComponent().getClassName());
			assertEquals(cal.animalsYear(), info.getStringExtra("zodiac"));
			assertEquals("/zodiac/"+cal.animalsYear()+"/", info.getStringExtra("url"));
		}
	}
}
