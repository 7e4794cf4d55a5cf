/*
 * Shows a three-page swipeable introduction with dot indicators, lets the user pick two birthdays
 * through one shared bottom popup date picker, and on the test button replaces the introduction
 * with both birth-year animals and their match score. The two date buttons record which of them
 * opened the popup in btn_date_current, and the popup's confirm button uses that to write the
 * picked date into calboy or calgirl. The test handler turns each Calendar into an animal name
 * with CalendarUtil, loads the drawable of the same lowercase name, and asks DBManager.getMatch
 * for a percentage and a description.
 */
package com.solvera.chinesecalendar;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvera.chinesecalendar.util.CalendarUtil;
import com.solvera.db.DBManager;

import java.util.ArrayList;
import java.util.Calendar;

public class CompatibilityActivity extends TemplateActivity {	 

	/**
	 * btn_date_current is set by whichever date button opened the popup and read by the popup's
	 * confirm button to decide which birthday to update.
	 */
	private Button btn_date_boy,btn_date_girl,btn_date_current,btn_test;
	private ImageView z1,z2;
	private TextView zt1,zt2,zt3,zmt;
	private ScrollView zmtbox;
	private ViewPager viewPager;	
	private ArrayList<View> pageViews;
	
	private ImageView mImageView;
	private ImageView[] mImageViews;
	private ViewGroup indicatorViewGroup;
	private LinearLayout c_result;
	
	GuidePageAdapter adapter;    		
	
