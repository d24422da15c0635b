/*
 * Builds an explicit Intent for MainActivity from the application context. androidApplication()
 * needs Koin started with an Android context, and each run of this lambda creates a new Intent.
 */
package com.symelio.tcell.di

import android.content.Intent

import com.symelio.tcell.ui.MainActivity

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val mainActivityIntent: Scope.(DefinitionParameters) -> Intent = {
    Intent(androidApplication().applicationContext, MainActivity::class.java)
}
