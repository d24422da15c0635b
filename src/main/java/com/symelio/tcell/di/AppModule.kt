/*
 * Collects the Koin modules the app starts with into private top-level lists and joins them in
 * getKoinAppModules. The lists group core data, domain interactors, screens, chat, app base,
 * app-level, injections and settings. The lists are built once, when this file's top-level values
 * are first initialized, so each call of getKoinAppModules reuses the same Module objects. The
 * order of concatenation is the order Koin receives the modules, which decides the outcome when
 * two modules declare the same definition. The settings list drops one module from settingsModules
 * that it already names, so that module is passed only once.
 */
package com.symelio.tcell.di

import com.symelio.tcell.di.injections.injections
import com.symelio.tcell.di.injections.screens.mainActivityModule

import org.koin.core.module.Module

import ru.mivitra.android.components.fcm.pushes.di.fcmPushHandlerModule
import ru.mivitra.android.components.notifications.shared.di.notificationManagerModule
import ru.mivitra.android.torronor.core.contacts.repo.api.ContactsImplDependencyProvider
import ru.mivitra.android.torronor.core.contacts.repo.di.module
import ru.mivitra.android.torronor.ew.feature.sharedcontent.di.sharedContentEwModule
import ru.mivitra.android.torronor.feature.sharedcontent.di.sharedContentModule
import ru.mivitra.calllib.di.calllibModule
import ru.mivitra.calllog.main.di.callLogModule
import ru.mivitra.calllog.presentation.recycler.chigap.di.chigapUiCallLogModule
import ru.mivitra.camera.di.cameraModule
import ru.mivitra.chatbackgroundselector.domain.di.chatBackgroundSelectorDomainModule
import ru.mivitra.chatbackgroundselector.ui.chigap.di.chatBackgroundSelectorUiChigapModule
import ru.mivitra.chatcreate.domain.di.chatCreateDomainModule
import ru.mivitra.chatslist.chatsListModule
import ru.mivitra.cmp.filemanager.di.fileManagerModule
import ru.mivitra.cmp.plib.di.plibModule
import ru.mivitra.component.domain.interactor.di.domainInteractorsBadgesInteractorModule
import ru.mivitra.component.domain.interactor.di.domainInteractorsCallInteractorModule
import ru.mivitra.component.domain.interactor.di.domainInteractorsChatInteractorModule
import ru.mivitra.component.domain.interactor.di.domainInteractorsChatInteractorModuleInternals
import ru.mivitra.component.domain.interactor.di.domainInteractorsNetworkInteractorModule
import ru.mivitra.component.domain.interactor.di.domainInteractorsSettingsInteractorModule
import ru.mivitra.component.domain.interactor.di.domainInteractorsUserInteractorModule
import ru.mivitra.components.coredata.di.chigapCoreDataModules
import ru.mivitra.contactList.main.di.contactsListModule
import ru.mivitra.contactlist.ui.chigap.di.contactsListUiChigapModule
import ru.mivitra.contactprofile.domain.di.contactProfileDomainModule
import ru.mivitra.contactprofile.sharedfiles.sharedFilesModule
import ru.mivitra.contactprofile.ui.chigap.contactProfileUiChigapModule
import ru.mivitra.contactselector.domain.di.contactSelectorDomainModule
import ru.mivitra.contactselector.ui.ew.di.contactSelectorEwModule
import ru.mivitra.design.theme.di.themeUtilsModule
import ru.mivitra.detailedstatus.domain.di.detailedStatusDomainModule
import ru.mivitra.detailedstatus.ui.chigap.di.detailedStatusUiChigapModule
import ru.mivitra.feature.chat.di.chatLazyModule
import ru.mivitra.feature.chat.di.chatModule
import ru.mivitra.feature.chatcalendar.di.chatCalendarModule
import ru.mivitra.feature.logging.di.engineerLoggerModule
import ru.mivitra.feature.multiitemviewer.di.multiItemViewerModule
import ru.mivitra.feature.search.di.smartSearchDefaultModule
import ru.mivitra.incall.di.callScreenModule
import ru.mivitra.notificationssettings.di.getSettingsModulesNotificationsDomainModule
import ru.mivitra.notificationssettings.ui.chigap.di.settingsModulesNotificationsUiChigapModule
import ru.mivitra.torronor.appbase.di.appBaseModules
import ru.mivitra.torronor.dialer.di.dialerModule
import ru.mivitra.torronor.languageselector.interactor.di.languageInteractorModule
import ru.mivitra.torronor.languageselector.ui.chigap.di.chigapLanguageSelectorModule
import ru.mivitra.torronor.lib.android.fileinteractor.di.fileInteractorModule
import ru.mivitra.torronor.lib.android.helpers.locale.di.localeHelperModule
import ru.mivitra.torronor.lib.android.mentions.utils.parser.di.mentionsModule
import ru.mivitra.torronor.lib.android.savetogallery.di.saveToGalleryModule
import ru.mivitra.torronor.lib.android.status.icon.di.statusWithIconObserverModule
import ru.mivitra.torronor.lib.android.status.observer.di.userStatusObserverModule
import ru.mivitra.torronor.lib.android.status.text.di.userTextWithIconStatusObserverModule
import ru.mivitra.torronor.shared.android.caldav.utils.di.caldavModule
import ru.mivitra.profile.domain.di.profileDomainModule
import ru.mivitra.profile.ui.chigap.di.profileUiChigapModule
import ru.mivitra.rbcontactselector.domain.di.rbContactSelectorDomainModule
import ru.mivitra.rbcontactselector.ui.chigap.di.rbContactSelectorUiChigapModule
import ru.mivitra.rbgroupchat.domain.di.rbGroupChatDomainModule
import ru.mivitra.rbgroupchat.ui.chigap.di.rbGroupChatUiChigapModule
import ru.mivitra.rbgroupchatprofile.domain.di.rbContactProfileDomainModule
import ru.mivitra.rbgroupchatprofile.ui.chigap.di.rbContactProfileChigapModule
import ru.mivitra.rbparticipants.domain.di.rbParticipantsDomainModule
import ru.mivitra.rbparticipants.ui.chigap.di.rbParticipantsUiChigapModule
import ru.mivitra.rbsharedfiles.domain.di.rbSharedFilesDomainModule
import ru.mivitra.rbsharedfiles.ui.di.rbSharedFilesUiModule
import ru.mivitra.rbtransferrights.domain.di.rbTransferRightsDomainModule
import ru.mivitra.rbtransferrights.ui.chigap.di.rbTransferRightsUiChigapModule
import ru.mivitra.region.di.regionModule
import ru.mivitra.registration.domain.di.registrationModule
import ru.mivitra.registration.navigation.di.navigationModule
import ru.mivitra.registration.ui.chigap.di.chigapRegistrationModule
import ru.mivitra.settings.modules.blocking.domain.di.settingsModulesBlockingDomainModule
import ru.mivitra.settings.modules.blocking.ui.chigap.di.settingsModulesBlockingUiChigapModule
import ru.mivitra.settings.modules.language.domain.di.settingsModulesLanguageDomainModule
import ru.mivitra.settings.modules.language.ui.chigap.di.settingsModulesLanguageUiChigapModule
import ru.mivitra.settings.general.di.settingsModules
import ru.mivitra.shared.android.lib.acp.repo.di.acpRepoModule
import ru.torronor.gallery.di.galleryModule

