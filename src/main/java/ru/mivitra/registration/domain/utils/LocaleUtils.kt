/*
 * Reads the fragment's locale, using the first entry of the locale list on API 24+ and the legacy
 * single locale before that.
 */
package ru.mivitra.registration.domain.utils

import android.os.Build

import androidx.fragment.app.Fragment

import java.util.Locale

fun Fragment.getLocal(): Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            resources.configuration.locale
        }

/**
 * The language is read on first access, not when this is called.
 */
fun Fragment.getLanguage(): Lazy<String> = lazy { getLocal().language }
