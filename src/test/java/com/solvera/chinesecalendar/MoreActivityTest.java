/*
 * Tests the More tab. Each button's intent is checked by target class, title and url extras, or by
 * action and data. The gender predictor is driven through its wheels and compared with the
 * database, and the converter is checked on both sides of the 2026 lunar new year.
 */
package com.solvera.chinesecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvera.db.DBManager;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

	@Test
	public void eachButtonStartsItsScreenOrIntent() throws Exception {
		MoreActivity more=Screens.tab(2);
		// Each row holds a button id, an activity class and the expected title and url extras. A
		// null expects the extra to be absent, since getStringExtra then returns null.
		Object[][] screens={{R.id.btnGender, BabyGenderActivity.class, null, null},
				{R.id.btnCalendar, CalendarConvertActivity.class, null, null},
				{R.id.btnZodiacSearch, CompatibilityActivity.class, null, null},
				{R.id.btnAuspicious, LuckyDaySearchActivity.class, null, null},
				{R.id.btnIntro, ZodiacInfoActivity.class, "Five Elements", "/five-elements/"},
				{R.id.btnYearCycle, ZodiacInfoActivity.class, "Heavenly Stems and Earthly Branches", "/heavenly-stems-earthly-branches/"},
				{R.id.btnSolarTerms, ZodiacInfoActivity.class, "24 Solar Terms", "/solar-terms/"},
				{R.id.btnHolidays, ZodiacInfoActivity.class, "China Holidays & Festivals", "/holidays/"}};
		for (Object[] screen : screens) {
			Intent intent=Screens.clicked(more, (Integer)screen[0]);
			assertEquals(((Class<?>)screen[1]).getName(), intent.getComponent().getClassName());
			assertEquals(screen[2], intent.getStringExtra("title"));
			assertEquals(screen[3], intent.getStringExtra("url"));
		}

		Intent web=Screens.clicked(more, R.id.btnWeb);
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("https://www.app-site.example", web.getDataString());
		assertEquals("market://details?id=com.solvera.chinesecalendar", Screens.clicked(more, R.id.btnApp).getDataString());
		// The started intent carries the mail intent in EXTRA_INTENT, and that inner intent is
		// what gets checked.
		Intent contact=Screens.clicked(more, R.id.btnContact).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, contact.getAction());
		assertEquals("mailto:support@mail.example", contact.getDataString());
		Intent friend=Screens.clicked(more, R.id.btnEmail).getParcelableExtra(Intent.EXTRA_INTENT);
		// The subject is percent-encoded in the mailto data, so its spaces read %20.
		assertTrue(friend.getDataString().startsWith("mailto:?subject=Very%20Useful%20Tools"));
		Intent share=Screens.clicked(more, R.id.btnFacebook);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Chinese Calendar includes"));
	}

	@Test
	public void genderPredictorGivesTheDatabasesAnswer() throws Exception {
		BabyGenderActivity predictor=Screens.click(Screens.tab(2), R.id.btnGender);
		DBManager db=new DBManager(predictor);
		// Asks ages 25 and 30 in March. The wheel index is age less 18 and month less 1, the
		// reverse of BabyGenderActivity's mapping.
		int[][] asked={{25, 3}, {30, 3}};
		String[] expected={"Girl", "Boy"};
		for (int i=0; i<asked.length; i++) {
			int[] ageAndMonth=asked[i];
			((WheelView)predictor.findViewById(R.id.year)).setCurrentItem(ageAndMonth[0]-18);
			((WheelView)predictor.findViewById(R.id.month)).setCurrentItem(ageAndMonth[1]-1);
			predictor.findViewById(R.id.btnsearch).performClick();
			String gender=db.getGender(ageAndMonth[0], ageAndMonth[1]);
			// The fixed answers pin the bundled table's values as well as the screen's output.
			assertEquals(expected[i], gender);
			assertEquals(gender, ((TextView)predictor.findViewById(R.id.txtcontent)).getText().toString());
			assertEquals(gender.equals("Boy") ? R.drawable.boy : R.drawable.girl,
					shadowOf(((ImageView)predictor.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
		}
		db.closeDatabase();
	}

	@Test
	public void converterGivesTheLunarDateAroundLunarNewYear() throws Exception {
		CalendarConvertActivity converter=Screens.click(Screens.tab(2), R.id.btnCalendar);
		DatePicker picker=(DatePicker)converter.findViewById(R.id.datePicker);
		TextView lunar=(TextView)converter.findViewById(R.id.txtLunar);

		// Month 1 is February, and the 16th is lunar December 29, the last day of lunar 2025.
		picker.updateDate(2026, 1, 16);
		converter.findViewById(R.id.btnsearch).performClick();
		assertEquals("December 29, Yi-Si Year(2025)\nXin-You Day, Ji-Chou Month\nZodiac: Snake", lunar.getText().toString());

		// 17 February 2026 is lunar New Year, so the year, animal, month and day names all change.
		picker.updateDate(2026, 1, 17);
		converter.findViewById(R.id.btnsearch).performClick();
		assertEquals("January 1, Bing-Wu Year(2026)\nRen-Xu Day, Geng-Yin Month\nZodiac: Horse", lunar.getText().toString());
	}
}
