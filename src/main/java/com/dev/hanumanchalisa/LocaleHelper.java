package com.dev.hanumanchalisa;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps the chosen language under "LANG" in the default shared preferences, the key the language
 * dialog writes, and gives contexts whose resources use it.
 */
public class LocaleHelper {

    public static Context onAttach(Context context, String defaultLanguage) {
        String lang = PreferenceManager.getDefaultSharedPreferences(context).getString("LANG", defaultLanguage);
        return setLocale(context, lang);
    }

    public static Context setLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("LANG", language).commit();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
