/*
 * Drives a group chat profile screen as an MVI view model. act turns each intent into a stream of
 * actions, calling the interactor for loading, saving, membership and rights work. reduce folds
 * each action into a new RbGroupState, and publishSubscription turns some actions into one-off
 * subscriptions. While editing, detailedGroup's chatTitle, chatDescription and avatarUri hold the
 * user's unsaved values, and detailedGroup.groupChat keeps the stored ones. Accepting writes the
 * changed fields through the interactor and copies them into groupChat; cancelling or a failed
 * accept copies groupChat back over the edits.
 */
package ru.mivitra.rbgroupchatprofile.ui.chigap.group

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.rbgroupchatprofile.domain.RbGroupProfileInteractor
import ru.mivitra.rbgroupchatprofile.domain.RbGroupProfileInteractor.Companion.toGroupParticipant
import ru.mivitra.rbgroupchatprofile.domain.model.RbDetailedGroup
import ru.mivitra.rbgroupchatprofile.ui.chigap.mvi.RbGroupAction
import ru.mivitra.rbgroupchatprofile.ui.chigap.mvi.RbGroupIntent
import ru.mivitra.rbgroupchatprofile.ui.chigap.mvi.RbGroupState
import ru.mivitra.shared.android.mvi.rx.MviViewModel
import ru.mivitra.shared.utils.common.normalizeMsisdn
import ru.mivitra.shared.utils.rx.filterItemsNotNull
import ru.mivitra.shared.utils.rx.mapItems
import ru.mivitra.shared.utils.rx.toObservable

/**
 * The scope selects the group being shown: it is passed whole to getDetailedGroup, and its id is
 * passed to leaveGroup. The state starts as a default RbGroupState until the first load arrives.
 */
