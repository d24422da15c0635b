/*
 * Fills a Koin module by building each BeanDefinition by hand instead of using the Koin DSL. The
 * file-level suppression is what allows calls to makeOptions, rootScope, the definitions set and
 * addDefinition, which are Koin members that are not public. Every block follows one recipe: a
 * creation lambda, options, the module's root scope, an empty secondary-type list and a Kind,
 * joined into a BeanDefinition that is added to module.definitions. View-model blocks then mark
 * their definition with setIsViewModel. Creation lambdas are only stored here and run later, when
 * an instance is first requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.mivitra.torronor.appbase.di

import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import ru.mivitra.calllog.api.notifications.CallNotifications
import ru.mivitra.contactprofile.sharedfiles.domain.provider.SharedFilesProvider
import ru.mivitra.cmp.plib.api.interactors.TorronorSessionTerminator
import ru.mivitra.feature.chat.chat.savetogallery.SaveToGallerySettingViewModel
import ru.mivitra.torronor.appbase.common.errorhandling.RxUncaughtErrorsConsumer
import ru.mivitra.torronor.appbase.data.os.OsSystemSettingsManager
import ru.mivitra.torronor.appbase.data.os.vendor.OsVendor
import ru.mivitra.torronor.appbase.interactors.ChatInfoInteractor
import ru.mivitra.torronor.appbase.interactors.ChatInteractor
import ru.mivitra.torronor.appbase.interactors.CleaningTasks
import ru.mivitra.torronor.appbase.interactors.ContactsInteractor
import ru.mivitra.torronor.appbase.interactors.CrashlyticsSessionObserver
import ru.mivitra.torronor.appbase.interactors.NotificationManagerInteractor
import ru.mivitra.torronor.appbase.interactors.ShareInteractor
import ru.mivitra.torronor.appbase.interactors.SyncChatBotInteractor
import ru.mivitra.torronor.appbase.interactors.UpdateInteractor
import ru.mivitra.torronor.appbase.interactors.UserSessionInteractor
import ru.mivitra.torronor.appbase.ui.browser.BrowserViewModel
import ru.mivitra.torronor.appbase.ui.browser.data.BrowserDownloadInteractor
import ru.mivitra.torronor.appbase.viewmodel.CallViewModel
import ru.mivitra.torronor.appbase.viewmodel.ChatViewModel
import ru.mivitra.torronor.appbase.viewmodel.ContactProfileViewModel
import ru.mivitra.torronor.appbase.viewmodel.SyncViewModel
import ru.mivitra.torronor.appbase.viewmodel.SystemSettingsViewModel
import ru.mivitra.torronor.appbase.viewmodel.UpdateViewModel
import ru.mivitra.torronor.appbase.viewmodel.forward.ExternalForwardViewModel
import ru.mivitra.torronor.appbase.viewmodel.forward.TorronorForwardViewModel
import ru.mivitra.torronor.appbase.viewmodel.main.MainNavigationViewModel
import ru.mivitra.torronor.appbase.viewmodel.session.SessionViewModel
import ru.mivitra.torronor.appbase.widget.FabMenu
import ru.mivitra.rbsharedfiles.domain.provider.RbSharedFilesProvider
import ru.mivitra.registration.domain.data.executer.OnRegistrationCompleteExecutor
import ru.mivitra.shared.android.router.Router

/**
 * Each alias has the shape of a Koin definition lambda: it takes a Scope and DefinitionParameters
 * and returns the instance. The lambdas below take their dependencies from the scope and ignore
 * the parameters; the other bindings use the *Definition objects of this package.
 */
private typealias RxUncaughtErrorsConsumerDefinition = (Scope, DefinitionParameters) -> RxUncaughtErrorsConsumer

/**
 * The alias is private, so it is usable only in this file. Because it fixes both parameter types,
 * the SyncViewModel lambda below can be written as (scope, _) without type annotations.
 */
private typealias SyncViewModelDefinition = (Scope, DefinitionParameters) -> SyncViewModel

/**
 * The ContactProfileViewModel lambda makes two scope.get() calls. This alias lets Kotlin type its
 * first parameter as Scope so that those calls compile.
 */
private typealias ContactProfileViewModelDefinition = (Scope, DefinitionParameters) -> ContactProfileViewModel

/**
 * The CallViewModel lambda ignores its DefinitionParameters. Any values a caller passes at lookup
 * time never reach the CallViewModel constructor through this binding.
 */
