/*
 * Starts the app once per tab and checks that tabs 0 to 2 open DefaultActivity,
 * LuckyDaySearchActivity and MoreActivity without finishing. It then checks that startup stored
 * the database version in the default shared preferences.
 */
package com.solvera.chinesecalendar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.solvera.db.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsOnThreeTabsThatEachOpen() throws Exception {
		// Ordered by tab index.
		Class<?>[] screens={DefaultActivity.class, LuckyDaySearchActivity.class, MoreActivity.class};
		for (int i=0; i<screens.length; i++) {
			Activity screen=Screens.tab(i);
			assertEquals(screens[i], screen.getClass());
			assertEquals(false, screen.isFinishing());
		}
		// The start refreshed the bundled database and recorded its version.
		assertEquals(DBManager.DB_VERSION, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("dbVersion", null));
	}
}
