package ru.mivitra.feature.chat.utils

import android.text.SpannableString

/**
 * The receiver may be null and is passed straight to the SpannableString constructor.
 */
fun String?.convertToSpannableString(): SpannableString {
    return SpannableString(this)
}
