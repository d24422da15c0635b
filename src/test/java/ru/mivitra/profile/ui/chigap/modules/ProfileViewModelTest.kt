/*
 * Checks that ProfileViewModel, once started, shows the user name that the backend holds instead
 * of the locally stored one, and writes that name into the session. Koin is started with the
 * core-data and profile-domain modules over an in-memory database, with fakes standing in for the
 * backend services, the file manager and the statuses. The test seeds a session named "Old name"
 * and builds the view model from Koin beans plus hand-made parts. It then collects names from
 * DataState emissions and pumps the main looper until "Anna" appears.
 */
package ru.mivitra.profile.ui.chigap.modules

import android.app.Application
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.interactors.TorronorSessionTerminator
import ru.mivitra.cmp.plib.api.session.Account
import ru.mivitra.component.domain.interactor.fakeOf
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.components.coredata.di.chigapCoreDataModules
import ru.mivitra.contactprofile.domain.ContactProfileInteractor
import ru.mivitra.contactprofile.domain.di.ContactProfileComponent
import ru.mivitra.profile.domain.core.TorronorProfileComponent
import ru.mivitra.profile.domain.di.profileDomainModule
import ru.mivitra.profile.domain.validators.NickNameValidator
import ru.mivitra.settings.general.di.SettingsFeature
import ru.mivitra.settings.modules.base.interactors.RoutingInteractor
import ru.mivitra.torronor.lib.android.helpers.phonenumber.decorator.PhoneNumberDecorator
import ru.mivitra.torronor.lib.android.savetogallery.api.SaveToGalleryInteractor
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver
import ru.mivitra.torronor.lib.android.status.text.domain.TextWithIconStatusObserver
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageParams

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = PDatabase.getInstance(app, CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false))
    /**
     * The fake registrar returns this profile. "Anna" differs from the seeded "Old name", so
     * seeing it shows that the backend value won.
     */
    private val backendProfile = Account.Profile(
        historyIndex = 1, msisdn = "992900000001", username = "Anna",
        organization = null, emails = emptyList(), extraPhones = emptyList(),
    )
    /**
     * These status streams never emit and never complete, so no status change takes part in the
     * test.
     */
    private val noStatuses = object : IconStatusObserver(fakeOf()) {
        override fun observe(): Observable<Map<String, Pair<ComboStatus, Int?>>> = Observable.never()
        override fun observeOnMsisdn(msisdn: String): Observable<Pair<ComboStatus, Int?>> = Observable.never()
        override fun watch(msisdn: String) {}
    }
    private val koin = startKoin {
        modules(
            chigapCoreDataModules + profileDomainModule + module {
                single { db }
                // The fake answers accountGetProfile with backendProfile wrapped in a Single.
                single { fakeOf<TorronorBackend.RegistrarService>("accountGetProfile" to { Single.just(backendProfile) }) }
                single { fakeOf<TorronorBackend.ContactService>() }
                single { fakeOf<TorronorBackend.BillingService>() }
                single { fakeOf<FileManager>() }
                single<TorronorSessionTerminator> { object : TorronorSessionTerminator() {} }
                single { TextWithIconStatusObserver(app, noStatuses) }
                single {
                    ContactProfileInteractor(
                        fakeOf(), get(), get(), get(),
                        ContactProfileComponent.Config(enableSendingToGsmChannel = false, isVideoCallsAvailable = false),
                        fakeOf(), get(), get(), get(),
                    )
                }
            }
        )
    }.koin

    @After
    fun close() {
        stopKoin()
        db.close()
    }

    @Test
    fun profileShowsTheNameTheBackendHoldsAndStoresIt() {
        val sessions = koin.get<UserSessionProvider>()
        // createSession runs before updateUserName, on the io scheduler, and blockingGet waits for
        // both.
        sessions.createSession("992900000001", "session-1", "device-1")
            .flatMap { sessions.updateUserName("Old name") }
            .subscribeOn(Schedulers.io()).blockingGet()
        // The decorator fake puts "+" in front of its first argument, so "992900000001" becomes
        // "+992900000001".
        val viewModel = ProfileViewModel(
            app, koin.get(), koin.get(), koin.get(), NickNameValidator(20),
            SaveToGalleryInteractor(koin.get(), FilemanagerStorageParams("", "", "", "", "", "", "", "", "", "", "", "")),
            RoutingInteractor(fakeOf()), TorronorProfileComponent.Config(),
            fakeOf<PhoneNumberDecorator>("invoke" to { "+" + it[0] }), koin.get(), SettingsFeature.Config(settingsItems = emptyList()),
        )
        val names = mutableListOf<String>()
        // observeForever needs no lifecycle owner. Only DataState names are recorded, in the order
        // they arrive.
        viewModel.mediatorStates.observeForever { if (it is ProfileViewState.DataState) names += it.name }

        viewModel.onStart(app)
        val deadline = System.currentTimeMillis() + 10_000
        // Each round sleeps so background work can finish, then idles the main looper so that
        // posted LiveData values are delivered. The loop stops once "Anna" arrives or 10 seconds
        // pass.
        while ("Anna" !in names && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Checking the last name confirms that no later emission went back to "Old name".
        assertEquals("Anna", names.last())
        // The backend's name has also been written into the stored session.
        assertEquals("Anna", sessions.getSessionInfo().subscribeOn(Schedulers.io()).blockingGet().userName)
    }
}