private typealias CallViewModelDefinition = (Scope, DefinitionParameters) -> CallViewModel

/**
 * Its lambda resolves two constructor arguments from the scope and also discards the parameters
 * argument.
 */
private typealias SystemSettingsViewModelDefinition = (Scope, DefinitionParameters) -> SystemSettingsViewModel

/**
 * Matches the SessionViewModel lambda, which takes a single dependency from the scope.
 */
private typealias SessionViewModelDefinition = (Scope, DefinitionParameters) -> SessionViewModel

/**
 * The SaveToGallerySettingViewModel class comes from the chat feature package, but its binding is
 * declared in this file through this alias.
 */
private typealias SaveToGallerySettingViewModelDefinition = (Scope, DefinitionParameters) -> SaveToGallerySettingViewModel

/**
 * Unlike the view-model aliases, this one types a lambda for a Single binding. That lambda runs on
 * the first request, and its result is reused afterwards.
 */
private typealias ChatInfoInteractorDefinition = (Scope, DefinitionParameters) -> ChatInfoInteractor

/**
 * Implementing Function1<Module, Unit> lets this object be passed wherever a (Module) -> Unit is
 * expected. It holds no fields, so everything it produces lives in the module it is given.
 */
internal object AppBaseModuleDefinition : Function1<Module, Unit> {
    /**
     * Takes the target module as a plain argument and writes into module.definitions. Calling it
     * on two different modules gives each module its own set of these definitions.
     */
    override fun invoke(module: org.koin.core.module.Module) {
        /**
         * Общий потребитель ошибок
         */
        val rxUncaughtErrorsConsumerFunction:
                RxUncaughtErrorsConsumerDefinition = {
                _, _ ->
            object : RxUncaughtErrorsConsumer() {}
        }
        // Both flags are false: no override and no eager creation. This shared error consumer is
        // therefore built lazily, on the first request for it.
        val rxUncaughtErrorsConsumerOptions = module.makeOptions(false, false)
        // Every binding in this file uses the module's root scope. None is tied to a narrower Koin
        // scope, and all of them can be resolved from the root.
        val rxUncaughtErrorsConsumerRootScope = module.rootScope
        // An empty secondary-type list means Koin finds this instance only when
        // RxUncaughtErrorsConsumer itself is requested. It is not found through any supertype or
        // interface.
        val rxUncaughtErrorsConsumerSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // Single: the anonymous subclass created in the lambda above is built once. That same
        // object is returned on every later request.
        val rxUncaughtErrorsConsumerKind = Kind.Single
        // The null qualifier makes the binding unnamed, so it is matched by type alone. The
        // arguments follow the constructor order: scope, primary class, qualifier, lambda, kind,
        // secondary types, options.
        val rxUncaughtErrorsConsumerDefinition = BeanDefinition(rxUncaughtErrorsConsumerRootScope, RxUncaughtErrorsConsumer::class, null, rxUncaughtErrorsConsumerFunction, rxUncaughtErrorsConsumerKind, rxUncaughtErrorsConsumerSecondaryTypes, rxUncaughtErrorsConsumerOptions)
        // Until this line the definition is only a local object. Adding it to the module's
        // definitions is what makes it resolvable once the module is loaded.
        module.definitions.addDefinition(rxUncaughtErrorsConsumerDefinition)

        /**
         * Управление роутами в приложении
         */
        val routerFunction = RouterDefinition
        // Factory blocks pass only the override flag and leave createdAtStart at its default.
        // Single blocks such as the one above pass both flags explicitly.
        val routerOptions = module.makeOptions(false)
        val routerRootScope = module.rootScope
        val routerSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // Factory: each request runs RouterDefinition again and returns a new Router. Two
        // consumers never receive the same Router from this binding.
        val routerKind = Kind.Factory
        // RouterDefinition fills the lambda slot. BeanDefinition invokes it with the scope and
        // parameters of each request.
        val routerDefinition = BeanDefinition(routerRootScope, Router::class, null, routerFunction, routerKind, routerSecondaryTypes, routerOptions)
        module.definitions.addDefinition(routerDefinition)

        /**
         * FloatingActionButton меню с действиями
         */
        val fabMenuFunction = FabMenuDefinition
        val fabMenuOptions = module.makeOptions(false)
        val fabMenuRootScope = module.rootScope
        val fabMenuSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // Like Router, FabMenu is a Factory, so each injection point gets its own menu instance.
        val fabMenuKind = Kind.Factory
        val fabMenuDefinition = BeanDefinition(fabMenuRootScope, FabMenu::class, null, fabMenuFunction, fabMenuKind, fabMenuSecondaryTypes, fabMenuOptions)
        module.definitions.addDefinition(fabMenuDefinition)

        /**
         * ViewModel навигации в главном окне
         */
        val mainNavigationViewModelFunction = MainNavigationViewModelDefinition
        val mainNavigationViewModelOptions = module.makeOptions(false)
        val mainNavigationViewModelRootScope = module.rootScope
        val mainNavigationViewModelSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // View models are registered as Factory, so Koin builds a fresh object per request. How
        // long a view model lives is decided by the Android ViewModelStore that holds it, not by
        // this binding.
        val mainNavigationViewModelKind = Kind.Factory
        val mainNavigationViewModelDefinition = BeanDefinition(mainNavigationViewModelRootScope, MainNavigationViewModel::class, null, mainNavigationViewModelFunction, mainNavigationViewModelKind, mainNavigationViewModelSecondaryTypes, mainNavigationViewModelOptions)
        module.definitions.addDefinition(mainNavigationViewModelDefinition)
        // Marks the definition as a view model for Koin's androidx lookups. It runs after
        // addDefinition, which still takes effect because the set holds this same definition
        // object.
        mainNavigationViewModelDefinition.setIsViewModel()

        /**
         * ViewModel внешней пересылки
         */
        val externalForwardViewModelFunction = ExternalForwardViewModelDefinition
        val externalForwardViewModelOptions = module.makeOptions(false)
        val externalForwardViewModelRootScope = module.rootScope
        val externalForwardViewModelSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // Factory, so separate screens using external forwarding each receive their own view model
        // from Koin.
        val externalForwardViewModelKind = Kind.Factory
        val externalForwardViewModelDefinition = BeanDefinition(externalForwardViewModelRootScope, ExternalForwardViewModel::class, null, externalForwardViewModelFunction, externalForwardViewModelKind, externalForwardViewModelSecondaryTypes, externalForwardViewModelOptions)
        module.definitions.addDefinition(externalForwardViewModelDefinition)
        // The same marking as the main-navigation block. Leave it in place if this binding is
        // reordered or copied.
        externalForwardViewModelDefinition.setIsViewModel()

        /**
         * ViewModel пересылки внутри Torronor
         */
        val torronorForwardViewModelFunction = TorronorForwardViewModelDefinition
        val torronorForwardViewModelOptions = module.makeOptions(false)
        val torronorForwardViewModelRootScope = module.rootScope
        val torronorForwardViewModelSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // Shares the recipe of the external-forward block above, but the two are independent
        // definitions with different primary classes. Editing one does not affect the other.
        val torronorForwardViewModelKind = Kind.Factory
        val torronorForwardViewModelDefinition = BeanDefinition(torronorForwardViewModelRootScope, TorronorForwardViewModel::class, null, torronorForwardViewModelFunction, torronorForwardViewModelKind, torronorForwardViewModelSecondaryTypes, torronorForwardViewModelOptions)
        module.definitions.addDefinition(torronorForwardViewModelDefinition)
        torronorForwardViewModelDefinition.setIsViewModel()

        /**
         * Модель взаимодействия с окном чата
         */
        val chatViewModelFunction = ChatViewModelDefinition
        val chatViewModelOptions = module.makeOptions(false)
        val chatViewModelRootScope = module.rootScope
        val chatViewModelSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // The chat view model is a Factory while ChatInteractor further down is a Single. Every
        // chat view model that asks for ChatInteractor receives the same interactor instance.
        val chatViewModelKind = Kind.Factory
        val chatViewModelDefinition = BeanDefinition(chatViewModelRootScope, ChatViewModel::class, null, chatViewModelFunction, chatViewModelKind, chatViewModelSecondaryTypes, chatViewModelOptions)
        module.definitions.addDefinition(chatViewModelDefinition)
        chatViewModelDefinition.setIsViewModel()

        /**
         * Модель взаимодействия с окном обновления приложения
         */
        val updateViewModelFunction = UpdateViewModelDefinition
        val updateViewModelOptions = module.makeOptions(false)
        val updateViewModelRootScope = module.rootScope
        val updateViewModelSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // A new UpdateViewModel per request. Any view model that requests UpdateInteractor still
        // shares the single instance registered below.
        val updateViewModelKind = Kind.Factory
        val updateViewModelDefinition = BeanDefinition(updateViewModelRootScope, UpdateViewModel::class, null, updateViewModelFunction, updateViewModelKind, updateViewModelSecondaryTypes, updateViewModelOptions)
        module.definitions.addDefinition(updateViewModelDefinition)
        updateViewModelDefinition.setIsViewModel()

        /**
         * Модель взаимодействия для внутреннего браузера
         */
        val browserViewModelFunction = BrowserViewModelDefinition
        val browserViewModelOptions = module.makeOptions(false)
        val browserViewModelRootScope = module.rootScope
        val browserViewModelSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        val browserViewModelKind = Kind.Factory
        // ChatViewModelDefinition, UpdateViewModelDefinition and BrowserViewModelDefinition are
        // objects of this package, passed directly as the creation function instead of an inline
        // lambda.
        val browserViewModelDefinition = BeanDefinition(browserViewModelRootScope, BrowserViewModel::class, null, browserViewModelFunction, browserViewModelKind, browserViewModelSecondaryTypes, browserViewModelOptions)
        module.definitions.addDefinition(browserViewModelDefinition)
        browserViewModelDefinition.setIsViewModel()

        /**
         * ViewModel для управления синхронизацией
         */
        val syncViewModelFunction:
                SyncViewModelDefinition = {
                scope, _ ->
            SyncViewModel(scope.get())
        }
        // Kotlin infers the type for scope.get() from SyncViewModel's constructor parameter, and
        // Koin resolves it at request time. If no binding for that type is loaded then, the lookup
        // throws instead of returning null.
        val syncViewModelOptions = module.makeOptions(false)
        val syncViewModelRootScope = module.rootScope
        val syncViewModelSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        val syncViewModelKind = Kind.Factory
        val syncViewModelDefinition = BeanDefinition(syncViewModelRootScope, SyncViewModel::class, null, syncViewModelFunction, syncViewModelKind, syncViewModelSecondaryTypes, syncViewModelOptions)
        module.definitions.addDefinition(syncViewModelDefinition)
        syncViewModelDefinition.setIsViewModel()

        /**
         * ViewModel профиля контакта
         */
        val contactProfileViewModelFunction:
                ContactProfileViewModelDefinition = {
                scope, _ ->
            ContactProfileViewModel(scope.get(), scope.get())
        }
        // Each of the two scope.get() calls above is resolved on its own, by the type of its
        // constructor parameter, one after the other in argument order.
        val contactProfileViewModelOptions = module.makeOptions(false)
        val contactProfileViewModelRootScope = module.rootScope
        val contactProfileViewModelSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        val contactProfileViewModelKind = Kind.Factory
        val contactProfileViewModelDefinition = BeanDefinition(contactProfileViewModelRootScope, ContactProfileViewModel::class, null, contactProfileViewModelFunction, contactProfileViewModelKind, contactProfileViewModelSecondaryTypes, contactProfileViewModelOptions)
        module.definitions.addDefinition(contactProfileViewModelDefinition)
        contactProfileViewModelDefinition.setIsViewModel()

        /**
         * ViewModel для сценариев взаимодействия с возможностью звонка
         */
        val callViewModelFunction:
                CallViewModelDefinition = {
                scope, _ ->
            CallViewModel(scope.get())
        }
        val callViewModelOptions = module.makeOptions(false)
        val callViewModelRootScope = module.rootScope
        val callViewModelSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // Factory with no qualifier, so every CallViewModel request is served by this one unnamed
        // definition and gets a new instance.
        val callViewModelKind = Kind.Factory
        val callViewModelDefinition = BeanDefinition(callViewModelRootScope, CallViewModel::class, null, callViewModelFunction, callViewModelKind, callViewModelSecondaryTypes, callViewModelOptions)
        module.definitions.addDefinition(callViewModelDefinition)
        callViewModelDefinition.setIsViewModel()

        /**
         * ViewModel системных настроек
         */
        val systemSettingsViewModelFunction:
                SystemSettingsViewModelDefinition = {
                scope, _ ->
            SystemSettingsViewModel(scope.get(), scope.get())
        }
        val systemSettingsViewModelOptions = module.makeOptions(false)
        val systemSettingsViewModelRootScope = module.rootScope
        val systemSettingsViewModelSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // SystemSettingsViewModel takes two scope dependencies. Because they are resolved when the
        // view model is built, they may come from bindings registered later in this same invoke,
        // such as OsSystemSettingsManager.
        val systemSettingsViewModelKind = Kind.Factory
        val systemSettingsViewModelDefinition = BeanDefinition(systemSettingsViewModelRootScope, SystemSettingsViewModel::class, null, systemSettingsViewModelFunction, systemSettingsViewModelKind, systemSettingsViewModelSecondaryTypes, systemSettingsViewModelOptions)
        module.definitions.addDefinition(systemSettingsViewModelDefinition)
        systemSettingsViewModelDefinition.setIsViewModel()

        /**
         * ViewModel сессии пользователя
         */
        val sessionViewModelFunction:
                SessionViewModelDefinition = {
                scope, _ ->
            SessionViewModel(scope.get())
        }
        val sessionViewModelOptions = module.makeOptions(false)
        val sessionViewModelRootScope = module.rootScope
        val sessionViewModelSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // SessionViewModel is a Factory, while TorronorSessionTerminator below is a Single.
        // Session view models that request the terminator share one instance.
        val sessionViewModelKind = Kind.Factory
        val sessionViewModelDefinition = BeanDefinition(sessionViewModelRootScope, SessionViewModel::class, null, sessionViewModelFunction, sessionViewModelKind, sessionViewModelSecondaryTypes, sessionViewModelOptions)
        module.definitions.addDefinition(sessionViewModelDefinition)
        sessionViewModelDefinition.setIsViewModel()

        /**
         * ViewModel для настройки сохранения в галерею
         */
        val saveToGallerySettingViewModelFunction:
                SaveToGallerySettingViewModelDefinition = {
                scope, _ ->
            SaveToGallerySettingViewModel(scope.get(), scope.get())
        }
        val saveToGallerySettingViewModelOptions = module.makeOptions(false)
        val saveToGallerySettingViewModelRootScope = module.rootScope
        val saveToGallerySettingViewModelSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // This file declares the binding for a class imported from another feature package. If
        // that class's constructor changes, the two scope.get() calls in the lambda above must
        // change with it.
        val saveToGallerySettingViewModelKind = Kind.Factory
        val saveToGallerySettingViewModelDefinition = BeanDefinition(saveToGallerySettingViewModelRootScope, SaveToGallerySettingViewModel::class, null, saveToGallerySettingViewModelFunction, saveToGallerySettingViewModelKind, saveToGallerySettingViewModelSecondaryTypes, saveToGallerySettingViewModelOptions)
        module.definitions.addDefinition(saveToGallerySettingViewModelDefinition)
        saveToGallerySettingViewModelDefinition.setIsViewModel()

        /**
         * Интерактор для взаимодействия с информацией о чате
         */
        val chatInfoInteractorFunction:
                ChatInfoInteractorDefinition = {
                scope, _ ->
            ChatInfoInteractor(scope.get())
        }
        // makeOptions(false,false) is the same call as makeOptions(false, false) in the first
        // block. Only the spacing differs.
        val chatInfoInteractorOptions = module.makeOptions(false,false)
        val chatInfoInteractorRootScope = module.rootScope
        val chatInfoInteractorSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // Single: the dependency ChatInfoInteractor takes from the scope is fetched once, when the
        // first request builds the instance, and is kept for that instance's lifetime.
        val chatInfoInteractorKind = Kind.Single
        val chatInfoInteractorDefinition = BeanDefinition(chatInfoInteractorRootScope, ChatInfoInteractor::class, null, chatInfoInteractorFunction, chatInfoInteractorKind, chatInfoInteractorSecondaryTypes, chatInfoInteractorOptions)
        module.definitions.addDefinition(chatInfoInteractorDefinition)

        /**
         * Интерактор для работы с контактами
         */
        val contactsInteractorFunction = ContactsInteractorDefinition
        val contactsInteractorOptions = module.makeOptions(false,false)
        val contactsInteractorRootScope = module.rootScope
        val contactsInteractorSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        val contactsInteractorKind = Kind.Single
        // ContactsInteractorDefinition supplies the creation function, and Kind.Single makes Koin
        // reuse its result for every later request.
        val contactsInteractorDefinition = BeanDefinition(contactsInteractorRootScope, ContactsInteractor::class, null, contactsInteractorFunction, contactsInteractorKind, contactsInteractorSecondaryTypes, contactsInteractorOptions)
        module.definitions.addDefinition(contactsInteractorDefinition)

        /**
         * Интерактор для сценариев скачивания в браузере
         */
        val browserDownloadInteractorFunction = BrowserDownloadInteractorDefinition
        val browserDownloadInteractorOptions = module.makeOptions(false,false)
        val browserDownloadInteractorRootScope = module.rootScope
        val browserDownloadInteractorSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        val browserDownloadInteractorKind = Kind.Single
        // Single here while BrowserViewModel is a Factory. Every consumer that asks for
        // BrowserDownloadInteractor receives the same instance.
        val browserDownloadInteractorDefinition = BeanDefinition(browserDownloadInteractorRootScope, BrowserDownloadInteractor::class, null, browserDownloadInteractorFunction, browserDownloadInteractorKind, browserDownloadInteractorSecondaryTypes, browserDownloadInteractorOptions)
        module.definitions.addDefinition(browserDownloadInteractorDefinition)

        /**
         * Интерактор для общей логики отправки информации
         */
        val shareInteractorFunction = ShareInteractorDefinition
        val shareInteractorOptions = module.makeOptions(false,false)
        val shareInteractorRootScope = module.rootScope
        val shareInteractorSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        val shareInteractorKind = Kind.Single
        // One ShareInteractor is kept for the whole root scope. Any state it holds is visible to
        // all its consumers.
        val shareInteractorDefinition = BeanDefinition(shareInteractorRootScope, ShareInteractor::class, null, shareInteractorFunction, shareInteractorKind, shareInteractorSecondaryTypes, shareInteractorOptions)
        module.definitions.addDefinition(shareInteractorDefinition)

        /**
         * Интерактор взаимодействия обновлений
         */
        val updateInteractorFunction = UpdateInteractorDefinition
        val updateInteractorOptions = module.makeOptions(false,false)
        val updateInteractorRootScope = module.rootScope
        val updateInteractorSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // UpdateInteractor is created lazily: both option flags are false, so nothing is built
        // until the first request.
        val updateInteractorKind = Kind.Single
        val updateInteractorDefinition = BeanDefinition(updateInteractorRootScope, UpdateInteractor::class, null, updateInteractorFunction, updateInteractorKind, updateInteractorSecondaryTypes, updateInteractorOptions)
        module.definitions.addDefinition(updateInteractorDefinition)

        /**
         * Общий интерактор для логики очистки данных
         */
        val cleaningTasksFunction = CleaningTasksDefinition
        val cleaningTasksOptions = module.makeOptions(false)
        val cleaningTasksRootScope = module.rootScope
        val cleaningTasksSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // CleaningTasks is a Factory, not a Single. State held by one CleaningTasks object is
        // never shared with another caller through this binding.
        val cleaningTasksKind = Kind.Factory
        val cleaningTasksDefinition = BeanDefinition(cleaningTasksRootScope, CleaningTasks::class, null, cleaningTasksFunction, cleaningTasksKind, cleaningTasksSecondaryTypes, cleaningTasksOptions)
        module.definitions.addDefinition(cleaningTasksDefinition)

        /**
         * Общий интерактор по работе с сессией
         */
        val userSessionInteractorFunction = UserSessionInteractorDefinition
        val userSessionInteractorOptions = module.makeOptions(false)
        val userSessionInteractorRootScope = module.rootScope
        val userSessionInteractorSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // UserSessionInteractor is also a Factory, so two consumers get two separate interactor
        // objects even within the same root scope.
        val userSessionInteractorKind = Kind.Factory
        val userSessionInteractorDefinition = BeanDefinition(userSessionInteractorRootScope, UserSessionInteractor::class, null, userSessionInteractorFunction, userSessionInteractorKind, userSessionInteractorSecondaryTypes, userSessionInteractorOptions)
        module.definitions.addDefinition(userSessionInteractorDefinition)

        /**
         * Завершение сессии Torronor
         */
        val torronorSessionTerminatorFunction = TorronorSessionTerminatorDefinition
        // Override is false here, so this binding does not declare itself a replacement for
        // another TorronorSessionTerminator definition.
        val torronorSessionTerminatorOptions = module.makeOptions(false,false)
        val torronorSessionTerminatorRootScope = module.rootScope
        // An empty list means this terminator can be requested only as TorronorSessionTerminator,
        // not through any other type it extends.
        val torronorSessionTerminatorSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // TorronorSessionTerminator comes from another package but is bound here as a Single in
        // the root scope. This is the one instance every consumer in the app receives.
        val torronorSessionTerminatorKind = Kind.Single
        val torronorSessionTerminatorDefinition = BeanDefinition(torronorSessionTerminatorRootScope, TorronorSessionTerminator::class, null, torronorSessionTerminatorFunction, torronorSessionTerminatorKind, torronorSessionTerminatorSecondaryTypes, torronorSessionTerminatorOptions)
        module.definitions.addDefinition(torronorSessionTerminatorDefinition)

        /**
         * Интерактор для настройки уведомлений приложения
         */
        val notificationManagerInteractorFunction = NotificationManagerInteractorDefinition
        val notificationManagerInteractorOptions = module.makeOptions(false)
        val notificationManagerInteractorRootScope = module.rootScope
        val notificationManagerInteractorSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // Factory: every request for NotificationManagerInteractor runs its definition object
        // again and returns a new instance.
        val notificationManagerInteractorKind = Kind.Factory
        val notificationManagerInteractorDefinition = BeanDefinition(notificationManagerInteractorRootScope, NotificationManagerInteractor::class, null, notificationManagerInteractorFunction, notificationManagerInteractorKind, notificationManagerInteractorSecondaryTypes, notificationManagerInteractorOptions)
        module.definitions.addDefinition(notificationManagerInteractorDefinition)

        /**
         * Уведомления о звонках
         */
        val callNotificationsFunction = CallNotificationsDefinition
        val callNotificationsOptions = module.makeOptions(false)
        val callNotificationsRootScope = module.rootScope
        val callNotificationsSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // CallNotifications comes from the call-log api package and is bound here as a Factory, so
        // each request receives a new instance.
        val callNotificationsKind = Kind.Factory
        val callNotificationsDefinition = BeanDefinition(callNotificationsRootScope, CallNotifications::class, null, callNotificationsFunction, callNotificationsKind, callNotificationsSecondaryTypes, callNotificationsOptions)
        module.definitions.addDefinition(callNotificationsDefinition)

        /**
         * Интерактор для взаимодействия с данными чата
         */
        val chatInteractorFunction = ChatInteractorDefinition
        val chatInteractorOptions = module.makeOptions(false,false)
        val chatInteractorRootScope = module.rootScope
        val chatInteractorSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // ChatInteractor is a Single in the root scope. All chat-related view models above that
        // request it share one instance.
        val chatInteractorKind = Kind.Single
        val chatInteractorDefinition = BeanDefinition(chatInteractorRootScope, ChatInteractor::class, null, chatInteractorFunction, chatInteractorKind, chatInteractorSecondaryTypes, chatInteractorOptions)
        module.definitions.addDefinition(chatInteractorDefinition)

        /**
         * Наблюдатель сессии для Crashlytics
         */
        val crashlyticsSessionObserverFunction = CrashlyticsSessionObserverDefinition
        val crashlyticsSessionObserverOptions = module.makeOptions(false,false)
        val crashlyticsSessionObserverRootScope = module.rootScope
        val crashlyticsSessionObserverSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // Single with createdAtStart false: whatever CrashlyticsSessionObserver does when
        // constructed happens only on the first request for it, not when this module is loaded.
        val crashlyticsSessionObserverKind = Kind.Single
        val crashlyticsSessionObserverDefinition = BeanDefinition(crashlyticsSessionObserverRootScope, CrashlyticsSessionObserver::class, null, crashlyticsSessionObserverFunction, crashlyticsSessionObserverKind, crashlyticsSessionObserverSecondaryTypes, crashlyticsSessionObserverOptions)
        module.definitions.addDefinition(crashlyticsSessionObserverDefinition)

        /**
         * Интерактор для синхронизации чат-ботов
         */
        val syncChatBotInteractorFunction = SyncChatBotInteractorDefinition
        val syncChatBotInteractorOptions = module.makeOptions(false,false)
        val syncChatBotInteractorRootScope = module.rootScope
        val syncChatBotInteractorSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // SyncChatBotInteractor is built once and reused, so repeated requests never create a
        // second instance.
        val syncChatBotInteractorKind = Kind.Single
        val syncChatBotInteractorDefinition = BeanDefinition(syncChatBotInteractorRootScope, SyncChatBotInteractor::class, null, syncChatBotInteractorFunction, syncChatBotInteractorKind, syncChatBotInteractorSecondaryTypes, syncChatBotInteractorOptions)
        module.definitions.addDefinition(syncChatBotInteractorDefinition)

        /**
         * Исполнитель действий по завершению регистрации пользователя
         */
        val onRegistrationCompleteExecutorFunction = OnRegistrationCompleteExecutorDefinition
        val onRegistrationCompleteExecutorOptions = module.makeOptions(false,false)
        val onRegistrationCompleteExecutorRootScope = module.rootScope
        val onRegistrationCompleteExecutorSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // OnRegistrationCompleteExecutor belongs to the registration package but is bound here as
        // a Single. Every consumer requesting it through Koin gets this one instance.
        val onRegistrationCompleteExecutorKind = Kind.Single
        val onRegistrationCompleteExecutorDefinition = BeanDefinition(onRegistrationCompleteExecutorRootScope, OnRegistrationCompleteExecutor::class, null, onRegistrationCompleteExecutorFunction, onRegistrationCompleteExecutorKind, onRegistrationCompleteExecutorSecondaryTypes, onRegistrationCompleteExecutorOptions)
        module.definitions.addDefinition(onRegistrationCompleteExecutorDefinition)

        /**
         * Логика поставщика ОС
         */
        val osVendorFunction = OsVendorDefinition
        val osVendorOptions = module.makeOptions(false,false)
        val osVendorRootScope = module.rootScope
        val osVendorSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // OsVendor is a lazy Single, so its definition object runs once on first use and that
        // result is returned afterwards.
        val osVendorKind = Kind.Single
        val osVendorDefinition = BeanDefinition(osVendorRootScope, OsVendor::class, null, osVendorFunction, osVendorKind, osVendorSecondaryTypes, osVendorOptions)
        module.definitions.addDefinition(osVendorDefinition)

        /**
         * Управление системными настройками устройства
         */
        val osSystemSettingsManagerFunction = OsSystemSettingsManagerDefinition
        val osSystemSettingsManagerOptions = module.makeOptions(false,false)
        val osSystemSettingsManagerRootScope = module.rootScope
        val osSystemSettingsManagerSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // Single: OsSystemSettingsManager is shared with every consumer, including any view model
        // that takes it as a constructor dependency.
        val osSystemSettingsManagerKind = Kind.Single
        val osSystemSettingsManagerDefinition = BeanDefinition(osSystemSettingsManagerRootScope, OsSystemSettingsManager::class, null, osSystemSettingsManagerFunction, osSystemSettingsManagerKind, osSystemSettingsManagerSecondaryTypes, osSystemSettingsManagerOptions)
        module.definitions.addDefinition(osSystemSettingsManagerDefinition)

        /**
         * Провайдер файлов для контакта или группы
         */
        val sharedFilesProviderFunction = SharedFilesProviderDefinition
        val sharedFilesProviderOptions = module.makeOptions(false,false)
        val sharedFilesProviderRootScope = module.rootScope
        val sharedFilesProviderSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        val sharedFilesProviderKind = Kind.Single
        // SharedFilesProvider and RbSharedFilesProvider below are separate classes with separate
        // Singles. With empty secondary types, neither is returned when the other type is
        // requested.
        val sharedFilesProviderDefinition = BeanDefinition(sharedFilesProviderRootScope, SharedFilesProvider::class, null, sharedFilesProviderFunction, sharedFilesProviderKind, sharedFilesProviderSecondaryTypes, sharedFilesProviderOptions)
        module.definitions.addDefinition(sharedFilesProviderDefinition)

        /**
         * Провайдер файлов для контакта или группы (rb)
         */
        val rbSharedFilesProviderFunction = RbSharedFilesProviderDefinition
        val rbSharedFilesProviderOptions = module.makeOptions(false,false)
        val rbSharedFilesProviderRootScope = module.rootScope
        val rbSharedFilesProviderSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        val rbSharedFilesProviderKind = Kind.Single
        // Same options and kind as SharedFilesProvider, but its own primary class, so both
        // providers can exist side by side without a qualifier.
        val rbSharedFilesProviderDefinition = BeanDefinition(rbSharedFilesProviderRootScope, RbSharedFilesProvider::class, null, rbSharedFilesProviderFunction, rbSharedFilesProviderKind, rbSharedFilesProviderSecondaryTypes, rbSharedFilesProviderOptions)
        // Last registration. invoke returns nothing and checks nothing, so a missing dependency
        // appears only when an instance that needs it is first requested.
        module.definitions.addDefinition(rbSharedFilesProviderDefinition)
    }
}
