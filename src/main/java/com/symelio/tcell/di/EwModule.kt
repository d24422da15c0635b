package com.symelio.tcell.di

import android.content.Intent
import com.symelio.tcell.BuildConfig
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope
import ru.mivitra.android.torronor.domain.feature.contactx.sync.config.api.ContactsSyncConfig
import ru.mivitra.calllib.call.CallIntentBuilder
import ru.mivitra.cmp.plib.api.session.PlibAdapterParams
import ru.mivitra.cmp.plib.api.session.TorronorBackendUrl
import ru.mivitra.cmp.plib.api.session.TorronorClientParams
import ru.mivitra.contactprofile.domain.provider.ContactChatDataProvider
import ru.mivitra.contactselector.config.ContactsSelectorComponent
import ru.mivitra.feature.logging.domain.InstanceEnvironmentInfo
import ru.mivitra.torronor.appbase.core.models.TorronorComponents
import ru.mivitra.torronor.appbase.data.models.AppInfo
import ru.mivitra.torronor.appbase.data.models.BuildVersion
import ru.mivitra.torronor.appbase.di.providers.CompletableCleaningTasksProvider
import ru.mivitra.torronor.appbase.firebase.RemoteConfigProvider
import ru.mivitra.torronor.appbase.navigation.AppNavigator
import ru.mivitra.torronor.appbase.synchronization.ContactSynchronizationTask
import ru.mivitra.torronor.appbase.widget.FabMenu
import ru.mivitra.torronor.dialer.api.DialerRepository
import ru.mivitra.torronor.languageselector.interactor.polylocale.PolyLocaleConfig
import ru.mivitra.torronor.languageselector.ui.chigap.provider.OnboardingResourcesProvider
import ru.mivitra.torronor.shared.android.bot.config.BotConfig
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageParams
import ru.mivitra.rbcontactselector.core.RbContactsSelectorComponent
import ru.mivitra.rbgroupchatprofile.domain.provider.RbContactChatDataProvider

/**
 * Bindings marked override = true replace a definition of the same type and qualifier from another
 * module. namedDefault is the qualifier for both Unit and FilemanagerStorageParams.
 */
