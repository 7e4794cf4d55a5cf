/*
 * Robolectric tests of the compatibility screen, opened from the More tab. Picking two birthdays
 * through its popup date picker and pressing test shows both animals, their pictures and the
 * database's score and text. Turning the intro pager moves the focused dot.
 */
package com.solvera.chinesecalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvera.db.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompatibilityActivityTest {

	/**
	 * Opens the popup of one partner's date button, sets its picker and confirms. The month is
	 * zero-based, as in DatePicker.updateDate.
	 */
	private static void chooseBirthday(CompatibilityActivity test, int button, int year, int month, int day) {
		test.findViewById(button).performClick();
		// The popup lies outside the activity's view tree, so it is reached through the
		// application shadow's latest popup window.
		PopupWindow popup=shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((DatePicker)popup.getContentView().findViewById(R.id.datepick)).updateDate(year, month, day);
		popup.getContentView().findViewById(R.id.btnsearch).performClick();
	}

	private static String text(CompatibilityActivity test, int id) {
		return ((TextView)test.findViewById(id)).getText().toString();
	}

	/**
	 * Gives the drawable resource id that an ImageView was set from, read through its Robolectric
	 * shadow, so pictures compare as ids.
	 */
	private static int image(View view) {
		return shadowOf(((ImageView)view).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void twoBirthdaysGiveBothAnimalsTheirScoreAndDescription() throws Exception {
		CompatibilityActivity test=Screens.click(Screens.tab(2), R.id.btnZodiacSearch);
		// 1990-01-15 falls before that lunar new year, in the Snake's year.
		chooseBirthday(test, R.id.btn_date_boy, 1990, 0, 15);
		// Month 5 is June, and 1992-06-01 lies in a Monkey year.
		chooseBirthday(test, R.id.btn_date_girl, 1992, 5, 1);
		assertEquals("January 15, 1990", text(test, R.id.btn_date_boy));
		test.findViewById(R.id.btn_test).performClick();

		assertEquals("Snake", text(test, R.id.zt1));
		assertEquals("Monkey", text(test, R.id.zt2));
		assertEquals(R.drawable.snake, image(test.findViewById(R.id.z1)));
		assertEquals(R.drawable.monkey, image(test.findViewById(R.id.z2)));
		DBManager db=new DBManager(test);
		String[] match=db.getMatch("Snake", "Monkey");
		db.closeDatabase();
		// The score and description come from the same getMatch query, so the test holds whatever
		// values the bundled database has.
		assertEquals("= "+match[0]+"%", text(test, R.id.zt3));
		assertEquals(match[1], text(test, R.id.zmt));
		assertEquals(View.VISIBLE, test.findViewById(R.id.c_result).getVisibility());
		assertEquals(View.GONE, test.findViewById(R.id.myviewpager).getVisibility());
	}

	@Test
	public void turningTheIntroPageMovesTheFocusedDot() throws Exception {
		CompatibilityActivity test=Screens.click(Screens.tab(2), R.id.btnZodiacSearch);
		((ViewPager)test.findViewById(R.id.myviewpager)).setCurrentItem(2);
		ViewGroup dots=(ViewGroup)test.findViewById(R.id.mybottomviewgroup);
		// After turning to page 2, only the third dot has the focused drawable and the first two
		// keep the plain one.
		int[] expected={R.drawable.page_indicator, R.drawable.page_indicator, R.drawable.page_indicator_focused};
		for (int i=0; i<expected.length; i++) {
			assertEquals(expected[i], shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId());
		}
	}
}
