/*
 * MVI view model for creating a group chat. act turns each intent into a stream of actions, reduce
 * folds each action into a new RbGroupChatState copy, and publishSubscription turns some actions
 * into one-off events for the screen. InitChat loads the current user as both owner and
 * administrators, and it keeps the participants already in state, using the intent's list only
 * when state has none. CreateChat runs the input inspector first and reaches the interactor only
 * when no errors are found. ChatCreationStarted sets isChatCreating, which blocks repeated
 * CreateChat intents until success or failure clears it.
 */
package ru.mivitra.rbgroupchat.ui.chigap

import io.reactivex.Observable
import ru.mivitra.rbgroupchat.domain.RbGroupChatInteractor
import ru.mivitra.rbgroupchat.domain.model.ContactsItemConverter
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbgroupchat.ui.chigap.mvi.RbGroupChatAction
import ru.mivitra.rbgroupchat.ui.chigap.mvi.RbGroupChatIntent
import ru.mivitra.rbgroupchat.ui.chigap.mvi.RbGroupChatState
import ru.mivitra.rbgroupchat.ui.chigap.mvi.RbGroupChatSubscription
import ru.mivitra.rbgroupchat.ui.chigap.mvi.RbGroupChatUserInputError
import ru.mivitra.shared.android.mvi.rx.MviViewModel
import ru.mivitra.shared.android.mvi.rx.UserInputErrorInspector
import ru.mivitra.shared.utils.rx.switchIf
import ru.mivitra.shared.utils.rx.toObservable

