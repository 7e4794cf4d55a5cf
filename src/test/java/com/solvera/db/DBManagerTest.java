/*
 * Tests DBManager against the bundled database, which updateDB recopies before each test. Event
 * counts must agree with the day lists, and missing keys must give empty results. A failed copy
 * must leave no file behind, and updateDB must recopy only when the stored version differs.
 */
package com.solvera.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {
	private final Context context=RuntimeEnvironment.getApplication();
	/**
	 * The copied database file that the tests inspect and overwrite.
	 */
	private final File copy=new File(DBManager.DB_PATH, DBManager.DB_NAME);

	@Before
	public void freshCopy() {
		// A device's system has /data/data; DBManager makes only the app's own folder in it.
		new File("/data/data").mkdirs();
		DBManager.updateDB(context);
	}

	@Test
	public void eventCountsAgreeWithTheDaysListedForEachEvent() {
		DBManager db=new DBManager(context);
		ArrayList<String[]> counts=db.getEventNumberByYear(2027, 3);
		// The first count row is All Days, and March has 31 of them.
		assertEquals("All Days", counts.get(0)[0]);
		assertEquals("31", counts.get(0)[1]);
		for (String[] count : counts) {
			// The message names the event, so a failing count shows which one.
			assertEquals(count[0], Integer.parseInt(count[1]), db.getDaysByEvent(2027, 3, count[0]).size());
		}
		// Eleven rows: All Days plus ten events.
		assertEquals(11, counts.size());
		db.closeDatabase();
	}

	@Test
	public void aDayWithoutLuckyActivitiesSaysNothingAndAMissingDayGivesNoEvent() {
		DBManager db=new DBManager(context);
		// 2026-12-24 falls to the officer with no lucky activity.
		Map<String, String> day=db.getEvent(2026, 12, 24);
		assertEquals("Nothing", day.get("lucky"));
		assertEquals("Wedding\nTravel\nMoving\nGrand Opening\nSign Contract\nBuild House", day.get("unlucky"));
		// With no row for 2019-12-31 the result is an empty map rather than null. An unknown
		// animal gives a null score, and age 50 gives an empty gender.
		assertEquals(0, db.getEvent(2019, 12, 31).size());
		assertNull(db.getMatch("Horse", "Unicorn")[0]);
		assertEquals("", db.getGender(50, 1));
		db.closeDatabase();
	}

	@Test
	public void aFailedCopyLeavesNoFileSoTheNextOneIsMade() {
		// Deleting the file makes the next DBManager copy it.
		copy.delete();
		// The framework's assets hold no zodiac.db, so this copy fails as with a missing asset.
		new DBManager(new ContextWrapper(context) {
			@Override
			public AssetManager getAssets() {
				return Resources.getSystem().getAssets();
			}
		});
		// This manager finds no file left by the failed copy, so it copies from the app's own
		// assets and the query succeeds.
		DBManager db=new DBManager(context);
		assertEquals(31, db.getDaysByEvent(2027, 3, "All Days").size());
		db.closeDatabase();
	}

	@Test
	public void updateReplacesTheCopyOnlyWhenTheVersionChanged() throws Exception {
		long size=copy.length();
		// Truncates the copy to zero bytes.
		new FileOutputStream(copy).close();
		DBManager.updateDB(context);
		// The stored version is unchanged, so updateDB leaves the empty file as it is.
		assertEquals(0, copy.length());

		// A different stored version makes updateDB copy the asset again, which restores the full
		// size.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("dbVersion", "1.1").commit();
		DBManager.updateDB(context);
		assertEquals(size, copy.length());
	}
}
