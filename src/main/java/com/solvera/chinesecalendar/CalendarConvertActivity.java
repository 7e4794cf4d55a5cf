/*
 * Converts the date picked on a DatePicker into its lunar date, stem-branch names and zodiac
 * animal with CalendarUtil. It reuses DefaultActivity.lunarText for the wording and adds the
 * animal on a last line.
 */
package com.solvera.chinesecalendar;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.solvera.chinesecalendar.util.CalendarUtil;

import java.util.Calendar;

/**
 * Converts a picked Gregorian date to its lunar date, cyclical names and animal.
 */
public class CalendarConvertActivity extends TemplateActivity {

	@Override
	protected void onCreateMainView() {
		setMainView(R.layout.activity_calendarconvert);
		vtitle.setText("Calendar Converter");

		final DatePicker datePicker=(DatePicker)findViewById(R.id.datePicker);
		findViewById(R.id.btnsearch).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar c=Calendar.getInstance();
				// Only year, month and day are set, so the time of day stays at now. DatePicker
				// months are zero-based like Calendar's, so they pass through unchanged.
				c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
				CalendarUtil cal=new CalendarUtil(c);
				((TextView)findViewById(R.id.txtLunar)).setText(DefaultActivity.lunarText(cal)+"\nZodiac: "+cal.animalsYear());
			}
		});
	}
}
