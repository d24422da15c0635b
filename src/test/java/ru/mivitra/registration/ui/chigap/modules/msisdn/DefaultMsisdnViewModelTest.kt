/*
 * Tests DefaultMsisdnViewModel with real region and language lookups from Koin, an in-memory
 * database for settings, and hand-written interactors. The login stub records each number it
 * receives and fails with AuthenticationNeeded, offering the Kodik method. Every other interactor
 * step never answers. Numbers go in through registerMsisdn, and awaitState polls the view model's
 * states, idling the main looper, until a state of the wanted type appears.
 */
package ru.mivitra.registration.ui.chigap.modules.msisdn

import android.app.Application
import android.os.Looper
import com.google.firebase.FirebaseApp
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.settings.impl.provider.DbSettingsProvider
import ru.mivitra.android.torronor.plib.shared.api.AuthMethod
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.region.core.RegionProvider
import ru.mivitra.region.di.regionModule
import ru.mivitra.registration.domain.data.session.RegistrationSessionUidGenerator
import ru.mivitra.registration.domain.interactors.AuthInteractor
import ru.mivitra.registration.domain.interactors.PasswordAuthInteractor
import ru.mivitra.registration.domain.interactors.SessionInteractor
import ru.mivitra.registration.ui.chigap.R
import ru.mivitra.registration.ui.chigap.di.config.RegistrationComponent
import ru.mivitra.torronor.languageselector.interactor.di.languageInteractorModule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultMsisdnViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each test instance gets its own in-memory database, which tearDown closes.
     */
    private val db = PDatabase.getInstance(app, CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false))
    /**
     * Koin is started in a field initializer, so JUnit's new instance for each test starts it
     * again, and tearDown stops it.
     */
    private val koin = startKoin {
        androidContext(app)
        modules(
            regionModule, languageInteractorModule,
            module {
                // Only TJ is supported, so the region used below is Tajikistan, whose numbers have
                // nine digits.
                single(named("SupportedRegionList")) { listOf("TJ") }
                single(named("SupportedLanguageList")) { listOf("tg") }
            }
        )
    }.koin
    init {
        // Android runs the manifest's FirebaseInitProvider at start-up; Robolectric does not.
        FirebaseApp.initializeApp(app)
    }

    /**
     * Property initializers run in declaration order, so Koin has already started by the time this
     * provider is requested.
     */
    private val tajikistan = koin.get<RegionProvider> { parametersOf("tg") }.getSupportedRegions().first()

    @After
    fun tearDown() {
        stopKoin()
        db.close()
    }

    /** The backend asks numbers it does not know for the SMS code. */
    private val backend = object : AuthInteractor {
        // Records, in order, every number that reached login; invalid input must leave this list
        // empty.
        val logins = mutableListOf<String>()
        override fun login(number: String, uid: String, devId: String, migration: Boolean): Completable {
            logins += number
            // The view model answers this failure with VerificationState, as the last step of the
            // test shows.
            return Completable.error(TorronorException.Auth.AuthenticationNeeded(supportedMethods = listOf(AuthMethod.Supported.Kodik)))
        }
        // This never completes; the test ends before any code is verified.
        override fun verifyCode(code: String): Single<Boolean> = Single.never()
    }

    /**
     * One object stands in for both interfaces and is passed twice. Each of its calls returns a
     * source that never emits, so none of these steps finishes here.
     */
    private val otherSteps = object : PasswordAuthInteractor, SessionInteractor {
        override fun login(msisdn: String, password: String, sessionId: String, deviceId: String) = Single.never<Boolean>()
        override fun setPassword(msisdn: String, password: String) = Single.never<Boolean>()
        override fun resetPassword() = Completable.never()
        override fun initSession(number: String, uid: String, devId: String, language: String) = Single.never<Boolean>()
    }

    /**
     * koin.get() fills this argument from the Koin graph started above.
     */
    private val viewModel: MsisdnViewModel = DefaultMsisdnViewModel(
        app, backend, otherSteps, otherSteps, koin.get(), RegistrationSessionUidGenerator(),
        RegistrationComponent.Config(termsAndConditionsLinkId = R.string.regprofile_agreement, animateAbilities = false),
        DbSettingsProvider(db)
    )

    /**
     * Polls up to 500 times, 10 ms apart. Each round first runs the main looper's pending tasks,
     * then checks the latest state.
     */
    private inline fun <reified T : MsisdnViewState> awaitState(): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            (viewModel.states.value as? T)?.let { return it }
            Thread.sleep(10)
        }
        // fail always throws; the throw after it only satisfies the return type.
        fail("no ${T::class.simpleName}, last state ${viewModel.states.value}")
        throw AssertionError()
    }

    @Test
    fun numberIsCheckedThenAnUnknownNumberGoesOnToTheSmsCode() {
        // Eight digits against a nine-digit region produce the length message formatted with 9.
        viewModel.registerMsisdn("92123456", tajikistan, isAgreement = true, legacyPreferences = null)
        assertEquals(app.getString(R.string.mr_chigap_fragment_msisdn_length_error, 9), awaitState<MsisdnViewState.ErrorMessageState>().text)

        // A number of the right length without the agreement is refused as well, and neither
        // refusal reached login.
        viewModel.registerMsisdn("921234567", tajikistan, isAgreement = false, legacyPreferences = null)
        assertEquals(R.string.mr_chigap_fragment_msisdn_user_agreement_not_accepted, awaitState<MsisdnViewState.ErrorState>().resIdText)
        assertEquals(emptyList<String>(), backend.logins)

        viewModel.registerMsisdn("921234567", tajikistan, isAgreement = true, legacyPreferences = null)
        val verification = awaitState<MsisdnViewState.VerificationState>()
        // Login receives the number with 992 in front of it.
        assertEquals(listOf("992921234567"), backend.logins)
        // The verification state carries both the typed number and the full msisdn.
        assertEquals("921234567", verification.number)
        assertEquals("992921234567", verification.msisdn)
    }
}
