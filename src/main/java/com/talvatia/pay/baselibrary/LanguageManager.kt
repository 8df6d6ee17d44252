package com.talvatia.pay.baselibrary

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import org.json.JSONObject
import java.util.Locale

/**
 * Keeps the language the user chose, as JSON text {"language":..,"country":..}, in the app's
 * SharedPreferences. It is read in attachBaseContext, before MMKV is set up, so it stays in
 * SharedPreferences. No saved value means "follow the system".
 */
object LanguageManager {
    private const val SP_NAME = "LANGUAGE_MANAGER_SP"
    private const val KEY_LANGUAGE = "saved_language"

    private fun prefs(context: Context) =
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /**
     * The saved JSON text, or null when the user follows the system language.
     */
    fun getSavedLanguage(context: Context): String? {
        return prefs(context).getString(KEY_LANGUAGE, null)
    }

    fun saveLanguage(context: Context, languageJson: String) {
        // commit, not apply: the app exits right after a language change.
        prefs(context).edit().putString(KEY_LANGUAGE, languageJson).commit()
    }

    fun removeSavedLanguage(context: Context) {
        prefs(context).edit().remove(KEY_LANGUAGE).commit()
    }

    /**
     * The language in use, in lower case language_country form such as "zh_cn" or "en_us": the
     * saved choice when there is one, else the language the context is configured for.
     */
    fun getLanguage(context: Context): String {
        val saved = getSavedLanguage(context)
        if (saved != null) {
            try {
                val json = JSONObject(saved)
                val language = json.optString("language")
                if (language.isNotEmpty()) {
                    val country = json.optString("country")
                    return (if (country.isEmpty()) language else "${language}_$country").lowercase(Locale.ROOT)
                }
            } catch (ignored: Exception) {
            }
        }
        val locale = currentLocale(context)
        val country = locale.country
        return (if (country.isEmpty()) locale.language else "${locale.language}_$country").lowercase(Locale.ROOT)
    }

    private fun currentLocale(context: Context): Locale {
        val configuration = context.resources.configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (configuration.locales.isEmpty) Locale.getDefault() else configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            configuration.locale
        }
    }
}

/**
 * A context whose resources use the given locale; the default Locale follows it, so formatting
 * elsewhere uses the same language.
 */
fun updateLocale(context: Context, locale: Locale): Context {
    Locale.setDefault(locale)
    val configuration = Configuration(context.resources.configuration)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        configuration.setLocales(LocaleList(locale))
    } else {
        configuration.setLocale(locale)
    }
    return context.createConfigurationContext(configuration)
}
