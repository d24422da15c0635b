/*
 * Builds ContactProfileViewModel through the real core data, notification settings and contact
 * profile Koin modules, with the repository, chat data provider, status observers and component
 * config replaced by fakes. Each test resolves a view model, posts LoadProfileData and blocks on
 * the first state that matches its filter. The fake repository returns the same contact every
 * time. It emits whatever blackList holds when requestBlackList is called, so a test sets
 * blackList before the view model asks for it. A ten-second timeout turns a missing state into an
 * error instead of a hang.
 */
package ru.mivitra.contactprofile.ui.chigap.presentation.contact

import android.app.Application
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.FullContactDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.PhonesItem
import ru.mivitra.android.torronor.core.db.mod.core.params.CoreDataParams
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.component.domain.interactor.fakeOf
import ru.mivitra.components.coredata.db.PDatabase
import ru.mivitra.components.coredata.di.chigapCoreDataModules
import ru.mivitra.contactprofile.domain.api.ContactProfileRepository
import ru.mivitra.contactprofile.domain.di.ContactProfileComponent
import ru.mivitra.contactprofile.domain.di.contactProfileDomainModule
import ru.mivitra.contactprofile.domain.provider.ContactChatDataProvider
import ru.mivitra.contactprofile.ui.chigap.contactProfileUiChigapModule
import ru.mivitra.contactprofile.ui.chigap.presentation.contact.mvi.ContactIntent
import ru.mivitra.notificationssettings.di.getSettingsModulesNotificationsDomainModule
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver
import ru.mivitra.torronor.lib.android.status.text.domain.TextWithIconStatusObserver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactProfileViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val db = PDatabase.getInstance(app, CoreDataParams("test", inMemory = true, areDeletedMessagesVisible = false))

    /**
     * Contact id 7 matches the phone entry and the ProfileScope used by both tests. The single
     * phone gives the one raw number and formatted number that the first test expects.
     */
    private val anna = FullContactDTO(
        contact = ContactsItem(msisdn = "992900000001", displayName = "Anna", acpContactId = 7L),
        phones = listOf(PhonesItem(7L, "992900000001", "+992 90 000 0001")),
        names = emptyList(), postalList = emptyList(), emailList = emptyList(), organizationsList = emptyList(),
    )
    /**
     * Read inside the fake's lambda on each call, not captured at construction, so reassigning it
     * changes what requestBlackList emits.
     */
    private var blackList = emptyList<String>()
    /**
     * The fake answers by method name: the contact comes back as a Single, the blacklist as an
     * Observable of the current list, and logContact returns Unit.
     */
    private val repository = fakeOf<ContactProfileRepository>(
        "getContactFull" to { Single.just(anna) },
        "requestBlackList" to { Observable.just(blackList) },
        "logContact" to { Unit },
    )
    /**
     * Every status stream is Observable.never(), so no presence or status value ever arrives and
     * the profile state depends only on the repository. watch does nothing.
     */
    private val noStatuses = object : IconStatusObserver(fakeOf()) {
        override fun observe(): Observable<Map<String, Pair<ComboStatus, Int?>>> = Observable.never()
        override fun observeOnMsisdn(msisdn: String): Observable<Pair<ComboStatus, Int?>> = Observable.never()
        override fun watch(msisdn: String) {}
    }
    /**
     * The last module supplies the test database and the fakes that the real modules resolve.
     */
    private val koin = startKoin {
        modules(
            chigapCoreDataModules + getSettingsModulesNotificationsDomainModule() + contactProfileDomainModule +
                contactProfileUiChigapModule + module {
                    single { db }
                    single { repository }
                    single { fakeOf<ContactChatDataProvider>("getChatSharedFilesCount" to { Single.just(0) }) }
                    single { TextWithIconStatusObserver(app, noStatuses) }
                    // GSM-channel sending and video calls are both switched off for the profile
                    // component.
                    single { ContactProfileComponent.Config(enableSendingToGsmChannel = false, isVideoCallsAvailable = false) }
                }
        )
    }.koin

    /**
     * Koin is stopped before the database closes, so the next test instance can call startKoin
     * again.
     */
    @After
    fun close() {
        stopKoin()
        db.close()
    }

    @Test
    fun contactIsShownWithItsNameAndNumber() {
        // The profile scope is passed as a parameter to the view model's definition: contact id 7
        // with Anna's number.
        val viewModel = koin.get<ContactProfileViewModel> { parametersOf(ProfileScope.Contact(7L, "992900000001")) }

        viewModel.postIntent(ContactIntent.LoadProfileData)
        // Skips any state that is still loading or does not yet carry Anna's name, and takes the
        // first one that has both.
        val state = viewModel.state
            .filter { it.detailedContact.contact.displayName == "Anna" && !it.isLoading }
            .timeout(10, TimeUnit.SECONDS)
            .blockingFirst()

        // The number's raw value comes from PhonesItem's msisdn, and its formatted form comes from
        // the third PhonesItem field.
        assertEquals(listOf("992900000001"), state.currentMetadata.numbers.map { it.value })
        assertEquals("+992 90 000 0001", state.currentMetadata.numbers.single().numberFormatted)
    }

    @Test
    fun aContactWhoseNumberIsOnTheBlacklistIsShownBlocked() {
        // Set before the view model is created, so requestBlackList emits a list that contains the
        // contact's number.
        blackList = listOf("992900000001")
        val viewModel = koin.get<ContactProfileViewModel> { parametersOf(ProfileScope.Contact(7L, "992900000001")) }

        viewModel.postIntent(ContactIntent.LoadProfileData)

        // A matching state is the assertion. If none arrives within ten seconds, timeout makes
        // blockingFirst throw.
        viewModel.state.filter { it.detailedContact.contact.isBlackListed }.timeout(10, TimeUnit.SECONDS).blockingFirst()
    }
}