/**
 * ContactsImplDependencyProvider.module runs once, when this file's top-level values are first initialized, and the same
 * Module object is reused on every call to getKoinAppModules.
 */
private val appModules = listOf(
    fileManagerModule, regionModule, languageInteractorModule,
    plibModule, calllibModule, notificationManagerModule, fcmPushHandlerModule,
    chiGapAppConfig, ewModule, themeUtilsModule, fileInteractorModule, saveToGalleryModule,
    acpRepoModule, caldavModule, chatCalendarModule,
    ContactsImplDependencyProvider.module,
)

/**
 * Feature modules are grouped roughly by screen, with each feature's domain module beside its UI
 * module. Blank lines only separate groups. mainActivityModule is first here but comes after core
 * data and domain interactors in the overall list.
 */
private val screensModules = listOf(
    mainActivityModule,

    registrationModule,
    chigapRegistrationModule,
    chigapLanguageSelectorModule,
    navigationModule,

    localeHelperModule,

    contactProfileUiChigapModule,
    contactProfileDomainModule,
    sharedFilesModule,

    chatBackgroundSelectorDomainModule,
    chatBackgroundSelectorUiChigapModule,
    contactSelectorDomainModule,
    contactSelectorEwModule,
    chatsListModule,
    contactsListModule,
    contactsListUiChigapModule,
    galleryModule,
    cameraModule,
    profileDomainModule,
    profileUiChigapModule,
    callScreenModule,
    mentionsModule,
    detailedStatusDomainModule,
    detailedStatusUiChigapModule,
    userStatusObserverModule,
    statusWithIconObserverModule,
    userTextWithIconStatusObserverModule,
    callLogModule,
    chigapUiCallLogModule,
    dialerModule,
    chatCreateDomainModule,

    smartSearchDefaultModule,

    engineerLoggerModule,
    rbContactSelectorDomainModule,
    rbContactSelectorUiChigapModule,
    rbGroupChatDomainModule,
    rbGroupChatUiChigapModule,
    rbContactProfileDomainModule,
    rbContactProfileChigapModule,
    rbSharedFilesDomainModule,
    rbSharedFilesUiModule,
    rbParticipantsDomainModule,
    rbParticipantsUiChigapModule,
    rbTransferRightsDomainModule,
    rbTransferRightsUiChigapModule,

    sharedContentModule,
    sharedContentEwModule,

    multiItemViewerModule
)

