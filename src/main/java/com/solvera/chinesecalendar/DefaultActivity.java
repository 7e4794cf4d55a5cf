/*
 * Fills the today screen with the current Gregorian date, the lunar date from CalendarUtil, the
 * year's zodiac animal as a button label and image, and that day's lucky and unlucky notes from
 * DBManager.getEvent. Both the zodiac button and the horoscope button carry the animal name as
 * their tag and share openZodiacInfo, which turns that tag into the extras for ZodiacInfoActivity.
 */
package com.solvera.chinesecalendar;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvera.chinesecalendar.util.CalendarUtil;
import com.solvera.db.DBManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

public class DefaultActivity extends TemplateActivity {	

	@Override	
	protected void onCreateMainView() {		
		setMainView(R.layout.activity_default);	

		vtitle.setText("Daily Chinese Astrology");				
		
		Calendar c =Calendar.getInstance();
		CalendarUtil cal=new CalendarUtil(c);

		// EEEE gives the full weekday name, so today shows as weekday, short month, two-digit day
		// and year.
		SimpleDateFormat dd=new SimpleDateFormat("EEEE MMM dd, yyyy");		
		((TextView)findViewById(R.id.txtTitle)).setText(dd.format(c.getTime()));

		TextView mtxtLunar=((TextView)findViewById(R.id.txtLunar));
		mtxtLunar.setText(lunarText(cal));
        
		Button btnzodiac=(Button)findViewById(R.id.btnZodiac); 
		btnzodiac.setText("Zodiac: "+cal.animalsYear());
		// openZodiacInfo reads the animal name from the clicked view's tag to build the extras for
		// the info screen.
		btnzodiac.setTag(cal.animalsYear());
		
		findViewById(R.id.btnhoro).setTag(cal.animalsYear());
		findViewById(R.id.btnhoro).setOnClickListener(openZodiacInfo);
		
		((ImageView)findViewById(R.id.imgZodiac)).setImageResource(getResources().getIdentifier(cal.animalsYear().toLowerCase(), "drawable", getPackageName()));
		
		DBManager db=new DBManager(this);
		       	
    	// Calendar months are zero-based, so one is added before the query; today in June is
    	// requested as month 6.
    	Map<String, String> m=db.getEvent(c.get(Calendar.YEAR), c.get(Calendar.MONTH)+1, c.get(Calendar.DAY_OF_MONTH));
    	
    	TextView mtxtlucky=((TextView)findViewById(R.id.txtlucky));
    	TextView mtxtunlucky=((TextView)findViewById(R.id.txtunlucky));
    	
    	// A key missing from the map yields null from Map.get, leaving the text view empty.
    	mtxtlucky.setText(m.get("lucky"));
    	mtxtunlucky.setText(m.get("unlucky"));

		db.closeDatabase();	

		btnzodiac.setOnClickListener(openZodiacInfo);
		
	}
	
	
	/**
	 * The lunar date with its cyclical names, as the today screen and the converter show it.
	 */
	static String lunarText(CalendarUtil cal) {
		// cal.month is shifted down by one before getMonthFullName; the result has two lines,
		// month name, day, cyclical year and numeric year, then the cyclical day and month.
		String stt=cal.getMonthFullName(cal.month-1)+" " +cal.day+", "+cal.cyclicalYear+" Year("+cal.year+")";
		stt=stt+"\n"+cal.cyclicalDay+" Day, "+cal.cyclicalMonth+" Month";	
		return stt;
	}
	
	private View.OnClickListener openZodiacInfo=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			Intent myIntent = new Intent(DefaultActivity.this, ZodiacInfoActivity.class);
			myIntent.putExtra("zodiac", v.getTag().toString());           
			myIntent.putExtra("title", v.getTag().toString());
			// Only the url part trims the tag, so a tag " Dog " gives "/zodiac/Dog/" while zodiac
			// and title keep the spaces.
			myIntent.putExtra("url", "/zodiac/" + v.getTag().toString().trim() + "/");			
			
			DefaultActivity.this.startActivity(myIntent);
			
		}
	};
	

	
}
