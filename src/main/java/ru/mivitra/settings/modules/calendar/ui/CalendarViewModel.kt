/*
 * Reads and saves calendar credentials through the interactor and runs calendar discovery on a
 * background thread. Every outcome is published to states as a CalendarViewState with postValue,
 * which is usable from interactor callbacks and worker threads. onCleared unsubscribes the
 * interactor when the owning screen goes away.
 */
package ru.mivitra.settings.modules.calendar.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference
import kotlin.concurrent.thread
import org.koin.core.component.KoinComponent
import ru.mivitra.torronor.shared.android.caldav.utils.CalendarFinder
import ru.mivitra.settings.modules.calendar.interactors.CalendarInteractor
import timber.log.Timber

class CalendarViewModel(
    application: Application,
    private val calendarInteractor: CalendarInteractor
) : AndroidViewModel(application), KoinComponent {

    /**
     * Weak reference to the thread started by loadCalendars; the check there uses it to skip
     * starting another.
     */
    private var detectionThread: WeakReference<Thread>? = null
    /**
     * Serves only as the monitor for the synchronized blocks around detectionThread.
     */
    private val result = true

    val states: MutableLiveData<CalendarViewState> by lazy {
        MutableLiveData<CalendarViewState>()
    }

    override fun onCleared() {
        super.onCleared()

        Timber.d("onCleared()")

        calendarInteractor.unsubscribe()
    }

    fun loadCurrentRegistrationData() {
        Timber.d("loadCurrentRegistrationData()")

        // Posted first so the progress overlay stays visible until one of the callbacks reports.
        states.postValue(CalendarViewState.LoadingState())

        calendarInteractor.getCurrentRegistrationData(
            { data ->
                Timber.d("loadCurrentRegistrationData() -> onSuccess: $data")

                // The pair holds the login first and the password second, each read through value.
                val login = data.first.value
                val password = data.second.value

                states.postValue(CalendarViewState.CurrentRegistrationDataLoadedState(login, password))
            }, { error ->
                Timber.d("loadCurrentRegistrationData() -> onError: ${error.javaClass.simpleName}, \n${error.message}")

                // The message may be null, in which case the fragment shows its generic error
                // text.
                states.postValue(CalendarViewState.ErrorMessageState(error.message))
            })
    }

    fun saveAndLoadCalendars(login: String, password: String) {
        Timber.d("saveAndLoadCalendars()")

        // Both setters have to run before the thread starts, since the finder it builds reads
        // these values.
        calendarInteractor.setCalendarLogin(login)
        calendarInteractor.setCalendarPassword(password)

        // Builds the finder (it reads the stored credentials, blocking) and loads on a background
        // thread, and use closes the finder afterwards.
        thread {
            try {
                getKoin().get<CalendarFinder>().use {  calendarFinder ->
                    calendarFinder.loadCalendars()
                }

                // Reached only when creating, loading and closing the finder all finish without
                // throwing.
                states.postValue(CalendarViewState.CloseSettingsState)
            } catch (e: Exception) {
                Timber.d("saveAndLoadCalendars() -> onError: ${e.javaClass.simpleName}, \n${e.message}")

                states.postValue(CalendarViewState.ErrorMessageState(e.message))
            }
        }
    }

    /**
     * Загрузить список Календарей
     */
    private fun loadCalendars() {
        // Returns at once when a detection thread has already been recorded.
        synchronized(result) {
            if (detectionThread != null) {
                return
            }
        }
        thread {
            synchronized(result) {
                // Once set, the reference stays non-null, so every later call returns at the check
                // above.
                detectionThread = WeakReference(Thread.currentThread())
            }
            try {
                getKoin().get<CalendarFinder>().loadCalendars()
            } catch (e: Exception) {
                // Failures are only logged here; no state is posted.
                Timber.d("Internal resource detection error $e")
            }
        }
    }

}