internal class RbGroupChatViewModel(
    private val interactor: RbGroupChatInteractor,
    private val inspector: UserInputErrorInspector<RbGroupChatState, RbGroupChatUserInputError>
) : MviViewModel<RbGroupChatIntent, RbGroupChatAction, RbGroupChatState, RbGroupChatSubscription>(RbGroupChatState()) {

    /**
     * Emits ChatCreationStarted first, so reduce raises isChatCreating before the result arrives.
     * It then emits ChatCreationSucceed with the interactor's result, or ChatCreationFailed
     * carrying the error, and the stream does not terminate with an error. Only the first owner
     * entry is sent, so an empty owner list passes null.
     */
    private fun createChat(state: RbGroupChatState): Observable<out RbGroupChatAction> {
        return interactor.createGroupChat(
            state.chatName,
            state.chatDescription,
            state.chatAvatarUri,
            state.participants,
            state.owner.firstOrNull(),
            state.administrators
        )
            .toObservable()
            .map<RbGroupChatAction>(RbGroupChatAction::ChatCreationSucceed)
            .startWith(RbGroupChatAction.ChatCreationStarted)
            .onErrorReturn(RbGroupChatAction::ChatCreationFailed)
    }

    /**
     * The inspector's result is wrapped in a UserProvidedWrongInput action. getHasErrors casts to
     * that type, so this stream must emit nothing else.
     */
    private fun checkUserInputErrors(state: RbGroupChatState): Observable<out RbGroupChatAction> {
        return inspector.inspect(state)
            .toObservable()
            .map(RbGroupChatAction::UserProvidedWrongInput)
    }

    // Keeps only contacts that are neither the owner nor already among the participants
    private fun filterParticipants(
        owner: List<ContactsItemModel>,
        oldParticipants: List<ContactsItemModel>,
        newParticipants: List<ContactsItemModel>
    ): List<ContactsItemModel> {
        // Matching is by msisdn, not by object equality, and duplicates inside newParticipants are
        // not removed. For example, owner [A], old [B] and new [A, B, C, C] give [C, C].
        return newParticipants
            .filter { (owner + oldParticipants).none { existing -> existing.msisdn == it.msisdn } }
    }

    /**
     * Current user entities become models with null status and no online, admin or owner flag, and
     * that list is used as the owner.
     */
    private fun getChatOwner() =
        interactor.getCurrentUser()
            .map(ContactsItemConverter::contactsItemListToContactsItemModelList)
            .toObservable()

    override fun act(state: RbGroupChatState, intent: RbGroupChatIntent): Observable<out RbGroupChatAction> {
        return when (intent) {
            is RbGroupChatIntent.ChangeChatName -> RbGroupChatAction
                .ChatNameChanged(intent.name)
                .toObservable()
            is RbGroupChatIntent.ChangeChatDescription -> RbGroupChatAction
                .ChatDescriptionChanged(intent.description)
                .toObservable()
            is RbGroupChatIntent.ChangeChatAvatar -> RbGroupChatAction
                .ChatAvatarChanged(intent.photoUri)
                .toObservable()
            // isChatCreating stays true from ChatCreationStarted until ChatCreationSucceed or
            // ChatCreationFailed, so a repeated create request during that time emits no action.
            RbGroupChatIntent.CreateChat -> if (state.isChatCreating) {
                Observable.empty()
            } else {
                // switchIf gets createChat(state) and a predicate that holds when the inspection
                // action carries an empty error collection.
                checkUserInputErrors(state).switchIf(createChat(state)) { act -> !getHasErrors(act) }
            }

            is RbGroupChatIntent.AddParticipants -> {
                // fromCallable runs the filtering only on subscription. When every picked contact
                // is already the owner or a participant, the empty result is dropped, no action is
                // emitted, and the state stays the same.
                Observable.fromCallable {
                    filterParticipants(state.owner, state.participants, intent.participants)
                }
                    .filter { it.isNotEmpty() }
                    .map {
                        RbGroupChatAction.ParticipantsAdded(
                            it
                        )
                    }
            }
            is RbGroupChatIntent.RemoveParticipant -> RbGroupChatAction
                .ParticipantRemoved(intent.participant)
                .toObservable()
            RbGroupChatIntent.ShowedErrorToast -> RbGroupChatAction
                .ErrorToastShowed
                .toObservable()
            is RbGroupChatIntent.ChangeFocusChatName -> RbGroupChatAction
                .FocusChatNameChanged(intent.isFocusedChatName)
                .toObservable()
            is RbGroupChatIntent.ChangeFocusChatDescription -> RbGroupChatAction
                .FocusChatDescriptionChanged(intent.isFocusedChatDescription)
                .toObservable()
            is RbGroupChatIntent.InitChat -> getChatOwner()
                .map { owner ->
                    RbGroupChatAction.ChatInited(
                        owner = owner,
                        participants = if (state.participants.isEmpty()) intent.participants else state.participants
                    )
                }

        }
    }

    /**
     * Each branch returns a copy of the old state. ParticipantRemoved uses list minus, which
     * removes only the first element equal to the given model. ChatInited sets administrators to
     * the same list as owner. Any action not matched here, such as UserProvidedWrongInput, goes to
     * the base reduce.
     */
    override fun reduce(oldState: RbGroupChatState, action: RbGroupChatAction): RbGroupChatState {
        return when (action) {
            is RbGroupChatAction.ParticipantsAdded -> oldState.copy(participants = oldState.participants + action.participants)
            is RbGroupChatAction.ParticipantRemoved -> oldState.copy(participants = oldState.participants - (action.participant))
            is RbGroupChatAction.ChatNameChanged -> oldState.copy(chatName = action.name)
            is RbGroupChatAction.ChatDescriptionChanged -> oldState.copy(chatDescription = action.description)
            // Clearing error after the toast is reported keeps the same failure from being shown
            // again on the next render.
            RbGroupChatAction.ErrorToastShowed -> oldState.copy(error = null)
            is RbGroupChatAction.FocusChatNameChanged -> oldState.copy(isFocusedChatName = action.isFocusedChatName)
            is RbGroupChatAction.FocusChatDescriptionChanged -> oldState.copy(isFocusedChatDescription = action.isFocusedChatDescription)
            is RbGroupChatAction.ChatAvatarChanged -> oldState.copy(chatAvatarUri = action.photoUri)

            // The creation flag is set and cleared only by these three actions, and only the
            // failure case stores an error.
            RbGroupChatAction.ChatCreationStarted -> oldState.copy(isChatCreating = true)
            is RbGroupChatAction.ChatCreationSucceed -> oldState.copy(isChatCreating = false)
            is RbGroupChatAction.ChatCreationFailed -> oldState.copy(isChatCreating = false, error = action.error)

            // The editing actions change only isChatEditing; unlike ChatCreationFailed,
            // ChatEditingFailed leaves the error field as it was.
            RbGroupChatAction.ChatEditingStarted -> oldState.copy(isChatEditing = true)
            is RbGroupChatAction.ChatEditingFailed -> oldState.copy(isChatEditing = false)
            is RbGroupChatAction.ChatEditingSucceed -> oldState.copy(isChatEditing = false)
            is RbGroupChatAction.ChatInited -> oldState.copy(participants = action.participants, owner = action.owner, administrators = action.owner)
            else -> super.reduce(oldState, action)
        }
    }

    /**
     * A successful creation becomes a one-off event with the new chat id, and an inspection result
     * becomes an event with its errors. All other actions use the base behaviour.
     */
    override fun publishSubscription(
        state: RbGroupChatState,
        action: RbGroupChatAction
    ): RbGroupChatSubscription? =
        when (action) {
            is RbGroupChatAction.ChatCreationSucceed -> RbGroupChatSubscription.ChatCreationSucceed(action.chatId)
            is RbGroupChatAction.UserProvidedWrongInput -> RbGroupChatSubscription.UserProvidedWrongInput(action.errors)
            else -> super.publishSubscription(state, action)
        }

    companion object {

        /**
         * Callers must pass a UserProvidedWrongInput, because the cast throws ClassCastException
         * for any other action.
         */
        fun getHasErrors(action: RbGroupChatAction) =
            (action as RbGroupChatAction.UserProvidedWrongInput)
                .errors
                .isNotEmpty()

    }
}
