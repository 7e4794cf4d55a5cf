package com.solvera.chinesecalendar;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvera.db.DBManager;

/**
 * Shows the "title" extra and loads the site's page for the "url" path. For a "zodiac" extra it
 * also lists that animal's lucky numbers, colours, flowers and matches from the database.
 */
public class ZodiacInfoActivity extends TemplateActivity {

	@Override
	protected void onCreateMainView() {
		setMainView(R.layout.activity_zodiac_info);
		vtitle.setText(getIntent().getStringExtra("title"));

		String zodiac=getIntent().getStringExtra("zodiac");
		if (zodiac!=null){
			DBManager db=new DBManager(this);
			String[] info=db.getZodiacInfo(zodiac);
			db.closeDatabase();
			TextView txtcontent=(TextView)findViewById(R.id.txtcontent);
			txtcontent.setText("Lucky Numbers: "+info[0]+"\nLucky Colors: "+info[1]+"\nLucky Flowers: "+info[2]
					+"\nBest Match: "+info[3]+"\nWorst Match: "+info[4]);
			txtcontent.setVisibility(View.VISIBLE);
		}

		if (isNetworkConnected(this)){
			((WebView)findViewById(R.id.webView)).loadUrl("https://www.app-site.example"+getIntent().getStringExtra("url"));
		}
		else{
			Toast.makeText(this, "No network is connected.", Toast.LENGTH_LONG).show();
		}
	}
}
