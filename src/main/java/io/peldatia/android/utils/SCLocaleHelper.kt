package io.peldatia.android.utils

import android.content.Context
import android.content.res.Configuration
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.preferences.SCPreferenceHelper
import java.util.Locale

class SCLocaleHelper private constructor() {

    /**
     * Change context locale based on locale code
     *
     * @param context: application current context
     * @param languageCode: represents locale code
     * @return Context
     */
    fun wrapContextWithLocale(context: Context?, languageCode: String): Context? {
        var context = context
        val resources = context?.resources
        // Copies the existing configuration so the source context's resources stay unchanged.
        val configuration = Configuration(resources?.configuration)
        val locale = Locale(languageCode)
        // This changes the process-wide default locale, so formatting outside the returned context
        // follows it too. It runs even when context is null.
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        // The original context keeps its locale. Only the returned one uses it, and it is null
        // when context is null.
        context = context?.createConfigurationContext(configuration)
        return context
    }

    /**
     * Change context locale using locale code stored inside preference
     *
     * @param context: application current context
     * @return Context
     */
    fun wrapContextWithSavedLanguage(context: Context?): Context? {
        // mPref is set only if the first getInstance call received a non-null context.
        return wrapContextWithLocale(context, mPref.getLanguageCode())
    }

    companion object {

        // preference related keys
        private lateinit var mPref: ISCPreferenceHelper
        private val prefKeyOne = SCAppConstants.prefName
        private val prefKeyTwo = SCAppConstants.walkthroughPrefName
        private val prefKeyThree = SCAppConstants.configPrefName
        private val prefKeyFour = SCAppConstants.authPrefName
        private val prefKeyFive = SCAppConstants.logPrefName
        private var instance: SCLocaleHelper? = null

        // initialize preference inside locale helper
        private fun initPrefHelper(context: Context?) {
            context?.let {
                mPref = SCPreferenceHelper(it, prefKeyOne, prefKeyTwo, prefKeyThree, prefKeyFour, prefKeyFive)
            }
        }

        fun getInstance(context: Context?): SCLocaleHelper {
            if (instance == null) {
                synchronized(SCLocaleHelper::class.java) {
                    // Re-checked under the lock so two racing callers build only one instance.
                    if (instance == null) {
                        // Only the first caller's context is used. Later contexts are ignored.
                        initPrefHelper(context)
                        instance = SCLocaleHelper()
                    }
                }
            }
            return instance!!
        }
    }
}
