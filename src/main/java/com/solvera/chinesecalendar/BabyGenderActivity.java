/*
 * Shows two wheels, the mother's age from 18 to 45 and the English month names. On the search
 * button it asks the database for a gender and shows it as text and as a boy or girl picture.
 */
package com.solvera.chinesecalendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvera.db.DBManager;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * Predicts a baby's gender from the mother's age and the conception month, as the database's
 * table gives it.
 */
public class BabyGenderActivity extends TemplateActivity {
	/**
	 * Bounds of the age wheel. The click adds MIN_AGE back to the wheel index, so index 7 asks for
	 * age 25.
	 */
	private static final int MIN_AGE=18;
	private static final int MAX_AGE=45;

	@Override
	protected void onCreateMainView() {
		setMainView(R.layout.activity_babygender);
		vtitle.setText("Baby Gender Predictor");

		final WheelView age=(WheelView)findViewById(R.id.year);
		age.setViewAdapter(new NumericWheelAdapter(this, MIN_AGE, MAX_AGE));
		final WheelView month=(WheelView)findViewById(R.id.month);
		// getMonths() returns 13 entries, the last for a thirteenth month, so copyOf keeps January
		// to December and wheel indexes 0 to 11 stand for months 1 to 12.
		month.setViewAdapter(new ArrayWheelAdapter<String>(this, Arrays.copyOf(new DateFormatSymbols(Locale.ENGLISH).getMonths(), 12)));

		findViewById(R.id.btnsearch).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new DBManager for each click, closed as soon as the gender is read.
				DBManager db=new DBManager(BabyGenderActivity.this);
				// Wheel indexes are offsets from 18 years and from January.
				String gender=db.getGender(MIN_AGE+age.getCurrentItem(), month.getCurrentItem()+1);
				db.closeDatabase();
				((TextView)findViewById(R.id.txtcontent)).setText(gender);
				((ImageView)findViewById(R.id.imageView1)).setImageResource(gender.equals("Boy") ? R.drawable.boy : R.drawable.girl);
			}
		});
	}
}
