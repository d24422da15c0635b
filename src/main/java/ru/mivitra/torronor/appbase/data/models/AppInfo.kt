/*
 * Groups the application id, its build version, the intent action and category strings, and the
 * chat file provider authority.
 */
package ru.mivitra.torronor.appbase.data.models

data class AppInfo(
        val applicationId: String,
        val buildVersion: BuildVersion,
        val intentActionIncomingCall: String,
        val intentActionMissedCall: String,
        val intentActionOpenChat: String,
        val intentActionContact: String,
        val intentCallbackMissedCall: String,
        val intentCategoryPushnotifier: String,
        val providerAuthoritiesChatFileProvider: String
)
