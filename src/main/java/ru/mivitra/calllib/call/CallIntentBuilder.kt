/*
 * Single-method interface that creates the Intent for a call from a Context.
 */
package ru.mivitra.calllib.call

import android.content.Context
import android.content.Intent

fun interface CallIntentBuilder {

    fun buildIntent(context: Context): Intent
}