internal val ewModule = module {
    val namedDefault = named("default")
    single<TorronorBackendUrl> {
        TorronorBackendUrl(
            url = get(named("backend-url")),
        )
    }

    // A new instance per resolution. userAgent is "<MainApplicationId>/<versionName>", e.g.
    // "app.id" and "1.2.3" give "app.id/1.2.3".
    factory<TorronorClientParams> {
        TorronorClientParams(
            userAgent = get<String>(named("MainApplicationId")) + "/" + get<BuildVersion>().versionName,
            key = "YOUR_CLIENT_KEY",
            secret = get(named("api-key")),
        )
    }

    // applicationVersion and buildVersion both come from BuildConfig.VERSION_NAME, through AppInfo
    // and BuildVersion, so they are always equal.
    factory<PlibAdapterParams> {
        PlibAdapterParams(
            applicationName = get(named("MainApplicationId")),
            applicationVersion = get<AppInfo>().versionName,
            buildVersion = get<BuildVersion>().versionName,
        )
    }

    // The bound value is Unit. StatsLib is built and configured only as a side effect, the first
    // time Unit named "default" is resolved. Request logging is switched on only in debug builds.
    single<Unit>(namedDefault, override = true) {
        val statsLib = StatsLib(
            key = get(qualifier = named("api-key")),
        )
        if (BuildConfig.DEBUG) {
            statsLib.setRequestLogging(true)
        }
    }

    single<FilemanagerStorageParams>(namedDefault, override = true) {
        FilemanagerStorageParams(
            apiKey = get(named("api-key")),
        )
    }

    single<String>(qualifier = named("MainApplicationId")) {
        BuildConfig.APPLICATION_ID
    }

    single<String>(qualifier = named("MainApplicationVersionName")) {
        BuildConfig.VERSION_NAME
    }

    // All six action strings share the "session-secure" prefix and differ only by suffix, so each
    // suffix must stay unique or two actions collide.
    single<String>(qualifier = named("INTENT_ACTION_INCOMING_CALL")) {
        /**
         *  Важно: используйте .incoming на конце
         */
        get<String>(qualifier = named("session-secure")) + ".incoming"
    }

    single<String>(qualifier = named("INTENT_ACTION_MISSED_CALL")) {
        get<String>(qualifier = named("session-secure")) + ".missed"
    }

    single<String>(qualifier = named("INTENT_ACTION_OPEN_CHAT")) {
        get<String>(qualifier = named("session-secure")) + ".msg"
    }

    single<String>(qualifier = named("INTENT_ACTION_CONTACT")) {
        get<String>(qualifier = named("session-secure")) + ".contact"
    }
    single<String>(qualifier = named("INTENT_CALLBACK_MISSED_CALL")) {
        get<String>(qualifier = named("session-secure")) + ".invite_callback"
    }
    single<String>(qualifier = named("INTENT_CATEGORY_PUSHNOTIFIER")) {
        get<String>(qualifier = named("session-secure")) + ".pushnotifier"
    }

    // factory, not single: each resolution builds a new Intent, so setting flags in apply never
    // touches another caller's copy. Class.forName runs at resolution and throws
    // ClassNotFoundException if MainActivity is absent under APP_PACKAGE. With CLEAR_TOP plus
    // SINGLE_TOP, a running MainActivity has the activities above it finished and gets the intent
    // through onNewIntent instead of being recreated.
    factory<Intent>(qualifier = named("MainActivityIntent")) {
        Intent(
            androidContext(),
            Class.forName("$APP_PACKAGE.MainActivity")
        ).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    }

    single<BuildVersion> {
        BuildVersion(
            versionCode = BuildConfig.VERSION_CODE,
            versionName = BuildConfig.VERSION_NAME,
        )
    }

    single<AppInfo> {
        AppInfo(
            applicationId = BuildConfig.APPLICATION_ID,
            buildConfigPackage = BuildConfig::class.java.`package`?.name ?: "",
            applicationName = BuildConfig.APP_NAME,
            versionName = BuildConfig.VERSION_NAME,
        )
    }

    single<ContactsSyncConfig>(override = true) {
        ContactsSyncConfig(
            syncContactsScope = ContactsScope.SELF_NUMBERS,
        )
    }

    single<BotConfig> {
        BotConfig(
            defaultBotNickname = get(named("default-bot-name")),
        )
    }

    single<Int>(qualifier = named("MaxLengthOutgoingMessage")) {
        MAX_LENGTH_OUTGOING_MESSAGE
    }

    single<Long>(qualifier = named("TimeOutOptionalUpdateDialog")) {
        TIMEOUT_OPTIONAL_UPDATE_DIALOG
    }

    single<Boolean>(qualifier = named("IsEnableFinanceSection")) {
        BuildConfig.FINANCE_ENABLED
    }

    single<Int>(qualifier = named("NicknameLengthLimit")) {
        NICKNAME_LENGTH_LIMIT
    }

    single<Long>(qualifier = named("MaxFileSizeToSendMessage")) {
        MAX_FILE_SIZE_TO_SEND
    }

    single<OnboardingResourcesProvider> {
        ew.prozhito.impl.provider.OnboardingResourcesProvider()
    }

    single<CalendarDay>(qualifier = named("MinDateToRequestDetailReport")) {
        CalendarDay.from(2023, JANUARY, 10)
    }

    single<List<PolyLocaleConfig.SupportedRegion>>(qualifier = named("SupportedRegionList"), override = true) {
        listOf(
            PolyLocaleConfig.SupportedRegion(net.torronor.locale.ui.models.RegionCode.RU),
            PolyLocaleConfig.SupportedRegion(net.torronor.locale.ui.models.RegionCode.TJ),
        )
    }

    single<List<PolyLocaleConfig.SupportedLanguage>>(qualifier = named("SupportedLanguageList"), override = true) {
        listOf(
            PolyLocaleConfig.SupportedLanguage(net.torronor.locale.ui.models.AppLanguageCode.RU),
            PolyLocaleConfig.SupportedLanguage(net.torronor.locale.ui.models.AppLanguageCode.TJ),
            PolyLocaleConfig.SupportedLanguage(net.torronor.locale.ui.models.AppLanguageCode.EN),
        )
    }

    // Reads the two overridden lists by qualifier, so changing those bindings changes the regions
    // and languages offered.
    single<PolyLocaleConfig> {
        PolyLocaleConfig(
            supportedRegions = get(named("SupportedRegionList")),
            supportedLanguages = get(named("SupportedLanguageList")),
        )
    }

    single<DialerRepository>(override = true) {
        DialerRepositoryImpl()
    }

    // Kept separate from the sync scope above. Changing one SELF_NUMBERS value does not change the
    // other.
    single<ContactsScope>(qualifier = named("ForwardContactsScope")) {
        ContactsScope.SELF_NUMBERS
    }

    single<ContactsSelectorComponent.Config> {
        ContactsSelectorConfig()
    }

    single<RbContactsSelectorComponent.Config> {
        RbContactsSelectorConfig()
    }

    single<List<net.torronor.settings.model.SettingGroupsId>>(qualifier = named("SupportedSettingList"), override = true) {
        listOf(
            net.torronor.settings.model.SettingGroupsId.DEFAULT_GROUP,
            net.torronor.settings.model.SettingGroupsId.ABOUT_GROUP,
            net.torronor.settings.model.SettingGroupsId.TOP_UP_BALANCE,
        )
    }

    // Derived from the application id, e.g. "app.id" gives "app.id.fileProvider". A FileProvider
    // lookup only succeeds if the manifest declares the same authority.
    single<String>(qualifier = named("FILE_PROVIDER_AUTHORITY")) {
        get<String>(qualifier = named("MainApplicationId")) + ".fileProvider"
    }

    single<String>(qualifier = named("FILE_PROVIDER_AUTHORITY_SHARED_CONTENT")) {
        get<String>(qualifier = named("MainApplicationId")) + ".fileProvider.shared_path"
    }

    // A factory, so every injection gets its own navigator. The same holds for FabMenu below.
    factory<AppNavigator>(override = true) {
        AppNavigatorImpl()
    }

    factory<FabMenu>(override = true) {
        FabMenuImpl()
    }

    single<ContactChatDataProvider> {
        ChatDeeplinkSenderImpl()
    }

    single<RbContactChatDataProvider> {
        RbChatDeeplinkSenderImpl()
    }

    single<CallIntentBuilder> {
        ru.mivitra.core.lib.call.impl.CallIntentBuilderImpl()
    }

    single<TorronorComponents> {
        TorronorComponentsImpl()
    }

    factory<CompletableCleaningTasksProvider> {
        CompletableCleaningTasksProviderImpl()
    }

    single<String>(qualifier = named("chatBackgroundBaseUrl")) {
        BuildConfig.CHAT_BACKGROUND_BASE_URL
    }

    // Same value as "MainApplicationVersionName", but bound under its own qualifier.
    // InstanceEnvironmentInfo reads only this one.
    single<String>(qualifier = named("ApplicationVersionName")) {
        BuildConfig.VERSION_NAME
    }

    single<Long>(qualifier = named("IntervalVerificationTimer")) {
        INTERVAL_VERIFICATION_TIMER
    }

    single<Long>(qualifier = named("PeriodVerificationTimer")) {
        PERIOD_VERIFICATION_TIMER
    }

    single<RemoteConfigProvider> {
        RemoteConfigProviderImpl()
    }

    factory<ContactSynchronizationTask> {
        ContactSynchronizationTaskImpl(ContextUtils.appContext)
    }

    single<InstanceEnvironmentInfo> {
        InstanceEnvironmentInfoProvider(
            applicationVersionName = get(named("ApplicationVersionName")),
            androidDeviceName = "",
            operationSystem = "",
        )
    }
}
