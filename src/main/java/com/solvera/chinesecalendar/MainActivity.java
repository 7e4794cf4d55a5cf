package com.solvera.chinesecalendar;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TabHost;

import com.solvera.db.DBManager;

/**
 * Tab container that runs three activities through the local activity manager: the calendar, the
 * lucky-day search and the more screen.
 */
public class MainActivity extends ActivityGroup {
		
	/**
	 * Held by this activity alone, so a finished or recreated activity is not kept alive by it.
	 */
	public TabHost tab_host;	
	
	   @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Refreshes the bundled database when its version changed, before any tab reads it.
	        DBManager.updateDB(this);
	        setContentView(R.layout.activity_tabbar);
	 
	        tab_host = (TabHost)super.findViewById(R.id.tab_host);
	        // Setting up with the activity manager is required before adding tabs whose content is
	        // an Intent.
	        tab_host.setup(this.getLocalActivityManager());
	 
	        //first Tabhost
	        TabHost.TabSpec tab1_spec = tab_host.newTabSpec("TAB_QA");	        
	        
	        ImageView img1 = new ImageView(this);
	        img1.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar02));
	        img1.setScaleType(ImageView.ScaleType.FIT_END);
	        img1.setAdjustViewBounds(true);
	        // The indicator is image-only. FIT_END with adjusted bounds aligns the image to the
	        // end of its cell.
	        tab1_spec.setIndicator(img1);
	        
	        
	        // Tab 1 spec set the id of tab1 Activity.class is the activity to open on tab1
	        tab1_spec.setContent(new Intent(this,DefaultActivity.class));
	        
	        
	        tab_host.addTab(tab1_spec);   
	        
	        
	        //second Tabhost
	        
	        TabHost.TabSpec tab2_spec = tab_host.newTabSpec("TAB_CONTACT");	       	        

	        ImageView img2 = new ImageView(this);
	        img2.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar06));
	        img2.setScaleType(ImageView.ScaleType.FIT_END);
	        img2.setAdjustViewBounds(true);
	        tab2_spec.setIndicator(img2);
	        
	        
	        // Tab 2 spec: the activity to open on tab2
	        tab2_spec.setContent(new Intent(this,LuckyDaySearchActivity.class));
	        tab_host.addTab(tab2_spec);
	        
	        
	        //third Tabhost
	        
	        TabHost.TabSpec tab3_spec = tab_host.newTabSpec("TAB_CONTACT");	   
	        ImageView img3 = new ImageView(this);
	        img3.setImageDrawable(getResources().getDrawable(R.drawable.tab_bar05));
	        img3.setScaleType(ImageView.ScaleType.FIT_END);
	        img3.setAdjustViewBounds(true);
	        tab3_spec.setIndicator(img3);
	        
	        tab3_spec.setContent(new Intent(this,MoreActivity.class));
	        tab_host.addTab(tab3_spec);
	        
	        
	        // Opens on tab 0, the calendar tab.
	        tab_host.setCurrentTab(0);
	 
	    }
	
	


}
