/*
 * Runs a polling loop on its own thread that pulls indicators from a PlibAdapter, wraps each one
 * flagged as an event in a PlibEvent, and routes it to one of six observers by indicator type.
 * Polling, routing and every onNext call happen on that one thread. The loop stops only after
 * finish() sets the volatile flag, and caught exceptions are logged before polling resumes.
 */
package ru.mivitra.cmp.plib.core

import android.util.Log
import io.reactivex.Observer
import java.lang.ref.WeakReference
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plibwrapper.Client
import ru.mivitra.cmp.plibwrapper.ConnectStatus
import ru.mivitra.cmp.plibwrapper.Object
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import timber.log.Timber

internal class PlibEventListener(
        private val eventStatusBus: Observer<Object>,
        private val eventBus: Observer<PlibEvent>,
        private val eventBusDialInd: Observer<PlibEvent>,
        private val eventBusSession: Observer<PlibEvent>,
        private val eventBusMsg: Observer<PlibEvent>,
        private val eventBusContacts: Observer<PlibEvent>,
        pliba: PlibAdapter
) : Runnable {
    companion object {
        private const val TAG = "EVENTS_LISTENER"
    }

    /**
     * Written by finish() from another thread and read by the loop; volatile makes that write
     * visible to the loop without locking.
     */
    @Volatile
    private var finish = false
    /**
     * Held weakly so the listener does not keep the adapter alive; once it is collected, every
     * poll yields emptyInd and the loop idles until finish.
     */
    private val plibaWeak = WeakReference(pliba)

    /**
     * Used when the adapter reference is cleared; its event flag is false, so that poll counts as
     * empty.
     */
    private val emptyInd = Client.Indicator().apply {
        event = false
    }

    fun finish() {
        finish = true
    }

    override fun run() {
        while (!finish) {
            try {
                Log.d(TAG, "Listener is on: ${Thread.currentThread().name}")
                // Each pass waits for one event, and the counter resets on every pass, so it
                // counts the empty polls since the previous event.
                while (true) {
                    var emptyIndsBeforeEvent = 0

                    while (!finish) {
                        // Paces polling: with a 10 ms sleep each time, 100 empty polls in a row
                        // mean at least about one second without an event.
                        Thread.sleep(10)

                        System.currentTimeMillis()
                        val ind = plibaWeak.get()?.receive(10) ?: emptyInd
                        System.currentTimeMillis()

                        if (!ind.event)
                            emptyIndsBeforeEvent++
                        else {
                            Log.d(TAG, "empty inds before $emptyIndsBeforeEvent")
                            val event = PlibEvent(ind)
                            Log.d(TAG, "next ind ${event.rawObjectTypeInd}")
                            // Delivery happens on this thread, so the next poll waits until route
                            // and its subscribers return.
                            route(event)
                            break
                        }
                    }

                    // Reached after routing an event or when finish is set; only the latter leaves
                    // the loop.
                    if (!finish)
                        continue

                    Log.w(TAG, "Event listener has been finished by request.")
                    break
                }
            } catch (t: Throwable) {
                // Any Throwable, including one thrown by route or a subscriber, is only logged;
                // the outer loop then polls again unless finish is set.
                Log.e(TAG, "Event exception\n $t")
                Log.e(TAG, "Event exception\n ${t.stackTrace.joinToString(separator = "\n")}")
            }
        }
    }

    private fun route(event: PlibEvent) {

        // The mode is read for every event, so a mode change applies from the next indicator on.
        val mode = SessionModel.mode.get()
        if (!mode.allows(event.rawObjectTypeInd)) return

        with(event.rawObjectTypeInd) ind@{

            with(Timber.tag("EVENTS_LISTENER")) {
                when (this@ind) {
                    TorronorAPI_Ind.Dial_Ind, TorronorAPI_Ind.Conf_Ind -> {
                        d("publishing Dial_Ind/Conf_Ind")
                        eventBusDialInd.onNext(event)
                    }

                    TorronorAPI_Ind.CS_GetProfiles_Rsp, TorronorAPI_Ind.CS_GetContacts_Rsp,
                    TorronorAPI_Ind.CS_PutContacts_Rsp, TorronorAPI_Ind.CS_GetMe_Rsp,
                    TorronorAPI_Ind.CS_PutMe_Rsp, TorronorAPI_Ind.CS_GetContactsHistory_Rsp,
                    TorronorAPI_Ind.CS_GetProfileByNumList_Rsp,
                    TorronorAPI_Ind.CS_DelAllContacts_Rsp, TorronorAPI_Ind.CS_DelContacts_Rsp -> {
                        d("publishing Contacts event ${event.rawObjectTypeInd}")
                        eventBusContacts.onNext(event)
                    }

                    TorronorAPI_Ind.Msg_Ind, TorronorAPI_Ind.Msg_Rsp,
                    TorronorAPI_Ind.ReplaceMsg_Rsp,  TorronorAPI_Ind.Rep_Rsp,
                    TorronorAPI_Ind.Rep_Ind, TorronorAPI_Ind.DelMsg_Rsp,
                    TorronorAPI_Ind.Chat_GetMsgs_Rsp, TorronorAPI_Ind.Chat_GetMsgsDel_Rsp,
                    TorronorAPI_Ind.Chat_GetMsgsDelEx_Rsp,
                    TorronorAPI_Ind.Chat_GetMsgsRepFinal_Rsp,
                    TorronorAPI_Ind.Chat_GetMsgsRepRead_Rsp,
                    TorronorAPI_Ind.Chat_GetMsgsRepFinalEx_Rsp,
                    TorronorAPI_Ind.Chat_GetMsgsRepReadEx_Rsp,
                    TorronorAPI_Ind.Chat_GetMsgsReplace_Rsp -> {
                        d("publishing Msg event ${event.rawObjectTypeInd}")
                        eventBusMsg.onNext(event)
                    }

                    TorronorAPI_Ind.Online_Rsp, TorronorAPI_Ind.Offline_Rsp,
                    TorronorAPI_Ind.RegistrationRequired_Ind, TorronorAPI_Ind.DelRegistration_Ind,
                    TorronorAPI_Ind.Ping_Ind, TorronorAPI_Ind.Ping_Rsp,
                    TorronorAPI_Ind.TraceOn_Ind, TorronorAPI_Ind.TraceOff_Ind,
                    TorronorAPI_Ind.Logout_Rsp, TorronorAPI_Ind.LogoutAll_Rsp,
                    TorronorAPI_Ind.SetSubcriberInfo_Rsp -> {
                        d("publishing Session event ${event.rawObjectTypeInd}")
                        eventBusSession.onNext(event)
                    }

                    // The connection status is decoded only for logging and is never forwarded to
                    // any observer.
                    TorronorAPI_Ind.ConnectStatus -> {
                        val connectStatus = ConnectStatus(event.rawObject)
                        d("dropping ConnectStatus ${connectStatus.status.toInt()}")
                    }

                    TorronorAPI_Ind.GetSubsriberStatus_Rsp,
                    TorronorAPI_Ind.GetSubsribersStatus_Rsp,
                    TorronorAPI_Ind.GetStatus_Rsp, TorronorAPI_Ind.ContactUserStatus_Ind,
                    TorronorAPI_Ind.ContactStatus_Ind -> {
                        // Status indicators go through EventMapper, and a null mapping is dropped,
                        // so eventStatusBus receives mapped objects rather than PlibEvent.
                        EventMapper.map(event)?.let {
                            eventStatusBus.onNext(it)
                        }
                    }

                    else -> {
                        eventBus.onNext(event)
                    }
                }
            }
        }
    }
}
