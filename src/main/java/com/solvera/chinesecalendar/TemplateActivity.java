/*
 * Provides a base screen for subclasses: onCreate hides the window title, inflates a shared frame
 * with a title view, a back button and two side buttons, binds those views, then calls the
 * subclass hook. Subclasses implement onCreateMainView and call setMainView there to inflate their
 * own layout into the frame's middle container. The back button finishes the activity.
 * isNetworkConnected is a separate helper reporting whether an active network is available.
 */
package com.solvera.chinesecalendar;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class TemplateActivity extends Activity {
	
	protected RelativeLayout rootRelativeLayout;
	private LayoutInflater layoutInflater;
	private ViewGroup mainRelativeLayout;
	protected TextView vtitle;
	protected Button navBtn_back;
	protected ImageButton navBtn_left;
	protected ImageButton navBtn_right;
	protected ProgressBar progressBar;
	protected ImageButton settingImage;
	private BackClickListener backClickListener;
	Button btnAd;
	Button sendMessage;
	Button senEmail;
	Button cancel;
	int RequestCode;
	Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws at
		// runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		layoutInflater = LayoutInflater.from(this);
		rootRelativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.activity_template, null);
		setContentView(rootRelativeLayout);
		
		mainRelativeLayout = (RelativeLayout) findViewById(R.id.middle);
		
		vtitle = (TextView)findViewById(R.id.center);
		navBtn_back = (Button)findViewById(R.id.btn_back);
		navBtn_left = (ImageButton)findViewById(R.id.btn_left);
		navBtn_right = (ImageButton)findViewById(R.id.btn_right);

		
		backClickListener = new BackClickListener();
		navBtn_back.setOnClickListener(backClickListener);
		// The hook runs last so that layoutInflater, mainRelativeLayout and the nav views are all
		// assigned before subclass code uses them.
		createMainView();
	}
	
	/**
	 * Returns false for a null context or when there is no active network; otherwise it returns
	 * isAvailable of the active network's info.
	 */
	public boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni != null) {
				return ni.isAvailable();
			}
		}
		return false;
	}
	
	private void createMainView(){
		onCreateMainView();
	}
	
	// Inflates the subclass layout into the template's middle area
	protected void setMainView(int rid){
		// With mainRelativeLayout as root, inflate attaches the new views as its children; this
		// works only from onCreateMainView on, since both fields are set in onCreate.
		layoutInflater.inflate(rid, mainRelativeLayout);
	}
	
	protected abstract void onCreateMainView();
	
	
	private class BackClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// The id check keeps this listener from finishing the activity if it is ever attached
			// to another view.
			if (v.getId() == R.id.btn_back) {
				finish();
			}
		}

	}

}