/**
 * Both chat modules go in as plain entries, placed after screensModules and before appBaseModules
 * in the final list.
 */
private val chatModules = listOf(
    chatModule,
    chatLazyModule
)

/**
 * Holds both domainInteractorsChatInteractorModule and
 * domainInteractorsChatInteractorModuleInternals. The final list places this whole group second,
 * right after chigapCoreDataModules.
 */
private val domainInteractorsModules = listOf(
    domainInteractorsChatInteractorModule,
    domainInteractorsChatInteractorModuleInternals,
    domainInteractorsUserInteractorModule,
    domainInteractorsNetworkInteractorModule,
    domainInteractorsSettingsInteractorModule,
    domainInteractorsBadgesInteractorModule,
    domainInteractorsCallInteractorModule,
)

/**
 * Starts with the explicit settings modules, then appends settingsModules minus
 * settingsModulesLanguageDomainModule, which is already the first entry, so it appears once. For
 * example, if settingsModules held [A, settingsModulesLanguageDomainModule, B], the appended tail
 * would be [A, B]. The filter compares with !=, that is equals, so only entries equal to that one
 * module are dropped, and any other overlap between the two parts stays.
 * getSettingsModulesNotificationsDomainModule() runs only once, while this list initializes.
 */
private val chigapSettingsModules = listOf(
    settingsModulesLanguageDomainModule,
    settingsModulesLanguageUiChigapModule,
    getSettingsModulesNotificationsDomainModule(),
    settingsModulesNotificationsUiChigapModule,
    settingsModulesBlockingUiChigapModule,
    settingsModulesBlockingDomainModule,
) + settingsModules.filter { it != settingsModulesLanguageDomainModule }

/**
 * Returns a new List on each call, because every + copies both operands into a fresh list. The
 * Module elements themselves are shared across calls. The result's size is the sum of the eight
 * group sizes, with no deduplication between groups.
 */
fun getKoinAppModules(): List<Module> {
    // Order here is load order, from chigapCoreDataModules first to chigapSettingsModules last. If
    // two groups declare the same definition, the one in the later group is the one Koin processes
    // last. Moving a group therefore can change which definition is resolved.
    return chigapCoreDataModules +
            domainInteractorsModules +
            screensModules +
            chatModules +
            appBaseModules +
            appModules +
            injections +
            chigapSettingsModules
}