	/**
	 * Both calendars are mutated in place by the popup and read by the test button, so the result
	 * always reflects the last confirmed dates.
	 */
	private Calendar calboy,calgirl;
	private TextView bottombarTitle;    	
    private DatePicker datepick; 
    private PopupWindow mPopupWindow;	
    LayoutInflater mInflater;   
    private View layout1 = null;
    private View layout2 = null;
    private View layout3 = null;

	
	@Override	
	protected void onCreateMainView() {		
		setMainView(R.layout.activity_compatibility);
		
		
		vtitle.setText("Zoidac Compatibility Test");
		 
		
		// The defaults are June 6, 1988 and June 6, 1989, and these objects are updated in place by
		// the popup.
		calboy=Calendar.getInstance();calboy.set(1988, Calendar.JUNE, 6);calgirl=Calendar.getInstance();calgirl.set(1989, Calendar.JUNE, 6);
		c_result=(LinearLayout)this.findViewById(R.id.c_result);
		
		mInflater = getLayoutInflater();       

        // The three intro pages share one layout and differ only in the text set below; the
        // adapter adds and removes these same instances rather than inflating new ones.
        layout1 = mInflater.inflate(R.layout.activity_pageview, null);
        layout2 = mInflater.inflate(R.layout.activity_pageview, null);
        layout3 = mInflater.inflate(R.layout.activity_pageview, null);
        
        pageViews = new ArrayList<View>();
        pageViews.add(layout1);
        pageViews.add(layout2);
        pageViews.add(layout3); 
        ((TextView)layout1.findViewById(R.id.pagecontent)).setText("In the Chinese Zodiac, each of the 12 animals has certain personality characteristics corresponding to that animal. Some of them can be compatible but some may not get along well with each other.");
        ((TextView)layout2.findViewById(R.id.pagecontent)).setText("Not all people under different animal signs can be compatible according to the Chinese Astrology. If your test results are good, that means you can get long with the people well by nature or can be easily attracted with each other. Vise visa, you should put more effort to your relationships to get things done instead of estranging yourself from your incompatible person.");
        ((TextView)layout3.findViewById(R.id.pagecontent)).setText("Curious about whether you are compatible with your love, parents, friends, relatives, colleagues\ufffd\ufffd? \nPlease do not hesitate to  start your test.");
                 
        
        // The popup content is inflated once and reused for both birthdays; only its title and the
        // picker's starting date change per opening.
        View outerView = getLayoutInflater().inflate(R.layout.pop_bottom_date, null);
        bottombarTitle = (TextView) outerView.findViewById(R.id.bottombarTitle);        
        Button btn = (Button) outerView.findViewById(R.id.btnsearch);        
        datepick = (DatePicker) outerView.findViewById(R.id.datepick);   
        // The final true makes the popup focusable, and with outside touches enabled a tap outside
        // it closes it without saving the date.
        mPopupWindow = new PopupWindow(outerView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
		
		
		
		z1=(ImageView)this.findViewById(R.id.z1);z2=(ImageView)this.findViewById(R.id.z2);
		zt1=(TextView)this.findViewById(R.id.zt1);zt2=(TextView)this.findViewById(R.id.zt2);zt3=(TextView)this.findViewById(R.id.zt3);
		zmt=(TextView)this.findViewById(R.id.zmt);
		zmtbox=(ScrollView)this.findViewById(R.id.zmtbox);

		btn_date_boy=(Button)this.findViewById(R.id.btn_date_boy);
		btn_date_boy.setText(formatdate(calboy));
		btn_date_girl=(Button)this.findViewById(R.id.btn_date_girl);	
		btn_date_girl.setText(formatdate(calgirl));
		
		
		btn_date_boy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				bottombarTitle.setText("Select Boy's Birthday");
				// Remembered so the popup's confirm button knows this birthday is being edited.
				btn_date_current=btn_date_boy;	
				// Seeds the picker with the stored birthday so reopening shows the last confirmed
				// date rather than the previous picker state.
				datepick.updateDate(calboy.get(Calendar.YEAR), calboy.get(Calendar.MONTH), calboy.get(Calendar.DAY_OF_MONTH));
				mPopupWindow.showAtLocation((View)findViewById(R.id.layout_main), Gravity.BOTTOM, 0, 0);
			}
		});
		
		
		btn_date_girl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				bottombarTitle.setText("Select Girl's Birthday");
				btn_date_current=btn_date_girl;	
				datepick.updateDate(calgirl.get(Calendar.YEAR), calgirl.get(Calendar.MONTH), calgirl.get(Calendar.DAY_OF_MONTH));
				mPopupWindow.showAtLocation((View)findViewById(R.id.layout_main), Gravity.BOTTOM, 0, 0);
				
			}
		});
		
		
		   
        btn.setOnClickListener(new View.OnClickListener() {

        	@Override
			public void onClick(View v) {           
           // btn_date_current is always one of the two date buttons, since only they open the
           // popup; anything other than the boy's button falls through to the girl's calendar.
           if (btn_date_current==btn_date_boy){
        	   calboy.set(datepick.getYear(), datepick.getMonth(), datepick.getDayOfMonth());
        	   btn_date_current.setText(formatdate(calboy));
           }
           else{
        	   calgirl.set(datepick.getYear(), datepick.getMonth(), datepick.getDayOfMonth());
        	   btn_date_current.setText(formatdate(calgirl));
           }
                        
           mPopupWindow.dismiss();                             
			}
        });
		
		

		// One indicator dot per page, so adding a fourth page to pageViews adds a fourth dot
		// without other changes.
		mImageViews = new ImageView[pageViews.size()];

		indicatorViewGroup = (ViewGroup) findViewById(R.id.mybottomviewgroup);
		for (int i = 0; i < mImageViews.length; i++) {
			mImageView = new ImageView(this);
			// Each dot is 13 by 13 pixels with 3 pixels on either side.
			LinearLayout.LayoutParams  myLayoutParams = new LinearLayout.LayoutParams(13,13); 
			myLayoutParams.setMargins(3, 0, 3, 0); 
			mImageView.setLayoutParams(myLayoutParams);
			mImageView.setPadding(20, 0, 20, 0);
			// The first dot starts focused to match setCurrentItem(0) below; later changes come
			// from GuidePageChangeListener.
			if (i==0){
				mImageView.setBackgroundResource(R.drawable.page_indicator_focused);
			}
			else{
				mImageView.setBackgroundResource(R.drawable.page_indicator);
			}

			mImageViews[i] = mImageView;
			indicatorViewGroup.addView(mImageViews[i]);

		}

		adapter = new GuidePageAdapter();
		viewPager = (ViewPager) findViewById(R.id.myviewpager);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new GuidePageChangeListener());
		
		//Test Way
		btn_test=(Button)this.findViewById(R.id.btn_test);
		
		btn_test.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View v) {								

				// The introduction and its dots are hidden and the result area shown, so the same
				// layout space switches from guide to result.
				viewPager.setVisibility(View.GONE);
				indicatorViewGroup.setVisibility(View.GONE);
				
				CalendarUtil cal=new CalendarUtil(calboy);
				// getIdentifier returns 0 when no drawable matches the lowercased animal name, so
				// the drawable files must be named after animalsYear() in lowercase.
				int res1=   getResources().getIdentifier(cal.animalsYear().toLowerCase(), "drawable", getPackageName());				
				String  z1n=cal.animalsYear();
				cal=new CalendarUtil(calgirl);
				int res2=getResources().getIdentifier(cal.animalsYear().toLowerCase(), "drawable", getPackageName());
				
				String  z2n=cal.animalsYear();
				
				z1.setImageResource(res1);z2.setImageResource(res2);
				zt1.setText(z1n);zt2.setText(z2n);
				
				
				DBManager db=new DBManager(CompatibilityActivity.this);
				// m[0] is shown as the percentage and m[1] as the description text.
				String[] m=db.getMatch(z1n, z2n);
				
				zt3.setText("= "+m[0]+"%");	
				zmt.setText(m[1]);
				
				// The database is opened and closed within this click, so no connection outlives
				// the test.
				db.closeDatabase();
				c_result.setVisibility(View.VISIBLE);
				zmtbox.setVisibility(View.VISIBLE);
				
			}
			
			
		});

	}
	
	
	//method to format date value into text
	private String formatdate(Calendar c){				
		// For example, June 6, 1988 is shown as "June 06, 1988", since dd pads the day to two
		// digits.
		return DateFormat.format("MMMM dd, yyyy", c.getTime()).toString();
	}
	
	/**
	 * Serves the prebuilt pages; each view is its own key, which is why isViewFromObject compares
	 * by identity.
	 */
	class GuidePageAdapter extends PagerAdapter {

		@Override
		public int getCount() {			
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Adding the stored view and returning that same view ties the page's key to the view
			// that destroyItem later removes.
			container.addView(pageViews.get(position),0);
			return pageViews.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pageViews.get(position));
		}

	}

	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// On each pass the selected dot is set focused and every other dot reset; for position
			// 2 of 3, dots 0 and 1 end plain and dot 2 focused.
			for (int i = 0; i < mImageViews.length; i++) {
				mImageViews[position].setBackgroundResource(R.drawable.page_indicator_focused);

				if (position != i) {
					mImageViews[i].setBackgroundResource(R.drawable.page_indicator);
				}
			}
		}

	}

	
}
