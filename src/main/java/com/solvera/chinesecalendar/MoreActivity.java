/*
 * Builds a menu screen inside the shared template frame and routes each button to another screen
 * of the app, an app-store listing, a web page, a mail composer or the system share sheet. The
 * template's onCreate calls onCreateMainView, which inflates the menu layout into the frame and
 * sets the title before any button lookup. onClick then switches on the clicked view's id, and
 * each case builds one Intent and starts it.
 */
package com.solvera.chinesecalendar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

public class MoreActivity extends TemplateActivity implements View.OnClickListener {
	private RelativeLayout rowgender,rowcalendar;
	private Button btnGender;
	private Button btnCalendar;
	private Button btnZodiacSearch;
	private Button btnIntro;
	private Button btnYearCycle;
	private Button btnSolarTerms;
	private Button btnHolidays;
	private Button btnAuspicious;
	private Button btnWeb;
	private Button btnContact;
	private Button btnApp;
	private Button btnEmail;
	private Button btnFacebook;
	private Button btnTwitter;
	@Override
	protected void onCreateMainView() {
		// This must run first: the findViewById calls below can find these buttons only after the
		// menu layout has been inflated into the template's middle container.
		setMainView(R.layout.activity_more);
		// vtitle is already bound here because the template's onCreate assigns it before calling
		// this hook.
		vtitle.setText("More");
		btnGender = (Button)findViewById(R.id.btnGender);
		btnGender.setOnClickListener(this);
		
		btnCalendar = (Button)findViewById(R.id.btnCalendar);
		btnCalendar.setOnClickListener(this);
		
		btnZodiacSearch = (Button)findViewById(R.id.btnZodiacSearch);
		btnZodiacSearch.setOnClickListener(this);
		
		btnIntro = (Button)findViewById(R.id.btnIntro);
		btnIntro.setOnClickListener(this);
		
		btnYearCycle = (Button)findViewById(R.id.btnYearCycle);
		btnYearCycle.setOnClickListener(this);
		
		btnSolarTerms = (Button)findViewById(R.id.btnSolarTerms);
		btnSolarTerms.setOnClickListener(this);
		
		btnHolidays = (Button)findViewById(R.id.btnHolidays);
		btnHolidays.setOnClickListener(this);

		btnAuspicious = (Button)findViewById(R.id.btnAuspicious);
		btnAuspicious.setOnClickListener(this);
		
		btnWeb = (Button)findViewById(R.id.btnWeb);
		btnWeb.setOnClickListener(this);

		btnContact = (Button)findViewById(R.id.btnContact);
		btnContact.setOnClickListener(this);

		
		btnApp = (Button)findViewById(R.id.btnApp);
		btnApp.setOnClickListener(this);

		btnEmail = (Button)findViewById(R.id.btnEmail);
		btnEmail.setOnClickListener(this);
		
		btnFacebook = (Button)findViewById(R.id.btnFacebook);
		btnFacebook.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Only views registered with this listener reach here; an id that matches no case does
		// nothing.
		switch (v.getId()) {
		case R.id.btnApp:
	        // The market scheme is tried first; when no installed app handles it, startActivity
	        // throws ActivityNotFoundException and the catch opens the same listing over http
	        // instead.
	        try {
	            startActivity(new Intent(Intent.ACTION_VIEW,
	                    Uri.parse("market://details?id=com.solvera.chinesecalendar")));
	        } catch (ActivityNotFoundException anfe) {
	            // No market app installed: fall back to the store web page
	            startActivity(new Intent(Intent.ACTION_VIEW,
	                    Uri.parse("http://play.google.com/store/apps/details?id=com.solvera.chinesecalendar")));
	        }

		break;
		
			case R.id.btnGender:
				Intent intent = new Intent(MoreActivity.this,BabyGenderActivity.class);
				startActivity(intent);
			break;
			case R.id.btnCalendar:
				startActivity(new Intent(MoreActivity.this,CalendarConvertActivity.class));
			break;
			
			case R.id.btnZodiacSearch:
				Intent zsearch = new Intent(MoreActivity.this,CompatibilityActivity.class);
				startActivity(zsearch);
			break;
			
			case R.id.btnAuspicious:
				Intent luckyday = new Intent(MoreActivity.this,LuckyDaySearchActivity.class);
				startActivity(luckyday);
			break;
			
			case R.id.btnIntro:
				// These four cases reuse ZodiacInfoActivity and differ only in the extras: a
				// display title and a relative path, under the keys title and url.
				Intent intro = new Intent(MoreActivity.this,ZodiacInfoActivity.class);
				intro.putExtra("title", "Five Elements");
				intro.putExtra("url", "/five-elements/");
				startActivity(intro);
			break;
			case R.id.btnYearCycle:
				Intent ycycle = new Intent(MoreActivity.this,ZodiacInfoActivity.class);
				ycycle.putExtra("title", "Heavenly Stems and Earthly Branches");
				ycycle.putExtra("url", "/heavenly-stems-earthly-branches/");
				startActivity(ycycle);
			break;
			
			case R.id.btnSolarTerms:
				Intent solarTerms = new Intent(MoreActivity.this,ZodiacInfoActivity.class);
				solarTerms.putExtra("url", "/solar-terms/");
				solarTerms.putExtra("title", "24 Solar Terms");
				startActivity(solarTerms);
			break;
			
			case R.id.btnHolidays:
				Intent holiday = new Intent(MoreActivity.this,ZodiacInfoActivity.class);
				holiday.putExtra("title", "China Holidays & Festivals");
				holiday.putExtra("url", "/holidays/");
				startActivity(holiday);
			break;
			
			case R.id.btnWeb:
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example"));
				startActivity(browserIntent);	
			break;

			case R.id.btnContact:
				// ACTION_SENDTO with mailto data limits the offered apps to those that handle the
				// mailto scheme.
				Intent contactIntent = new Intent(android.content.Intent.ACTION_SENDTO);
				String mailto = "mailto:" + "support@mail.example";
	            // Spaces are encoded so Uri.parse gets a valid URI; this string has no spaces, so
	            // the replace leaves it unchanged.
	            mailto = mailto.replace(" ", "%20"); 
				contactIntent.setData(Uri.parse(mailto));
				// createChooser makes the system show a picker every time instead of going
				// straight to a default mail app.
				startActivity(Intent.createChooser(contactIntent, "Send mail..."));
			break;

			case R.id.btnEmail:
			    Intent friendIntent = new Intent(android.content.Intent.ACTION_SENDTO);
			    // No recipient is set, so the user fills it in; Html.fromHtml returns a Spanned
			    // that the concatenation turns into plain text for the subject and body query.
			    String friendMailto = "mailto:?subject=Very Useful Tools about Chinese Calendar&body=" + Html.fromHtml("Chinese Calendar includes Gregorian-Chinese Calendar Converter, Auspicious Days, Holidays, Zodiac Years  and so on: https://play.google.com/store/apps/details?id=com.solvera.chinesecalendar");
	            // For example, "Very Useful" becomes "Very%20Useful", so the whole subject and
	            // body reach the mail app as one encoded URI.
	            friendMailto = friendMailto.replace(" ", "%20"); 
				friendIntent.setData(Uri.parse(friendMailto));
				startActivity(Intent.createChooser(friendIntent, "Send mail..."));
			break;
			
			case R.id.btnFacebook:
			    // The plain-text share is started without a chooser, so the system picks or asks
			    // for any app accepting text/plain.
			    Intent shareIntent = new Intent();
			    shareIntent.setAction(Intent.ACTION_SEND);
			    shareIntent.putExtra(Intent.EXTRA_TEXT, "Chinese Calendar includes Gregorian-Chinese Calendar Converter, Auspicious Days, Holidays, Zodiac Years  and so on: https://play.google.com/store/apps/details?id=com.solvera.chinesecalendar");
			    shareIntent.setType("text/plain");
			    startActivity(shareIntent);
			break;
		}
	}
}