class RbGroupProfileViewModel(
    private val scope: ProfileScope,
    private val interactor: RbGroupProfileInteractor
) : MviViewModel<RbGroupIntent, RbGroupAction, RbGroupState, RbGroupSubscription>(RbGroupState()) {

    private var monitorChatChangesDisposables: Disposable? = null

    /**
     * Reads the current state to build its result, so every value taken from state reflects the
     * state at the moment the intent is handled. Intents that only change the screen map to a
     * single action; the others run interactor calls and turn their failures into failure actions.
     */
    override fun act(state: RbGroupState, intent: RbGroupIntent): Observable<out RbGroupAction> {
        // For LoadProfileData, startWith emits GroupLoadingStarted before any result, so reduce
        // sets isLoading first. A load error becomes GroupLoadingFailed, which only clears
        // isLoading and leaves the previous group data in place.
        return when (intent) {
            is RbGroupIntent.onResume -> RbGroupAction.onResumed.toObservable()
            is RbGroupIntent.onPause -> RbGroupAction.onPaused.toObservable()
            is RbGroupIntent.LoadProfileData -> interactor
                .getDetailedGroup(scope)
                .asFlowSource(RbGroupIntent.LoadProfileData::class)
                .map<RbGroupAction> { RbGroupAction.GroupLoadingSucceed(it) }
                .startWith(RbGroupAction.GroupLoadingStarted)
                .onErrorReturn { RbGroupAction.GroupLoadingFailed(it) }
            is RbGroupIntent.GroupNameChange -> RbGroupAction.GroupNameChanged(intent.name).toObservable()
            is RbGroupIntent.GroupDescriptionChange -> RbGroupAction.GroupDescriptionChanged(intent.description).toObservable()
            is RbGroupIntent.EditGroup -> RbGroupAction.GroupEditing.toObservable()
            is RbGroupIntent.AcceptGroup -> {
                // isNullOrBlank rejects null, empty and whitespace-only titles, for example "   ".
                // In that case nothing is saved, and the action only makes reduce raise the
                // blank-name toast flag and drop the name hint and edit flags.
                if (state.detailedGroup.chatTitle.isNullOrBlank()) {
                    RbGroupAction.GroupNameBlankChanged.toObservable()
                } else {
                    // chatInfo is the stored chat, so the name step compares the edited title
                    // against the saved one. namedChatInfo carries the edited title, so the
                    // description step sees the chat as the name step left it.
                    val chatInfo = state.detailedGroup.groupChat
                    // The blank check above has already ruled out a null title, so orEmpty here
                    // only satisfies the nullable type and never replaces a real title.
                    val namedChatInfo = chatInfo.copy(chatTitle = state.detailedGroup.chatTitle.orEmpty())

                    // The steps run one after another: name, then description, then avatar, each
                    // given the chat as the steps before it stored it. The first failure skips the
                    // remaining steps and becomes AcceptGroupFailed.
                    // GroupAccepted is emitted only after all three complete.
                    Completable.complete()
                        .andThen(acceptGroupName(chatInfo, state.detailedGroup))
                        .andThen(acceptGroupDescription(namedChatInfo, state.detailedGroup))
                        .andThen(acceptGroupAvatar(namedChatInfo.copy(chatDescription = state.detailedGroup.chatDescription), state.detailedGroup, state.avatarChanged))
                        .andThen(
                            RbGroupAction.GroupAccepted(state.detailedGroup).toObservable<RbGroupAction>()
                        )
                        .onErrorReturn { error -> RbGroupAction.AcceptGroupFailed(error) }
                }
            }
            is RbGroupIntent.CancelGroup -> {
                // The reload is posted as a separate intent, so its result arrives as its own
                // actions. GroupCanceled is emitted straight away, so reduce restores the stored
                // values and clears isEditing. A later GroupLoadingSucceed then takes the title,
                // description and avatar from the freshly loaded chat.
                postIntent(RbGroupIntent.LoadProfileData)
                RbGroupAction.GroupCanceled.toObservable()
            }
            is RbGroupIntent.RequestGroupNameChange ->
                RbGroupAction.GroupNameChangeRequested.toObservable()
            is RbGroupIntent.ShowedGroupNameBlankToast ->
                RbGroupAction.GroupNameBlankToastShowed.toObservable()
            is RbGroupIntent.ShowedGroupNameFailedToast ->
                RbGroupAction.GroupNameFailedToastShowed.toObservable()
            is RbGroupIntent.FocusGroupNameInput ->
                RbGroupAction.GroupNameInputFocused(intent.isGroupNameFocused).toObservable()
            is RbGroupIntent.FocusGroupDescriptionInput ->
                RbGroupAction.GroupDescriptionInputFocused(intent.isFocusedChatDescription)
                    .toObservable()
            is RbGroupIntent.ChangeGroupAvatar ->
                RbGroupAction.GroupAvatarChanged(intent.imageUrl).toObservable()

            is RbGroupIntent.AddUsersToGroup -> Single.just(intent.participants)
                .mapItems { it.msisdn }
                .filterItemsNotNull()
                .flatMap { participantsMsisdn ->
                    interactor.addGroupParticipants(
                        chatInfo = state.detailedGroup.groupChat,
                        newParticipantsMsisdns = participantsMsisdn,
                        loadRecentMessages = intent.loadRecentMessages
                    )
                }
                .map { administratorsMsisdn ->
                    intent.participants.map {
                        // Every participant in the intent is converted here, including any whose
                        // msisdn was null and so was never sent to addGroupParticipants. The list
                        // that addGroupParticipants returned is handed to each conversion.
                        it.toGroupParticipant(administratorsMsisdn)
                    }
                }
                .flatMapObservable<RbGroupAction> { groupParticipants ->
                    RbGroupAction.UsersAddedToGroup(groupParticipants).toObservable()
                }
                .onErrorReturn { error -> RbGroupAction.UsersAddedToGroupFailed(error) }
            is RbGroupIntent.KickUserFromGroup -> interactor
                .kickGroupParticipant(state.detailedGroup.groupChat, intent.participant)
                .andThen(RbGroupAction.UserKickedFromGroup(intent.participant).toObservable<RbGroupAction>())
                .onErrorReturn { error -> RbGroupAction.UserKickedFromGroupFailed(error) }
            // scope.id identifies the group to leave. The resulting GroupLeft action sets
            // isGroupLeft in state, and publishSubscription also turns it into a GroupLeft
            // subscription.
            RbGroupIntent.LeaveGroup -> interactor
                .leaveGroup(scope.id)
                .andThen(RbGroupAction.GroupLeft.toObservable())
            // Clears changeUserError and also resets rightsProvided to null, so an earlier rights
            // answer is forgotten and has to be checked again.
            RbGroupIntent.HideError -> RbGroupAction.ErrorHided.toObservable()
            // Collects the msisdns of the participants marked as owners and normalizes them before
            // the interactor compares them against the current user. With no owners the list is
            // empty and is still passed on.
            RbGroupIntent.CheckRights -> state.detailedGroup.participants
                .filter { it.isOwner }
                .map { it.msisdn.normalizeMsisdn() }
                .run {
                    // A failed check becomes RightsProvidedFailed, which reduce records as
                    // rightsProvided = false, the same as a negative answer.
                    interactor.isCurrentUserOwner(this)
                        .toObservable()
                        .map<RbGroupAction> { RbGroupAction.RightsProvided(it) }
                        .onErrorReturn { RbGroupAction.RightsProvidedFailed(it) }
                }
            is RbGroupIntent.ChangeOwner -> interactor.changeOwner(state.detailedGroup.groupChat.chatId, intent.owners)
                .map<RbGroupAction> { RbGroupAction.OwnerChanged(it) }
            is RbGroupIntent.SearchParticipantsIntentMode -> RbGroupAction.SearchParticipantsMode(intent.isModeActive).toObservable()
        }
    }

    /**
     * Builds each new state only through copy, so the old state object is never changed. Actions
     * that need no state change, such as onResumed or OwnerChanged, return oldState itself.
     */
    override fun reduce(oldState: RbGroupState, action: RbGroupAction): RbGroupState {
        // Invariant: the editable chatTitle, chatDescription and avatarUri live directly on
        // detailedGroup, and groupChat holds what is stored. GroupAccepted writes the edits into
        // groupChat and resets avatarChanged. GroupCanceled and AcceptGroupFailed copy groupChat
        // back over the edits and reset avatarChanged; AcceptGroupFailed also records the error.
        return when (action) {
            is RbGroupAction.onResumed -> oldState
            is RbGroupAction.onPaused -> oldState
            is RbGroupAction.GroupLoadingStarted -> oldState.copy(isLoading = true)
            is RbGroupAction.GroupLoadingSucceed -> oldState.copy(
                isLoading = false,
                detailedGroup = action.detailedGroup.copy(
                    avatarUri = if (oldState.isEditing) {
                        // While editing, a reload keeps the user's unsaved values. For example,
                        // with title "A" typed over a stored "B", a reload leaves chatTitle "A",
                        // while the newly loaded groupChat still says "B".
                        oldState.detailedGroup.avatarUri
                    } else {
                        action.detailedGroup.groupChat.avatarUri
                    },
                    chatTitle = if (oldState.isEditing) {
                        oldState.detailedGroup.chatTitle
                    } else {
                        // When not editing, the editable copies are reset from the loaded
                        // groupChat, so remote changes show up at once.
                        action.detailedGroup.groupChat.chatTitle
                    },
                    chatDescription = if (oldState.isEditing) {
                        oldState.detailedGroup.chatDescription
                    } else {
                        action.detailedGroup.groupChat.chatDescription
                    }
                )
            )
            is RbGroupAction.GroupLoadingFailed -> oldState.copy(isLoading = false)
            is RbGroupAction.GroupNameBlankChanged -> oldState.copy(
                isVisibleGroupNameHint = false,
                isEditedGroupName = false,
                isShowedGroupNameBlankToast = true
            )
            is RbGroupAction.GroupNameBlankToastShowed -> oldState.copy(isShowedGroupNameBlankToast = false)
            is RbGroupAction.GroupNameChanged -> oldState.copy(
                detailedGroup = oldState.detailedGroup.copy(chatTitle = action.name)
            )
            is RbGroupAction.GroupDescriptionChanged -> oldState.copy(
                detailedGroup = oldState.detailedGroup.copy(chatDescription = action.description)
            )
            is RbGroupAction.GroupEditing -> oldState.copy(isEditing = true)
            is RbGroupAction.GroupAccepted -> oldState.copy(
                isEditing = false,
                detailedGroup = oldState.detailedGroup.copy(
                    groupChat = oldState.detailedGroup.groupChat.copy(
                        chatTitle = action.detailedGroup.chatTitle.orEmpty(),
                        chatDescription = action.detailedGroup.chatDescription,
                        avatarUri = action.detailedGroup.avatarUri
                    )
                ),
                avatarChanged = false
            )
            is RbGroupAction.GroupCanceled -> oldState.copy(
                isEditing = false,
                detailedGroup = oldState.detailedGroup.copy(
                    avatarUri = oldState.detailedGroup.groupChat.avatarUri,
                    chatTitle = oldState.detailedGroup.groupChat.chatTitle,
                    chatDescription = oldState.detailedGroup.groupChat.chatDescription
                ),
                avatarChanged = false
            )
            is RbGroupAction.AcceptGroupFailed -> oldState.copy(
                acceptGroupError = action.error,
                isEditing = false,
                detailedGroup = oldState.detailedGroup.copy(
                    avatarUri = oldState.detailedGroup.groupChat.avatarUri,
                    chatTitle = oldState.detailedGroup.groupChat.chatTitle,
                    chatDescription = oldState.detailedGroup.groupChat.chatDescription
                ),
                avatarChanged = false
            )
            is RbGroupAction.GroupNameFailedToastShowed -> oldState.copy(changeNameError = null)
            is RbGroupAction.GroupNameChangeRequested -> oldState.copy(
                isEditedGroupName = true,
                changeNameError = null
            )
            is RbGroupAction.GroupNameInputFocused -> oldState.copy(
                isVisibleGroupNameHint = action.isFocusedGroupName,
                isEditedGroupName = action.isFocusedGroupName
            )
            is RbGroupAction.GroupDescriptionInputFocused -> oldState.copy(
                isVisibleGroupDescriptionHint = action.isFocusedGroupDescription,
                isEditedGroupDescription = action.isFocusedGroupDescription
            )
            is RbGroupAction.GroupAvatarChanged -> oldState.copy(
                detailedGroup = oldState.detailedGroup.copy(
                    avatarUri = action.avatar
                ),
                avatarChanged = true
            )
            is RbGroupAction.UsersAddedToGroup -> oldState.copy(
                detailedGroup = oldState.detailedGroup.copy(
                    participants = oldState.detailedGroup.participants.add(action.users).distinctBy { it.msisdn }
                )
            )
            is RbGroupAction.UsersAddedToGroupFailed -> oldState.copy(
                changeUserError = action.error
            )
            is RbGroupAction.UserKickedFromGroup -> oldState.copy(
                detailedGroup = oldState.detailedGroup.copy(
                    participants = oldState.detailedGroup.participants.remove(action.user)
                )
            )
            is RbGroupAction.UserKickedFromGroupFailed -> oldState.copy(
                changeUserError = action.error
            )
            is RbGroupAction.GroupLeft -> oldState.copy(
                detailedGroup = oldState.detailedGroup.copy(
                    isGroupLeft = true
                )
            )
            is RbGroupAction.ErrorHided -> oldState.copy(changeUserError = null, rightsProvided = null)
            is RbGroupAction.RightsProvided -> oldState.copy(rightsProvided = action.provided)
            is RbGroupAction.RightsProvidedFailed -> oldState.copy(rightsProvided = false)
            is RbGroupAction.OwnerChanged -> oldState
            is RbGroupAction.SearchParticipantsMode -> oldState.copy(
                isLoading = false,
                searchParticipantMode = action.isModeActive
            )
        }
    }

    /**
     * Leaving the group here and loading a group already marked as left both produce the same
     * GroupLeft subscription. Every other action is passed on to the base class.
     */
    override fun publishSubscription(state: RbGroupState, action: RbGroupAction): RbGroupSubscription? = when (action) {
        is RbGroupAction.GroupLoadingSucceed -> {
            if (action.detailedGroup.isGroupLeft) {
                RbGroupSubscription.GroupLeft
            } else {
                super.publishSubscription(state, action)
            }
        }
        RbGroupAction.GroupLeft -> RbGroupSubscription.GroupLeft
        else -> super.publishSubscription(state, action)
    }

    /**
     * Calls the interactor only when the edited title differs from the stored one. For example,
     * stored "Team" and edited "Team" completes at once with no call, while stored "Team" and
     * edited "Team 2" saves "Team 2".
     */
    private fun acceptGroupName(chatInfo: ChatInfo, detailedGroup: RbDetailedGroup): Completable {
        return if (chatInfo.chatTitle != detailedGroup.chatTitle) {
            interactor.acceptGroupName(
                chatInfo = chatInfo,
                name = detailedGroup.chatTitle.orEmpty()
            )
        } else {
            Completable.complete()
        }
    }

    /**
     * The comparison is on the raw nullable values, but the saved value goes through orEmpty. For
     * example, a stored null and an edited "" count as different, so the call is made and sends
     * "".
     */
    private fun acceptGroupDescription(chatInfo: ChatInfo, detailedGroup: RbDetailedGroup): Completable {
        return if (chatInfo.chatDescription != detailedGroup.chatDescription) {
            interactor.acceptGroupDescription(
                chatInfo = chatInfo,
                description = detailedGroup.chatDescription.orEmpty()
            )
        } else {
            Completable.complete()
        }
    }

    /**
     * Unlike name and description, the avatar step depends on the avatarChanged flag, not a
     * comparison. The flag is set by every GroupAvatarChanged, so picking the same image again
     * still uploads detailedGroup.avatarUri.
     */
    private fun acceptGroupAvatar(
        chatInfo: ChatInfo,
        detailedGroup: RbDetailedGroup,
        avatarChanged: Boolean
    ):
            Completable {
        return if (avatarChanged) {
            interactor.acceptGroupAvatar(
                chatInfo = chatInfo,
                photoUri = detailedGroup.avatarUri
            )
        } else {
            Completable.complete()
        }
    }

    @Synchronized
    private fun startObserveChatChanges() {
        if (monitorChatChangesDisposables == null) {
            monitorChatChangesDisposables = interactor
                .observeGroupChat(scope.id)
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onNext = {
                        postIntent(RbGroupIntent.LoadProfileData)
                    },
                    onError = {}
                )
        }
    }

    @Synchronized
    private fun stopObserveChatChanges() {
        monitorChatChangesDisposables?.dispose()
    }

    companion object {
        /**
         * Returns a new list with the items appended and leaves the receiver unchanged. In reduce
         * the result then goes through distinctBy msisdn, which keeps the first entry per msisdn,
         * so an existing participant wins over a newly added duplicate.
         */
        private fun <T> List<T>.add(items: Collection<T>): List<T> = toMutableList()
            .apply {
                addAll(items)
            }

        /**
         * Returns a copy without the first element equal to item. If no element matches, the copy
         * has the same contents as the original list.
         */
        private fun <T> List<T>.remove(item: T): List<T> = toMutableList()
            .apply {
                remove(item)
            }
    }
}
