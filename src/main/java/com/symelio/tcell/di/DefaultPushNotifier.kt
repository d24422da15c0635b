/*
 * Supplies the push notifier category, the same literal as appInfoModel's
 * intentCategoryPushnotifier.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val defaultPushNotifier: Scope.(DefinitionParameters) -> String = {
    "com.symelio.tcell.pushnotifier.DEFAULT"
}
