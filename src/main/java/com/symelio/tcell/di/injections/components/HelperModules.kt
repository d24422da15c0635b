/*
 * Array of helper Koin modules; it holds only the phone-number helpers.
 */
package com.symelio.tcell.di.injections.components

val injectHelperModules = arrayOf(
    ru.mivitra.torronor.lib.android.helpers.phonenumber.di.phoneHelpersModule
)
