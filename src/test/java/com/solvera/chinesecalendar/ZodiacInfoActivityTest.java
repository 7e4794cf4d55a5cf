/*
 * Tests the info screen three ways. From today's zodiac button, it shows the animal as title, the
 * database's five lines and the animal's page. From the More tab, it shows only a title and a
 * page, with the text left hidden. With no active network, it loads nothing and shows a toast.
 */
package com.solvera.chinesecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solvera.chinesecalendar.util.CalendarUtil;
import com.solvera.db.DBManager;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZodiacInfoActivityTest {

	private static String text(ZodiacInfoActivity info, int id) {
		return ((TextView)info.findViewById(id)).getText().toString();
	}

	/**
	 * The shadow records the last url passed to loadUrl, or null when none was loaded.
	 */
	private static String loadedUrl(ZodiacInfoActivity info) {
		return shadowOf((WebView)info.findViewById(R.id.webView)).getLastLoadedUrl();
	}

	@Test
	public void todaysZodiacButtonShowsTheAnimalsLinesAndPage() throws Exception {
		// Today's animal is computed separately, so the test holds on any date.
		String animal=new CalendarUtil(Calendar.getInstance()).animalsYear();
		ZodiacInfoActivity info=Screens.click(Screens.tab(0), R.id.btnZodiac);

		DBManager db=new DBManager(info);
		String[] lines=db.getZodiacInfo(animal);
		db.closeDatabase();
		assertEquals(animal, text(info, R.id.center));
		assertEquals("Lucky Numbers: "+lines[0]+"\nLucky Colors: "+lines[1]+"\nLucky Flowers: "+lines[2]
				+"\nBest Match: "+lines[3]+"\nWorst Match: "+lines[4], text(info, R.id.txtcontent));
		assertEquals("https://www.app-site.example/zodiac/"+animal+"/", loadedUrl(info));
	}

	@Test
	public void moresInfoButtonLoadsItsPathWithItsTitle() throws Exception {
		ZodiacInfoActivity info=Screens.click(Screens.tab(2), R.id.btnSolarTerms);
		assertEquals("24 Solar Terms", text(info, R.id.center));
		assertEquals("https://www.app-site.example/solar-terms/", loadedUrl(info));
		// Without a zodiac extra the text is never made visible, so it keeps the layout's GONE
		// state.
		assertEquals(View.GONE, info.findViewById(R.id.txtcontent).getVisibility());
	}

	@Test
	public void offlineLoadsNoPageAndSaysSo() throws Exception {
		ConnectivityManager cm=(ConnectivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the active network sends the screen down its offline branch, as the toast
		// checked below shows.
		shadowOf(cm).setActiveNetworkInfo(null);
		// Started straight from an intent, since only the title and url extras matter here.
		ZodiacInfoActivity info=Screens.start(new Intent(RuntimeEnvironment.getApplication(), ZodiacInfoActivity.class)
				.putExtra("title", "Five Elements").putExtra("url", "/five-elements/"));
		assertNull(loadedUrl(info));
		assertEquals("No network is connected.", ShadowToast.getTextOfLatestToast());
	}
}
