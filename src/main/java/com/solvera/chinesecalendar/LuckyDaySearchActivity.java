/*
 * Lets the user pick a month, a year up to five years ahead and an event type on wheels, then
 * lists that month's auspicious days from DBManager.getDaysByEvent. The first list uses the
 * current month with no event filter; each search replaces mData and the adapter redraws from it.
 * One DBManager stays open for the whole activity and is closed in onDestroy. When an event is
 * chosen, its name is coloured in every listed row through a font tag rendered with Html.fromHtml.
 */
package com.solvera.chinesecalendar;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solvera.db.DBManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class LuckyDaySearchActivity extends TemplateActivity {	

	protected MyAdapter myAdapter;	
	private ListView listView;

	/**
	 * Each entry holds the day text at index 0 and the events text at index 1, as getView reads
	 * them.
	 */
	private ArrayList<String[]> mData = new ArrayList<String[]>();
	private DBManager db;
	/**
	 * Only its month is used, for the month column of every row; until the first search it is the
	 * current month.
	 */
	private	Calendar calStartDate=Calendar.getInstance();
	/**
	 * An empty string means no event filter, matching the All Events entry at wheel index 0.
	 */
	private String eventSelected="";

	@Override	
	protected void onCreateMainView() {		
		setMainView(R.layout.activity_luckydaysearch);

		vtitle.setText("Auspicious Days Finder");
		vtitle.setTextSize(16);	

		final Calendar calendar = Calendar.getInstance();        	

		int curMonth=calendar.get(Calendar.MONTH);

		


		String[] month_names={"January","February","March","April","May","June","July","August","September","October","November","December"};         
		final String[] events={"All Events","Wedding","Travel","Grand Opening","Moving","Break Ground","Sign Contract","Build House","Decorating House","Pray for Good Luck"};

		final WheelView month = (WheelView) findViewById(R.id.month);
		final WheelView year = (WheelView) findViewById(R.id.year);
		final WheelView event = (WheelView) findViewById(R.id.event);		
		

		DateArrayAdapter monthAdapter=new DateArrayAdapter(this, month_names, curMonth);
		month.setViewAdapter(monthAdapter);
		month.setCurrentItem(curMonth);

		int curYear = calendar.get(Calendar.YEAR);		
		// Six years from the current year; the wheel index is an offset from it, so index 2 in
		// 2020 means 2022.
		DateNumericAdapter yearAdapter = new DateNumericAdapter(this, curYear, curYear + 5, 0);
		year.setViewAdapter(yearAdapter);
		year.setCurrentItem(curYear);
		
		DateArrayAdapter eventAdapter=new DateArrayAdapter(this, events, 0);
		event.setViewAdapter(eventAdapter);
		event.setCurrentItem(0);
		

		myAdapter = new MyAdapter(this);	
		db=new DBManager(this);
		// The first list is built before any search: current year, Calendar's zero-based month
		// turned to 1 to 12, and no event filter.
		mData =db.getDaysByEvent(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1,eventSelected);        	
		


		listView = (ListView) findViewById(R.id.list_luckydays);
		listView.setAdapter(myAdapter);     



		findViewById(R.id.btnsearch).setOnClickListener(new View.OnClickListener() {			

			@Override
			public void onClick(View v) {

				// Reset before reading the wheel so choosing All Events after a specific event
				// clears both the filter and the highlight.
				eventSelected="";				
				calStartDate.set(calendar.get(Calendar.YEAR)+year.getCurrentItem(), month.getCurrentItem(), 10);	
				
				if (event.getCurrentItem()>0){					
					eventSelected=events[event.getCurrentItem()];
				}
				

				// Year is the current year plus the wheel offset; month stays zero-based here and
				// loadData adds one.
				loadData(calendar.get(Calendar.YEAR)+year.getCurrentItem(),month.getCurrentItem(),eventSelected);				
			}
		});     


	}

	@Override
	protected void onDestroy() {
		// Closes the database opened in onCreateMainView, which stays open so each search can
		// reuse it.
		db.closeDatabase();
		super.onDestroy();
	}

	private void loadData(int year,int month, final String eventName){
		// A new list replaces mData; the adapter reads the field on every call, so
		// notifyDataSetChanged is enough to show it, and setSelection scrolls back to the first
		// row.
		mData = db.getDaysByEvent(year,month+1,eventName);
		myAdapter.notifyDataSetChanged();                
		listView.setSelection(0);
	}

	class MyAdapter extends BaseAdapter{							

		private LayoutInflater mInflater;
		public MyAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return mData.size();			
		}
		@Override
		public Object getItem(int position) {					
			return null;
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder=null;
			// Standard view recycling: a new row stores its three text views in a ViewHolder tag,
			// and a recycled row reads them back instead of calling findViewById again.
			if(convertView==null)
			{
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.list_luckydays_item,null);
				holder.txtmonth = (TextView)convertView.findViewById(R.id.txtmonth);
				holder.txtday = (TextView)convertView.findViewById(R.id.txtday);
				holder.txtevent = (TextView)convertView.findViewById(R.id.txtevent);					
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder)convertView.getTag();
			}

			holder.txtmonth.setText(getMonthFullName(calStartDate.get(Calendar.MONTH)));
			holder.txtday.setText(mData.get(position)[0]);
			
			String eventStr=mData.get(position)[1];
			
			// Each occurrence of the selected event name in the row's text is wrapped in a green
			// font tag before rendering.
			if (eventStr!=null && eventSelected!=""){				
				eventStr=eventStr.replace(eventSelected, "<font color='#6daa05'>"+eventSelected+"</font>");
			}
			
			holder.txtevent.setText(Html.fromHtml(eventStr));

			
			
			
			return convertView;
		}					
	}

	class ViewHolder
	{					
		public TextView txtmonth,txtday,txtevent;			
	}

	private String getMonthFullName(int MonthNum){
		// Indexes outside 0 to 11 give an empty string rather than a rolled-over month.
		if (MonthNum<0 || MonthNum>=12) return "";		
		try {
			Calendar c = Calendar.getInstance();
			// Day 1 first, so a 29th-31st today does not roll a shorter month into the next.
			c.set(Calendar.DAY_OF_MONTH, 1);
			c.set(Calendar.MONTH, MonthNum);
			SimpleDateFormat df=new SimpleDateFormat("MMMM");	
			df.setCalendar(c);	    
			return df.format(c.getTime());
		} catch (Exception e) {
			e.printStackTrace(); 
		}
		return "";
	}

	/**
	 * Adapters for array wheels
	 */
	private class DateArrayAdapter extends ArrayWheelAdapter<String> {
		// Index of current item
		int currentItem;
		// Index of item to be highlighted
		int currentValue;

		public DateArrayAdapter(Context context, String[] items, int current) {
			super(context, items);
			this.currentValue = current;
			setTextSize(16);
		}

		/**
		 * configureTextView compares currentItem, which getItem records before delegating, with
		 * currentValue, and draws the matching entry in blue: the current month on the month wheel
		 * and All Events on the event wheel.
		 */
		@Override
		protected void configureTextView(TextView view) {
			super.configureTextView(view);
			if (currentItem == currentValue) {
				view.setTextColor(0xFF0000F0);
			}
			view.setTypeface(Typeface.SANS_SERIF);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			currentItem = index;
			return super.getItem(index, cachedView, parent);
		}
	}




	private class DateNumericAdapter extends NumericWheelAdapter {
		// Index of current item
		int currentItem;
		// Index of item to be highlighted
		int currentValue;

		/**
		 * With current 0 the highlighted entry is the first year, which is the current year.
		 */
		public DateNumericAdapter(Context context, int minValue, int maxValue, int current) {
			super(context, minValue, maxValue);
			currentValue = current;
			setTextSize(16);
		}

		@Override
		protected void configureTextView(TextView view) {
			super.configureTextView(view);
			if (currentItem == currentValue) {
				view.setTextColor(0xFF0000F0);
			}
			view.setTypeface(Typeface.SANS_SERIF);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			currentItem = index;
			return super.getItem(index, cachedView, parent);
		}
	}





}
