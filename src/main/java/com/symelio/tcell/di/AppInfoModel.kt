/*
 * Builds the app's AppInfo from its application id and fixed intent action, callback, push
 * category and file provider strings. The buildVersion is resolved from the same Koin scope.
 */
package com.symelio.tcell.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import ru.mivitra.torronor.appbase.data.models.AppInfo

/**
 * get() needs a BuildVersion definition, such as buildVersionModel, registered in the graph, or
 * resolution fails.
 */
val appInfoModel: Scope.(DefinitionParameters) -> AppInfo = {
    AppInfo(
        applicationId = "com.symelio.tcell",
        buildVersion = get(),
        intentActionIncomingCall = "com.symelio.tcell.action.INCOMING_CALL",
        intentActionMissedCall = "com.symelio.tcell.action.MISSED_CALL",
        intentActionOpenChat = "com.symelio.tcell.action.OPEN_CHAT",
        intentActionContact = "com.symelio.tcell.action.CONTACT",
        intentCallbackMissedCall = "com.symelio.tcell.callback.MISSED_CALL",
        intentCategoryPushnotifier = "com.symelio.tcell.pushnotifier.DEFAULT",
        providerAuthoritiesChatFileProvider = "com.symelio.tcell.feature.chat.fileprovider",
    )
}
