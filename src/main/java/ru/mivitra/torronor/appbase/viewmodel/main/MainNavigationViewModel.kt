/*
 * Decides where the main screen should navigate and publishes the result as MainNavigationState
 * through one LiveData. One path reads the last saved activity name from settings; another finds
 * the chat with the support bot. Each path does its lookup on the io scheduler and posts
 * NeedRedirect or NoNeedRedirect. Their subscriptions share a CompositeDisposable that is cleared
 * in onCleared. Calendar loading resolves a CalendarFinder from Koin and closes it after use.
 */
package ru.mivitra.torronor.appbase.viewmodel.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

import kotlin.concurrent.thread

import org.koin.core.component.KoinComponent

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.shared.android.caldav.utils.CalendarFinder

import timber.log.Timber

class MainNavigationViewModel(
    private val settingsProvider: SettingsProvider,
    private val chatInfoProvider: ChatInfoProvider
) : ViewModel(), KoinComponent {

    /**
     * Collects both Rx subscriptions so onCleared can drop them and no callback posts after the
     * ViewModel is gone.
     */
    private val disposable = CompositeDisposable()

    val observable: MutableLiveData<MainNavigationState> by lazy {
        MutableLiveData<MainNavigationState>()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    /**
     * postValue works from any thread. If several posts arrive before the main thread dispatches,
     * observers see only the last.
     */
    fun post(state: MainNavigationState) {
        observable.postValue(state)
    }

    fun redirectToSavedActivity() {
        // A failed read becomes the item "nothing", so the subscriber always gets a string. If
        // Destination.fromString returns null for that string, NoNeedRedirect is posted.
        settingsProvider
            .getSettingByName(SettingsScope.General, "ru.mivitra.coredata.LAST_ACTIVITY_NAME")
            .map { it.value }
            .onErrorReturnItem("nothing")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Timber.tag("APP.NAVIGATION").d("last activity: $it")
                val destination = Destination.fromString(it)
                if (destination != null) {
                    observable.postValue(MainNavigationState.NeedRedirect(destination))
                } else {
                    observable.postValue(MainNavigationState.NoNeedRedirect)
                }
                Timber.tag("APP.NAVIGATION").d("redirect to : $destination")
            }
            .addTo(disposable)
    }

    /**
     * If getChatWithBot returns null, the method returns and posts nothing. A lookup error is only
     * logged, so observers also get no state in that case.
     */
    fun openSupportBot() {
        (chatInfoProvider.getChatWithBot() ?: return)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.chatId }
            .subscribeBy(
                onError = { Timber.tag("APP.NAVIGATION").d("unable to find chat with bot ${it.localizedMessage}") },
                onSuccess = { chatId ->
                    Timber.tag("APP.NAVIGATION").d("nav to chat #${chatId} with bot")
                    val destination = Destination.ChatScreen(chatId)
                    val redirect = MainNavigationState.NeedRedirect(destination)
                    post(redirect)
                }
            )
            .addTo(disposable)
    }

    fun insertChatInfoCalendars() {
        // This runs on the caller's thread. use closes the finder even if loadCalendars throws.
        getKoin().get<CalendarFinder>().use {
            it.loadCalendars()
        }
    }

    private var detectionThread: WeakReference<Thread>? = null
    private val result = true

    /**
     * Runs the same load on a new thread and logs exceptions instead of throwing them. It returns
     * at once if detectionThread is already set.
     */
    private fun loadCalendars(){
        synchronized(result) { if (detectionThread != null) return }
        thread {
            synchronized(result) {
                // The reference is weak, so it does not keep the thread alive. Once it is set,
                // later calls return early.
                detectionThread = WeakReference(Thread.currentThread())
            }
            try {
                getKoin().get<CalendarFinder>().use {
                    it.loadCalendars()
                }
            } catch (e: Exception) {
                Timber.d("Internal resource detection error $e")
            }
        }
    }
}
