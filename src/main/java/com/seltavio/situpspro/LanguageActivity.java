/*
 * Base activity that, when created, reads the stored language index and rewrites the app's
 * resource configuration to the matching locale. Any subclass that calls super.onCreate before
 * inflating its layout therefore gets its strings in that language.
 */
package com.seltavio.situpspro;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.seltavio.situpspro.utils.SettingsPrefs;

import java.util.Locale;

public class LanguageActivity extends Activity {
	
	/**
	 * Holds the locale last applied by setLanguage; null until onCreate has run.
	 */
	protected Locale locale;

	// Applies the chosen language to the resources and stores it
	protected final void setLanguage(int language) {
		switch(language) {
			case 0: 
				locale = Locale.ENGLISH;
				break;
			case 1:
				locale = Locale.SIMPLIFIED_CHINESE;
				break;
			case 2:
				locale = Locale.TAIWAN;
				break;
			case 3:
				locale = Locale.JAPANESE;
				break;
			case 4:	
				locale = Locale.KOREAN;
				break;
			case 5:
				locale = Locale.GERMANY;
				break;
			case 6:
				locale= new Locale("ru");
				break;
			case 7:
				locale = new Locale("hu");
				break;
			// Any index outside 0 to 7 keeps the locale already in the configuration, yet that
			// index is still saved below.
			default:
				locale = getResources().getConfiguration().locale;
				break;
		}
		
		Configuration config = getResources().getConfiguration();
		config.locale = locale;
		SettingsPrefs.setLanguage(this, language);  
		getResources().updateConfiguration(config, null);
	}
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		int language = SettingsPrefs.getLanguage(this);
		setLanguage(language);
	}
	@Override 
	protected void onResume()
	{
		super.onResume();
	}
}
