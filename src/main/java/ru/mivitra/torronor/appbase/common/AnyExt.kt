/*
 * Shows a long toast from any code by taking the Context from Koin's root scope instead of a
 * parameter.
 */
@file:JvmName("AnyExtKt")

package ru.mivitra.torronor.appbase.common

import android.content.Context
import android.widget.Toast

import androidx.annotation.StringRes

import org.koin.core.context.GlobalContext

fun showLongToast(text: String) {
    // Koin must already be started and have a Context definition, otherwise this lookup throws.
    val ctx: Context = GlobalContext.get().scopeRegistry.rootScope.get()
    Toast.makeText(ctx, text, Toast.LENGTH_LONG).show()
}

fun showLongToast(@StringRes stringRes: Int) {
    val ctx: Context = GlobalContext.get().scopeRegistry.rootScope.get()
    Toast.makeText(ctx, stringRes, Toast.LENGTH_LONG).show()
}
