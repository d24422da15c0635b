/*
 * Defines the two-way contract of a call component: callers push CallCommand values in as an
 * Observable and read CallEvent values back from another Observable. Each command turns into an
 * Android Intent through applyAction, which sets an action string in the "torronor:" namespace
 * and, for commands that carry data, adds extras under fixed keys. applyAction changes the intent
 * it is given and returns that same instance. Every event carries a CallInfo, so a subscriber can
 * read the call state from any event without tracking earlier ones.
 */
package ru.mivitra.calllib

import android.content.Intent
import android.view.Surface
import io.reactivex.Observable
import ru.mivitra.calllib.call.CallInfo
import ru.mivitra.calllib.sip.models.CallId

/**
 * Input and output are separate streams, so a command is not answered directly; its effect shows
 * up later as an event from states().
 */
interface CallInteractor {

    /**
     * Stream of call events; each one exposes its CallInfo through the callInfo property declared
     * on CallEvent.
     */
    fun states(): Observable<CallEvent>

    /**
     * Takes a whole stream of commands rather than single calls, so commands are handled in the
     * order the given Observable emits them.
     */
    fun processCommands(commands: Observable<CallCommand>)

    sealed class CallCommand {
        // List of actions acceptable for input
        class Call  (private val callee: String, private val callId: CallId, private val me: String, private val voice: String, private val video: Boolean, private val gsm: Boolean = false)       : CallCommand() {
            /**
             * gsm defaults to false, so a caller that omits it sends isGsm=false. callId goes in
             * through putExtra, so CallId must match one of the Intent.putExtra overloads for this
             * to compile.
             */
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:dial"
                intent.putExtra("number", callee)
                intent.putExtra("callId", callId)
                intent.putExtra("login", me)
                intent.putExtra("voiceServer", voice)
                intent.putExtra("isVideo", video)
                intent.putExtra("isGsm", gsm)
                return intent
            }
        }
        // A conference dial carries no callee number; the conference is named by confId and chatId
        // instead, and there are no video or GSM flags.
        class ConfCall      (private val callId: CallId, private val me: String, private val voice: String, private val confId: String, private val chatId: Long)      : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:conf:dial"
                intent.putExtra("callId", callId)
                intent.putExtra("login", me)
                intent.putExtra("voiceServer", voice)
                intent.putExtra("confId", confId)
                intent.putExtra("chatId", chatId)
                return intent
            }
        }
        // Uses the same keys as Call for number, callId, login and voiceServer, without the video
        // and GSM flags.
        class HandleIncoming(private val callee: String, private val callId: CallId, private val me: String, private val voice: String)                        : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:notify"
                intent.putExtra("number", callee)
                intent.putExtra("callId", callId)
                intent.putExtra("login", me)
                intent.putExtra("voiceServer", voice)
                return intent
            }
        }
        // The asap flag is stored under the key "torronor:connect_asap", the same string that
        // ConnectIncomingAsap uses as its action, so the same name appears both as an extra key
        // and as an action.
        class HandleIncomingConf(private val confId: String, private val callId: CallId, private val chatId: Long, private val me: String, private val voice: String, private val asap: Boolean): CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:conf:notify"
                intent.putExtra("confId", confId)
                intent.putExtra("chatId", chatId)
                intent.putExtra("callId", callId)
                intent.putExtra("login", me)
                intent.putExtra("voiceServer", voice)
                intent.putExtra("torronor:connect_asap", asap)
                return intent
            }
        }
        // Surface is Parcelable, which lets it travel as an intent extra. Unlike the other
        // commands, surface is a public val.
        class SetPreviewView(val surface: Surface)                                                                             : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:setPreviewWindow"
                intent.putExtra("surface", surface)
                return intent
            }
        }
        class SetFeedView   (val surface: Surface)                                                                             : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:setFeedWindow"
                intent.putExtra("surface", surface)
                return intent
            }
        }

        // The commands from here on are singleton objects with no extras; each one only sets its
        // action string.
        object EnableBtSupport       : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:enableBtSupport"
                return intent
            }
        }
        object ChooseSpeaker         : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:chooseSpeaker"
                return intent
            }
        }
        object Accept                : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:answer"
                return intent
            }
        }
        object Decline               : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:decline"
                return intent
            }
        }
        // Sets only an action. The call it refers to comes from no field of this command.
        object InitiateIncoming      : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:incall_by_push"
                return intent
            }
        }
        // Asks for an immediate connect as a separate command, while HandleIncomingConf can
        // request the same through its asap extra.
        object ConnectIncomingAsap   : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:connect_asap"
                return intent
            }
        }
        object Hangup                : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:hangup"
                return intent
            }
        }
        // Toggle commands carry no target value, so the resulting on or off state depends on the
        // state held by whoever handles the intent, and it comes back in events such as
        // MuteToggled.
        object ToggleBt              : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:toggleBt"
                return intent
            }
        }
        object ToggleSpeaker         : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:toggleSpeaker"
                return intent
            }
        }
        object ToggleMute            : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:toggleMute"
                return intent
            }
        }
        object ToggleCamera          : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:toggleCamera"
                return intent
            }
        }
        object TogglePhone           : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:togglePhone"
                return intent
            }
        }
        // StopFeed and StopPreview match SetFeedView and SetPreviewView, but they send no surface.
        object StopFeed              : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:stopFeed"
                return intent
            }
        }
        object StopPreview           : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:stopPreview"
                return intent
            }
        }
        // Starting and stopping the video stream are separate commands, unlike ToggleCamera, so
        // the caller chooses the direction.
        object StartVideoStream      : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:startVideoStream"
                return intent
            }
        }
        object StopVideoStream       : CallCommand() {
            override fun applyAction(intent: Intent): Intent {
                intent.action = "torronor:stopVideoStream"
                return intent
            }
        }

        // Sets the service action and extras matching this command on the given intent
        internal abstract fun applyAction(intent: Intent): Intent
    }

    /**
     * Every subclass passes its CallInfo to this constructor, so callInfo is available on any
     * event without casting.
     */
    sealed class CallEvent(val callInfo: CallInfo) {
        // List of possible events that can transform current callInfo state.
        class MuteToggled(callInfo: CallInfo, val isInCall: Boolean): CallEvent(callInfo)
        class SpeakerToggled(callInfo: CallInfo, val isInCall: Boolean): CallEvent(callInfo)
        class GotCalleeInfo(callInfo: CallInfo, val isInCall: Boolean): CallEvent(callInfo)
        /**
         * Most events carry nothing beyond CallInfo, so their meaning comes from the subclass type
         * alone, and subscribers tell them apart with a when over the sealed class.
         */
        class AnswerAsap(callInfo: CallInfo): CallEvent(callInfo)
        class FeedSizeDetermined(callInfo: CallInfo): CallEvent(callInfo)
        class Idle(callInfo: CallInfo): CallEvent(callInfo)
        class Preparing(callInfo: CallInfo): CallEvent(callInfo)
        class Error(callInfo: CallInfo): CallEvent(callInfo)
        class Calling(callInfo: CallInfo): CallEvent(callInfo)
        class Connecting(callInfo: CallInfo): CallEvent(callInfo)
        class Ringing(callInfo: CallInfo): CallEvent(callInfo)
        class Ongoing(callInfo: CallInfo): CallEvent(callInfo)
        class Disconnected(callInfo: CallInfo): CallEvent(callInfo)
        /**
         * Has the same name as the ChooseSpeaker command, so code that uses both needs qualified
         * names.
         */
        class ChooseSpeaker(callInfo: CallInfo): CallEvent(callInfo)
        class RequestBtPermissions(callInfo: CallInfo): CallEvent(callInfo)

        /**
         * Alive adds no fields beyond CallInfo, like the other type-only events.
         */
        class Alive(callInfo: CallInfo): CallEvent(callInfo)
    }

}
