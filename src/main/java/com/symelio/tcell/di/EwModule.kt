package com.symelio.tcell.di

import android.content.Intent
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Binds the values specific to this app build: the backend address, intent action strings, the
 * main activity intent, the build version, the config models and the app's own implementations
 * (the *Definition classes of this package). Bindings marked override = true replace a definition
 * of the same type and qualifier from another module. namedDefault is the qualifier for both Unit
 * and FilemanagerStorageParams.
 */
val ewModule = module {
    val namedDefault = named("default")
    // Unqualified, so this is the only TorronorBackendUrl definition this module can hold; adding
    // a second one needs a qualifier.
    single(definition = ewBackendUrl)

    // A new instance per resolution.
    factory(definition = TorronorClientParamsDefinition)

    factory(definition = PlibAdapterParamsDefinition)

    // The bound value is Unit: nothing is built for it.
    single(namedDefault, override = true, definition = EmptyDefinition())

    single(namedDefault, override = true, definition = StorageParamsDefinition())

    single(qualifier = named("MainApplicationId"), definition = PackageNameDefinition())

    single(qualifier = named("MainApplicationVersionName"), definition = VersionDefinition())

    // All six action strings share the "com.symelio.tcell" prefix and differ only by suffix, so each
    // suffix must stay unique or two actions collide. AppInfo repeats them and must match.
    single(qualifier = named("INTENT_ACTION_INCOMING_CALL"), definition = IncomingCallActionDefinition())

    single(qualifier = named("INTENT_ACTION_MISSED_CALL"), definition = MissedCallActionDefinition())

    single(qualifier = named("INTENT_ACTION_OPEN_CHAT"), definition = openChatAction)

    single(qualifier = named("INTENT_ACTION_CONTACT"), definition = contactAction)
    single(qualifier = named("INTENT_CALLBACK_MISSED_CALL"), definition = missedCallCallback)
    single(qualifier = named("INTENT_CATEGORY_PUSHNOTIFIER"), definition = defaultPushNotifier)

    // factory, not single: each resolution builds a new Intent, so setting flags in apply never
    // touches another caller's copy. With CLEAR_TOP plus SINGLE_TOP, a running MainActivity has
    // the activities above it finished and gets the intent through onNewIntent instead of being
    // recreated.
    factory<Intent>(qualifier = named("MainActivityIntent")) {
        mainActivityIntent(it).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    }

    // appInfoModel fills its buildVersion with get(), so this definition has to be loaded wherever
    // AppInfo is resolved.
    single(definition = buildVersionModel)
    single(definition = appInfoModel)

    single(override = true, definition = contactsSyncConfigModel)

    single(definition = DisabledBotConfigDefinition)

    single(qualifier = named("MaxLengthOutgoingMessage"), definition = MaxLengthOutgoingMessageDefinition)

    single(qualifier = named("TimeOutOptionalUpdateDialog"), definition = TimeOutOptionalUpdateDialogDefinition)

    single(qualifier = named("IsEnableFinanceSection"), definition = BooleanFalseDefinition)

    single(qualifier = named("NicknameLengthLimit"), definition = NicknameLengthLimitDefinition)

    single(qualifier = named("MaxFileSizeToSendMessage"), definition = MaxFileSizeToSendMessageDefinition)

    single(definition = ChigapOnboardingResourcesDefinition)

    single(qualifier = named("MinDateToRequestDetailReport"), definition = MinDateToRequestDetailReportDefinition)

    single(qualifier = named("SupportedRegionList"), override = true, definition = TjLanguagesDefinition)

    single(qualifier = named("SupportedLanguageList"), override = true, definition = SupportedLanguageCodesDefinition)

    single(definition = PolyLocaleConfigDefinition)

    single(override = true, definition = DialerRepositoryDefinition)

    // Kept separate from the sync scope of ContactsSyncConfig.
    single(qualifier = named("ForwardContactsScope"), definition = CorporateContactsScopeDefinition)

    single(definition = ContactsSelectorConfigDefinition)

    single(definition = RbContactsSelectorConfigDefinition)

    single(qualifier = named("SupportedSettingList"), override = true, definition = SettingIdsDefinition)

    // A FileProvider lookup only succeeds if the manifest declares the same authority.
    single(qualifier = named("FILE_PROVIDER_AUTHORITY"), definition = ChatFileProviderAuthorityDefinition)

    single(qualifier = named("FILE_PROVIDER_AUTHORITY_SHARED_CONTENT"), definition = SharedContentFileProviderAuthorityDefinition)

    // A factory, so every injection gets its own navigator, bound to the activity passed as its
    // parameter. The same holds for FabMenu below.
    factory(override = true, definition = NavigatorDefinition())

    factory(override = true, definition = FabMenuDefinition())

    single(definition = ContactChatDataProviderDefinition())

    single(definition = RbContactChatDataProviderDefinition())

    single(definition = CallIntentBuilderDefinition())

    single(definition = TorronorComponentsDefinition)

    factory(definition = CompletableCleaningTasksProviderDefinition())

    single(qualifier = named("chatBackgroundBaseUrl"), definition = BaseUrlDefinition())

    // Same value as "MainApplicationVersionName", but bound under its own qualifier.
    // InstanceEnvironmentInfo reads only this one.
    single(qualifier = named("ApplicationVersionName"), definition = AppVersionDefinition())

    single(qualifier = named("IntervalVerificationTimer"), definition = RetryDelayDefinition())

    single(qualifier = named("PeriodVerificationTimer"), definition = ConnectionTimeoutDefinition())

    single(definition = RemoteConfigProviderDefinition())

    factory(definition = ContactSynchronizationTaskDefinition())

    single(definition = EnvironmentInfoDefinition())
}
