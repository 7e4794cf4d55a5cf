/*
 * Copies a bundled SQLite file from the app assets to a fixed path under the data directory and
 * opens it read-write. It then runs lookups on it: each day's lucky and unlucky activities,
 * monthly activity counts, zodiac facts, zodiac pair compatibility and a gender table. The
 * constructor copies and then opens. updateDB deletes the stored copy when the version saved in
 * default shared preferences differs from DB_VERSION, then copies again. Every query uses the one
 * database field, so openDatabase must have run and closeDatabase must not have been called yet.
 */
package com.solvera.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DBManager {
	public final static String DB_VERSION="1.2";
	public final static String PACKAGE_NAME="com.solvera.chinesecalendar";
	/**
	 * Prefixes "/data" to the platform data directory's path and appends the package name; copyDB
	 * creates only this last directory level with mkdir.
	 */
	public  static final String DB_PATH = "/data"
	    + Environment.getDataDirectory().getAbsolutePath() + "/"
	    + PACKAGE_NAME;
	public static final String DB_NAME = "zodiac.db"; // 保存的数据库文件名
	private SQLiteDatabase database; // 数据库操作
	
	/**
	 * Copy before opening: opening needs the copied file and creates none.
	 */
	public DBManager(Context context)
	{
		copyDB(context);
		openDatabase();
	}
	/**
	 * A preference that was never saved reads as "1.0", so a first run against DB_VERSION "1.2"
	 * deletes any file, saves "1.2" and copies afresh.
	 */
	public static void updateDB(Context context)
	{
		 SharedPreferences pref =    
	                PreferenceManager.getDefaultSharedPreferences(context);
		 SharedPreferences.Editor editor = pref.edit();

		String version= pref.getString("dbVersion", "1.0");
		
		
		// Any difference between the strings triggers the reset, whether the saved version is
		// older or newer.
		if(version.compareTo(DB_VERSION)!=0)
		{
			File f=new File(DB_PATH + "/" + DB_NAME);
			if(f.exists())
			{
				f.delete();
			}
			// The version is saved before the copy, but a failed copy is still retried later
			// because copyDB only checks whether the file exists.
			editor.putString("dbVersion", DB_VERSION);
			editor.commit();
		}
		Log.i("dbv",pref.getString("dbVersion", "00"));
	
		// Runs even when the versions match, so a deleted or missing file is restored from the
		// assets.
		copyDB(context);
	}
	/**
	 * 若DB_PATH目录中没有数据库文件，则从assets复制过去
	 */

	private static void copyDB(Context context)
	{

		// Only existence is checked, so a stale file stays until updateDB deletes it.
		if (new File(DB_PATH + "/" + DB_NAME).exists()) return;
		
		File dirFile = new File(DB_PATH);
		if (!dirFile.exists()) {
			dirFile.mkdir();
		}
		String outFileName = DB_PATH + "/" + DB_NAME;
		try {
			Log.i("aaaa","1111");
			InputStream inputStream = context.getAssets().open(DB_NAME);
			Log.i("bbb","2222");
		
			OutputStream outputStream = new FileOutputStream(outFileName);
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, which ends the loop.
			while ((length = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}
			outputStream.flush();
			outputStream.close();
			inputStream.close();
			
		} catch (Exception e) {
			e.printStackTrace();
			// A partial copy would be kept by the check above, so it goes and the next call copies again.
			new File(outFileName).delete();
		}
	
	}
	public void openDatabase() 
	{
		this.database = this.openDatabase(DB_PATH + "/"+ DB_NAME);
	}
	public void closeDatabase() {
		this.database.close();
	} 

	
	/**
	 * Returns null when opening fails, which leaves the database field null.
	 */
	private SQLiteDatabase openDatabase(String dbfile) {
		SQLiteDatabase db = null;
		try {
			db = SQLiteDatabase.openDatabase(dbfile, null, SQLiteDatabase.OPEN_READWRITE);			
		} catch (Exception e) {
			Log.e("Database", "IO exception");
			e.printStackTrace();
		}
		return db;
	}

	public Map<String,String> getEvent(int iYear,int iMonth,int iDay)
	{
		// Gives "lucky" and "unlucky" keys when a row exists and an empty map otherwise. Blank or
		// null text becomes "Nothing", and '#' separators become line breaks, so "Wedding#Travel"
		// turns into "Wedding" and "Travel" on two lines.
		String sql="select lucklyEn,unlucklyEn from chinadate where syear="+iYear+" and smonth="+iMonth
		+" and sday="+iDay;
		Cursor cur=database.rawQuery(sql, null);
		Map<String,String> map= new HashMap<String,String>();
		if(cur!=null&&cur.moveToFirst())
		{
			//test if null
			String str=cur.getString(0);	

			if(str==null||str.trim().length()==0)
				str="Nothing";
			
			str=str.replace("#", "\n").trim();
			map.put("lucky", str);
			
			str=cur.getString(1);//Unlucky
			if(str==null||str.trim().length()==0)
				str="Nothing";
			str=str.replace("#", "\n").trim();					

			map.put("unlucky", str);

		}
		cur.close();
		return map;
		
	}	
	
	
	public ArrayList<String[]> getEventNumberByYear(int iYear,int iMonth)
	{
		ArrayList<String[]> arrEvents=new ArrayList<String[]>();

		
// Each LIKE yields 1 or 0 per row, so each sum counts the month's days whose lucky text contains
// the phrase. The first pattern has only wildcards and counts every day with non-null text.
// Columns are read by position, so the repeated aliases do not matter.
String sql="SELECT sum(LucklyEn like '%%%%') a, "
	+" sum(LucklyEn like '%%Wedding%%') a,"
	+"sum(LucklyEn like '%%Travel%%') b, "
	+"sum(LucklyEn like '%%Moving%%') b1, "
	+"sum(LucklyEn like '%%Grand Opening%%') c, "
	+"sum(LucklyEn like '%%Hold a Party%%') d, "
	+"sum(LucklyEn like '%%Sign Contract%%') e, "
	+"sum(LucklyEn like '%%Build House%%') f, "
	+"sum(LucklyEn like '%%Pray for Good Luck%%') g,"
	+" sum(LucklyEn like '%%Break Ground%%') h,"
	+" sum(LucklyEn like '%%Repair House%%') i"
	+" FROM  chinadate  where  syear="+iYear+
		" and smonth="+iMonth;
		
		Cursor cur=database.rawQuery(sql, null);

		if(cur!=null&&cur.moveToFirst())
		{			
			// The aggregate query yields one row, and each category with a count above zero
			// becomes a label and count pair. A month with 3 wedding days gives {"Wedding","3"},
			// and categories at zero are left out.
			do {
				//LucklyEn
				if(cur.getInt(0)>0)
					arrEvents.add(new String[]{"All Days",cur.getString(0)});
				
				if(cur.getInt(1)>0)
					arrEvents.add(new String[]{"Wedding",cur.getString(1)});
		
				if(cur.getInt(2)>0)
					arrEvents.add(new String[]{"Travel",cur.getString(2)});//"sum(LucklyEn like '%%Travel%%')"

				if(cur.getInt(3)>0)
					arrEvents.add(new String[]{"Moving",cur.getString(3)});
				
				if(cur.getInt(4)>0)
					arrEvents.add(new String[]{"Grand Opening",cur.getString(4)});

				if(cur.getInt(5)>0)
					arrEvents.add(new String[]{"Hold a Party",cur.getString(5)});

				if(cur.getInt(6)>0)
					arrEvents.add(new String[]{"Sign Contract",cur.getString(6)});

				if(cur.getInt(7)>0)
					arrEvents.add(new String[]{"Build House",cur.getString(7)});

				if(cur.getInt(8)>0)
					arrEvents.add(new String[]{"Pray for Good Luck",cur.getString(8)});

				if(cur.getInt(9)>0)
					arrEvents.add(new String[]{"Break Ground",cur.getString(9)});

				if(cur.getInt(10)>0)
					arrEvents.add(new String[]{"Repair House",cur.getString(10)});

				
			} while (cur.moveToNext());		
		}
    
	    cur.close();
		return arrEvents;		
	}
	/**
	 * Returns a day number and its lucky activities for each matching day of the month, with '#'
	 * turned into ", ".
	 */
	public ArrayList<String[]> getDaysByEvent(int iYear,int iMonth,String strEvent)
	{
		ArrayList<String[]> arrEvents=new ArrayList<String[]>();
		String sql="SELECT sday,LucklyEn  FROM  chinadate  where  syear="+iYear+
		" and smonth="+iMonth+" and LucklyEn like ?";

	    
		// Removing "All Days" leaves a wildcard-only pattern that matches every day with non-null
		// text, which mirrors the first count in getEventNumberByYear. Other labels match as
		// substrings.
		Cursor cur=database.rawQuery(sql, new String[]{"%%"+strEvent.replace("All Days", "")+"%%"});
		String str="";
		if(cur!=null&&cur.moveToFirst())
		{
			
			do {
				//sday,LucklyEn
				str=cur.getString(1);
				
				if(str==null||str.trim().length()==0)
					str="Nothing";
				
				str=str.replace("#", ", ").trim();
				arrEvents.add(new String[]{cur.getString(0),str});
			} while (cur.moveToNext());
		}		
	    cur.close();
		return arrEvents;		
	}
	/**
	 * Returns the score and trimmed description, or a one-element array holding null when the
	 * ordered pair has no row.
	 */
	public String[] getMatch(String zodiacA,String zodiacB)
	{
		String[] strs=new String[1];
Cursor cur=database.rawQuery("SELECT score,Trim(desp)  FROM TZodiacCompatibility where  zodiacA=? and zodiacB=?", new String[]{zodiacA,zodiacB});
		
		if(cur!=null&&cur.moveToFirst())
		{
			strs= new String[]{cur.getString(0),cur.getString(1)};
		}		
		 cur.close();
		return strs;
	}
	/**
	 * Returns the five columns in select order, or five nulls when the zodiac has no row.
	 */
	public String[] getZodiacInfo(String zodiac)
	{
		/* luckyNumbers,luckyColors,luckyFlowers,bestMatch,notMatch
		 * */
		String[] strs=new String[5];
		Cursor cur=database.rawQuery("SELECT luckyNumbers,luckyColors,luckyFlowers,bestMatch,notMatch  FROM  TZodiac  where  zodiac=?" , new String[]{zodiac});
		if(cur!=null&&cur.moveToFirst())
		{
			strs=new String[]{cur.getString(0),cur.getString(1),cur.getString(2),cur.getString(3),cur.getString(4)};
			
		}
	    cur.close();
		return strs;
		
	}
	
	public String getGender(int iAge,int iMonth)
	{
		// Month 3 reads column m3, and the row is the mother's age. Returns "" when no row
		// matches.
		String sql="SELECT m"+iMonth+" FROM BaybyGender where  age="+iAge;
		// iMonth becomes part of a column name, so the query succeeds only when a matching m
		// column exists.
		Cursor cur=database.rawQuery(sql, null);
		String str="";
		if(cur!=null&&cur.moveToFirst())
		{		
		    str=cur.getString(0);						    
		    str=str.trim();
		}
	    cur.close();		
	    return str;		
	}
}
