package com.solvera.chinesecalendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import org.robolectric.Robolectric;

/**
 * Starts screens as the app joins them: MainActivity's tabs, then the intents that screens start.
 */
final class Screens {
	private Screens() {
	}

	/** Starts the app and the activity of tab index. */
	static <T extends Activity> T tab(int index) throws Exception {
		// A device's system has /data/data; DBManager makes only the app's own folder in it.
		new File("/data/data").mkdirs();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.tab_host.setCurrentTab(index);
		return start(shadowOf(shadowOf(main.tab_host).getCurrentTabSpec()).getContentAsIntent());
	}

	/** Clicks the view id of a screen and starts the activity that the click asks for. */
	static <T extends Activity> T click(Activity from, int id) throws Exception {
		return start(clicked(from, id));
	}

	/** Clicks the view id of a screen and gives the intent that the click started. */
	static Intent clicked(Activity from, int id) {
		from.findViewById(id).performClick();
		return shadowOf(from).getNextStartedActivity();
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) throws Exception {
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
