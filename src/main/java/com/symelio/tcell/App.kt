/*
 * Runs the app's startup sequence when the process is created. It loads the native libraries,
 * starts Koin, and then pulls services from the Koin root scope to set up logging, the global
 * RxJava error handler, Crashlytics, backend observers, file watching and locale. The order
 * matters: the injected properties and every rootScope lookup only work after startKoin has run.
 * Long-lived subscriptions are kept in a CompositeDisposable, and the App object is exposed
 * through the companion.
 */
package com.symelio.tcell

import android.app.Application
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.symelio.tcell.di.getKoinAppModules
import com.symelio.tcell.ringtone.TorronorRingtone
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.session.EndpointUrlProvider
import ru.mivitra.feature.logging.domain.EngineerLogger
import ru.mivitra.feature.logging.domain.InstanceEnvironmentInfo
import ru.mivitra.feature.logging.domain.syncTagsWithSettings
import ru.mivitra.torronor.appbase.common.errorhandling.OnErrorNotImplementedLogger
import ru.mivitra.torronor.appbase.common.errorhandling.RxUncaughtErrorsConsumer
import ru.mivitra.torronor.appbase.common.errorhandling.UndeliverableExceptionsReleaseLogger
import ru.mivitra.torronor.appbase.interactors.CrashlyticsSessionObserver
import ru.mivitra.torronor.appbase.plib.PlibSessionService
import ru.mivitra.torronor.appbase.plib.call.DialObserve
import ru.mivitra.torronor.appbase.plib.chat.ChatObserver
import ru.mivitra.torronor.appbase.plib.message.MessageObserver
import ru.mivitra.torronor.appbase.utils.justLog
import ru.mivitra.torronor.languageselector.interactor.polylocale.PolyLocale
import ru.mivitra.torronor.languageselector.interactor.polylocale.PolyLocaleConfig
import ru.mivitra.torronor.lib.android.fileinteractor.api.FileInteractor
import timber.log.Timber

class App : Application() {
    /**
     * Holds the Disposables returned by the chat, message, call and trace-toggle observers so they
     * stay referenced for the app's lifetime.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * inject() resolves lazily on first access, so these two must not be read before initKoin;
     * their first reads are in initRxErrorsHandler and initCrashlytics.
     */
    private val sessionObserver: CrashlyticsSessionObserver by inject()
    private val defaultUncaughtRxErrorsConsumer: RxUncaughtErrorsConsumer by inject()

    override fun onCreate() {
        super.onCreate()
        // Runs first so getInstance works for everything called later in onCreate.
        initInstance()
        initLocalBroadcastReceiver()
        // Loaded before Koin starts, so the plib and pjsua2 libraries are already loaded when Koin
        // modules are created.
        initNativeLibs()
        initKoin()
        initTimber()
        // EndpointUrlProvider is told about startup before the logger, Rx handler and backend
        // observers are set up.
        getKoin().scopeRegistry.rootScope.get<EndpointUrlProvider>().onStartApplication()
        initLogger(getKoin().scopeRegistry.rootScope.get())
        initRxErrorsHandler()
        initCrashlytics()
        initBackendIndicatorObservers()
        initChatModule()
        initLocale()

        // A ringtone setup failure is logged with only its message and swallowed, so it cannot
        // abort onCreate.
        try {
            TorronorRingtone.setupDefaultRingtones(this)
        } catch (e: Throwable) {
            Timber.tag("App.LifeCycle").e("onCreate setupDefaultRingtones failed ${e.localizedMessage}")
        }

        Timber.tag("App.LifeCycle").d("onCreate application")
    }

    private fun initNativeLibs() {
        val start = System.currentTimeMillis()
        android.util.Log.i("App.LifeCycle", "initNativeLibs -> $start")
        // If either load throws, both libraries are loaded again once; a second failure is not
        // caught and escapes onCreate.
        try {
            System.loadLibrary("plib")
            System.loadLibrary("pjsua2")
        } catch (e: Throwable) {
            // a failed first load is retried once
            android.util.Log.e("App.LifeCycle", "initNativeLibs ! ${e.localizedMessage}. retry...")
            System.loadLibrary("plib")
            System.loadLibrary("pjsua2")
        }
        val end = System.currentTimeMillis()
        android.util.Log.i("App.LifeCycle", "initNativeLibs <- $end, delta == ${end - start}")
    }

    private fun initLogger(logger: EngineerLogger) {
        // The log is rotated before its tags are synced from the default shared preferences.
        logger.rotate()
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        logger.syncTagsWithSettings(sharedPrefs)
    }

    private fun initInstance() {
        instance = this
    }

    private fun initLocalBroadcastReceiver() {
        // Only obtains the singleton; the returned instance is discarded.
        LocalBroadcastManager.getInstance(this)
    }

    private fun initKoin() {
        startKoin {
            // Limits Koin's own logging to errors.
            androidLogger(Level.ERROR)
            androidContext(this@App)
            modules(getKoinAppModules())
        }
    }

    private fun initTimber() {
        // The Timber tree comes from Koin, so Timber logs nothing before this line; that is why
        // initNativeLibs uses android.util.Log.
        Timber.plant(getKoin().scopeRegistry.rootScope.get<Timber.Tree>())
    }

    private fun initRxErrorsHandler() {
        // Handlers are added before the consumer is installed as RxJava's global handler, which
        // receives errors that cannot be delivered to a subscriber.
        defaultUncaughtRxErrorsConsumer.addHandlers(
            UndeliverableExceptionsReleaseLogger(),
            OnErrorNotImplementedLogger()
        )
        RxJavaPlugins.setErrorHandler(defaultUncaughtRxErrorsConsumer)
    }

    private fun initCrashlytics() {
        // The returned flag is not used.
        FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        sessionObserver.launch()
    }

    private fun initBackendIndicatorObservers() {
        // The session-approval stream goes straight to justLog under its tag and is not added to
        // disposables.
        getKoin().scopeRegistry.rootScope.get<PlibSessionService>()
            .ifSessionApproved()
            .justLog("PLIB/SESSION_SVC", "Session approving")

        // On each trace-toggle value, the value is logged and the current environment info is
        // written under GENERAL; an error is only logged, and it ends that subscription.
        disposables.addAll(
            getKoin().scopeRegistry.rootScope.get<ChatObserver>().chatsObserve(),
            getKoin().scopeRegistry.rootScope.get<MessageObserver>().messagesObserve(),
            getKoin().scopeRegistry.rootScope.get<DialObserve>().observeCalls(),
            getKoin().scopeRegistry.rootScope.get<TorronorBackend.SupportService>()
                .observeTraceToggle()
                .subscribeBy(
                    onError = {
                        Timber.tag("PLIB/TRACE").e("SupportService error ${it.localizedMessage}")
                    }, onNext = {
                        Timber.tag("PLIB/TRACE").d("SupportService toggle = $it")
                        val environmentInfo = getKoin().scopeRegistry.rootScope.get<InstanceEnvironmentInfo>()
                        Timber.tag("GENERAL").i(environmentInfo.get())
                    })
        )
    }

    private fun initChatModule() {
        // File observation starts at launch rather than when the chat screens open.
        getKoin().scopeRegistry.rootScope.get<FileInteractor>().startObserveForNewFiles()
    }

    private fun initLocale() {
        PolyLocale.init(this, getKoin().scopeRegistry.rootScope.get<PolyLocaleConfig>())
    }

    companion object {
        /**
         * lateinit: reading it before initInstance runs throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: App

        fun getInstance() = instance
    }
}
