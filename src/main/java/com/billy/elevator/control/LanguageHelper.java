/*
 * Persists the chosen language as an integer type in the RMS_LANGUAGE_FILE preferences and applies
 * it by switching the locale in the resource configuration. getLanguageType reads the stored type,
 * and setLanguage both applies a type and stores it.
 */
package com.billy.elevator.control;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class LanguageHelper {
  
  private static String preferenceName = "RMS_LANGUAGE_FILE";
  
  public static String languageKey = "language_type";

  public static final int getLanguageType(Context context) {
    SharedPreferences preferences = context
        .getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    // Defaults to 1, so English applies when no type has been stored yet.
    return preferences.getInt(languageKey, 1);
  }
  
  // 1 English, 2 Chinese, 3 French, 4 Portuguese, 5 Russian, 6 Spanish, 7 German.
  public static final void setLanguage(Activity activity,int type) {
    // Zero or negative types change nothing; a positive type outside 1 to 7 keeps the current
    // locale but is still stored.
    if(type>0) {
      Resources resources = activity.getResources();
      Configuration configuration =resources.getConfiguration();
      if(type == 1) 
        configuration.locale = Locale.ENGLISH;
      else if(type == 2) 
        configuration.locale = Locale.CHINA;
      else if(type  == 7) 
        configuration.locale = Locale.GERMAN;
      else if(type == 3) 
        configuration.locale = Locale.FRENCH;
      else if(type == 4) 
        configuration.locale = new Locale("pt");
      else if(type == 5) 
        configuration.locale = new Locale("ru");
      else if(type == 6) 
        configuration.locale = new Locale("es");
      // Passing null metrics leaves the display metrics as they are and applies only the changed
      // configuration.
      activity.getBaseContext().getResources()
        .updateConfiguration(configuration, null);
      SharedPreferences preferences = activity
          .getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = preferences.edit();
      editor.putInt(languageKey, type);
      editor.commit();
    }
  }
  
}
