/*
 * Turns participant-screen intents into actions and folds those actions into screen state. act
 * maps each intent to an observable of actions. Type and snackbar intents emit one action each,
 * and init loads participants for the chat. Add and delete call the interactor with the
 * participants held in the current state, emit an in-flight action first, and turn an interactor
 * error into an error action. reduce then copies the state for each action, clearing the in-flight
 * flag on success or error and clearing both errors when the snackbar is hidden.
 */
package ru.mivitra.rbparticipants.ui.chigap

import io.reactivex.Observable
import ru.mivitra.rbparticipants.domain.RbParticipantsInteractor
import ru.mivitra.rbparticipants.ui.chigap.mvi.RbParticipantsAction
import ru.mivitra.rbparticipants.ui.chigap.mvi.RbParticipantsIntent
import ru.mivitra.rbparticipants.ui.chigap.mvi.RbParticipantsState
import ru.mivitra.shared.android.mvi.rx.MviViewModel
import ru.mivitra.shared.utils.rx.toObservable

/**
 * chatId is passed to every interactor call made in act.
 */
internal class RbParticipantsViewModel(
    private val chatId: Long,
    private val ownerMsisdn: List<String>,
    private val administratorsMsisdn: List<String>,
    private val participantsMsisdn: List<String>,
    private val interactor: RbParticipantsInteractor
) : MviViewModel<RbParticipantsIntent, RbParticipantsAction, RbParticipantsState, Nothing>(
    RbParticipantsState()
) {
    /**
     * The casts to RbParticipantsAction widen the stream type so startWith and onErrorReturn can
     * emit other action subtypes. For a successful delete the stream emits
     * ParticipantChangedInFlight and then ParticipantDeleted. On failure it emits
     * ParticipantChangedInFlight and then ParticipantChangedError in place of a result.
     */
    override fun act(
        state: RbParticipantsState,
        intent: RbParticipantsIntent
    ): Observable<out RbParticipantsAction> =
        when (intent) {
            is RbParticipantsIntent.setType -> RbParticipantsAction.TypeSetted(intent.type).toObservable()
            is RbParticipantsIntent.InitParticipants -> interactor
                .getParticipants(chatId)
                .asFlowSource(RbParticipantsIntent.InitParticipants::class)
                .map { RbParticipantsAction.ParticipantsInited(it) }
            is RbParticipantsIntent.AddParticipants -> interactor
                .addParticipants(
                    chatId,
                    state.participants,
                    intent.administrators,
                    intent.loadRecentMessages
                )
                .map { RbParticipantsAction.ParticipantsAdded(it) as RbParticipantsAction }
                .startWith(RbParticipantsAction.ParticipantChangedInFlight)
                .onErrorReturn { RbParticipantsAction.ParticipantChangedError(it) }
            is RbParticipantsIntent.DelParticipant -> interactor
                .delParticipant(chatId, state.participants, intent.administrator)
                .map { RbParticipantsAction.ParticipantDeleted(it) as RbParticipantsAction }
                .startWith(RbParticipantsAction.ParticipantChangedInFlight)
                .onErrorReturn { RbParticipantsAction.ParticipantChangedError(it) }
            is RbParticipantsIntent.HideSnackbar -> RbParticipantsAction.SnackbarHided.toObservable()
        }

    /**
     * ParticipantsInited replaces the list without touching the in-flight flag.
     * ParticipantChangedInFlight sets the flag and drops any earlier change error, so a stale
     * error is not shown while a new change runs.
     */
    override fun reduce(
        oldState: RbParticipantsState,
        action: RbParticipantsAction
    ): RbParticipantsState =
        when (action) {
            is RbParticipantsAction.TypeSetted -> oldState.copy(type = action.type)
            is RbParticipantsAction.SnackbarHided -> oldState.copy(changeAcceptedError = null, participantChangedError = null)
            is RbParticipantsAction.ParticipantsAdded -> oldState.copy(
                participants = action.participants,
                participantChangedInFlight = false
            )
            is RbParticipantsAction.ParticipantDeleted -> oldState.copy(
                participants = action.participants,
                participantChangedInFlight = false
            )
            is RbParticipantsAction.ParticipantsInited -> oldState.copy(
                participants = action.participants
            )
            is RbParticipantsAction.ParticipantChangedInFlight -> oldState.copy(
                participantChangedInFlight = true,
                participantChangedError = null
            )
            is RbParticipantsAction.ParticipantChangedError -> oldState.copy(
                participantChangedInFlight = false,
                participantChangedError = action.error
            )
        }

    /**
     * add copies the receiver and appends items, returning a new list. The receiver list is left
     * unchanged.
     */
    companion object {
        // region Extension
        private fun <T> List<T>.add(items: Collection<T>): List<T> = toMutableList().apply { addAll(items) }
        /**
         * remove works on a copy and drops only the first element equal to item. If no element
         * matches, the copy is returned unchanged.
         */
        private fun <T> List<T>.remove(item: T): List<T> = toMutableList().apply { remove(item) }
        // endregion
    }
}
