/*
 * Closed set of call-screen intents a view can emit through MviView.intents(), so a when over them
 * can be exhaustive without an else branch.
 */
package ru.mivitra.incall.presentation

import android.view.Surface

import ru.mivitra.incall.common.mvi.MviIntent

sealed class CallScreenIntent : MviIntent {
    /**
     * Each object is a singleton, so every emission is the same instance.
     */
    object InitialIntent : CallScreenIntent()
    /**
     * A plain class, not a data class, so two instances holding the same Surface are not equal.
     */
    class SetPreview(val surface: Surface) : CallScreenIntent()
    object StopPreview : CallScreenIntent()
    class SetFeed(val surface: Surface) : CallScreenIntent()
    object StopFeed : CallScreenIntent()
    object StartVideoStream : CallScreenIntent()
    object StopVideoStream : CallScreenIntent()
    object Accept : CallScreenIntent()
    object Decline : CallScreenIntent()
    object Hangup : CallScreenIntent()
    object ToggleMute : CallScreenIntent()
    object ToggleCamera : CallScreenIntent()
    object SwitchSpeaker : CallScreenIntent()
    object SwitchBt : CallScreenIntent()
    object SwitchPhone : CallScreenIntent()
    object BtPermissionAccepted : CallScreenIntent()
    object ChooseSpeaker : CallScreenIntent()
}
