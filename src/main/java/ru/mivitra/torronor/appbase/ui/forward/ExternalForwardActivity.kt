/*
 * Forwards the content carried by the launching intent to a chat, several chats or a contact
 * chosen in the list screens. The navigator callbacks pass each selection to
 * ExternalForwardViewModel, which is created with that intent. The view model publishes
 * ExternalForwardViewState values through states. render turns each state into a toast, a
 * confirmation dialog, the progress overlay or navigation to the main screen. Confirming a dialog
 * calls back into the view model, which decides the next state.
 */
package ru.mivitra.torronor.appbase.ui.forward

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import java.util.ArrayList
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.android.chat.stickerpack.api.StickersDataSource
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.chatslist.presentation.ChatsListFragment
import ru.mivitra.chatslist.presentation.navigation.ChatsListNavigator
import ru.mivitra.contactlist.api.navigation.ContactsListNavigator
import ru.mivitra.torronor.appbase.common.showLongToast
import ru.mivitra.torronor.appbase.navigation.Destination.MainWithListShareIntent
import ru.mivitra.torronor.appbase.navigation.Destination.MainWithShareIntent
import ru.mivitra.torronor.appbase.viewmodel.forward.ExternalForwardViewModel
import ru.mivitra.torronor.appbase.viewmodel.forward.ExternalForwardViewState
import ru.mivitra.torronor.appbase.viewmodel.forward.ExternalForwardViewState.ConfirmChatListState
import ru.mivitra.torronor.appbase.viewmodel.forward.ExternalForwardViewState.ConfirmChatState
import ru.mivitra.torronor.appbase.viewmodel.forward.ExternalForwardViewState.ConfirmContactState
import ru.mivitra.torronor.appbase.viewmodel.forward.ExternalForwardViewState.ErrorState
import ru.mivitra.torronor.appbase.viewmodel.forward.ExternalForwardViewState.LengthyProcessInProgress
import ru.mivitra.torronor.appbase.viewmodel.forward.ExternalForwardViewState.SharedListState
import ru.mivitra.torronor.appbase.viewmodel.forward.ExternalForwardViewState.SharedState
import ru.mivitra.torronor.core.dto.contact.ContactId
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType
import timber.log.Timber

class ExternalForwardActivity : ForwardActivity(), ChatsListNavigator, ContactsListNavigator {
    /**
     * NONE skips locking, since the view model is only reached from activity callbacks. The
     * activity's intent is passed as the view-model parameter.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ExternalForwardViewModel> { parametersOf(intent) }
    }
    /**
     * Looked up in Koin's root scope, not in a scope tied to this activity.
     */
    private val stickersDataSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get<StickersDataSource>()
    }

    override fun openSearchScreen() {
        // do nothing
    }

    /**
     * Selecting a contact makes it the forward target instead of opening a profile.
     */
    override fun openContactProfileScreen(contactId: ContactId) {
        Timber.tag("TAG_FORWARD")
            .i("activity (external forward) -> open contact profile screen (contactId = $contactId)")
        viewModel.onSelectedContact(contactId)
    }

    /**
     * Only logged; chat details play no part in forwarding.
     */
    override fun openChatDetailsScreen(chatId: Long) {
        Timber.tag("TAG_FORWARD")
            .i("activity (external forward) -> open chat details screen (chatId = $chatId)")
    }

    /**
     * Tapping a chat makes it the single target, and the view model decides what follows.
     */
    override fun openChatScreen(chatId: Long) {
        Timber.tag("TAG_FORWARD")
            .i("activity (external forward) -> open chat screen (chatId = $chatId)")
        viewModel.onSelectedChat(chatId)
    }

    /**
     * A multi-chat selection is handed to the view model as one list.
     */
    override fun sendListShare(chatList: ArrayList<ChatInfoDto>) {
        Timber.tag("TAG_FORWARD")
            .i("activity (external forward) -> send to list share (chatId = $chatList)")
        viewModel.onSendToChatList(chatList)
    }

    override fun sendListShareMultiple(chatList: ArrayList<ChatInfoDto>) {
        // do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("TAG_FORWARD").i("activity (external forward) -> on create")
        // Observation starts here, so states emitted while the activity lives are rendered.
        initReducer()
    }

    private fun initReducer() {
        viewModel.states.apply {
            // The guard keeps a second observer from being attached, which would render each state
            // twice. Observation is bound to this activity's lifecycle.
            if (!hasObservers()) {
                // The observer ignores its argument and rereads the current value of states.
                observe(this@ExternalForwardActivity, Observer { render(viewModel.states.value) })
            }
        }
    }

    private fun render(state: ExternalForwardViewState?) {
        Timber.tag("TAG_FORWARD").i("render (external forward) -> ${state?.javaClass?.simpleName}")

        // Every state type has a branch. A null value, when no state has been posted yet, renders
        // nothing.
        when (state) {
            is ErrorState -> renderErrorState(state)
            is SharedState -> renderSharedState(state)
            is SharedListState -> renderSharedListState(state)
            is ConfirmChatState -> renderConfirmChatState(state)
            is ConfirmChatListState -> renderConfirmChatListState(state)
            is ConfirmContactState -> renderConfirmContactState(state)
            is LengthyProcessInProgress -> renderLengthyProcessInProgressState(state)
            null -> Unit
        }
    }

    private fun renderErrorState(state: ErrorState) {
        // resIdText is a string resource id shown as a long toast.
        showLongToast(state.resIdText)
    }

    private fun renderSharedState(state: SharedState) {
        // Opens the main screen with the chosen chat id and the original intent, so the content is
        // sent there.
        navigator.navigate(MainWithShareIntent(true, state.chatId, state.intent))
    }

    private fun renderSharedListState(state: SharedListState) {
        // Same as the single-chat case, but with the whole list of chosen chats.
        navigator.navigate(MainWithListShareIntent(true, state.chatList, state.intent))
    }

    private fun renderConfirmChatState(state: ConfirmChatState) {
        // The sticker data source is passed only for sticker content, and null for other types.
        // The first lambda runs on confirmation and the second on refusal.
        binding.dialog.create(
            false,
            if (state.type == MessageContentType.STICKER) stickersDataSource else null,
            state.uri,
            state.type,
            {
                viewModel.onConfirmedChat(state.chatId)
            },
            {
                Timber.tag("TAG_FORWARD").d("callback NO")
                // Declining a single chat hides the ready button if it is shown. The check avoids
                // writing false again.
                if (ChatsListFragment.isShowReadyButton.value == true) {
                    ChatsListFragment.isShowReadyButton.value = false
                }
            }
        )
    }

    private fun renderConfirmChatListState(state: ConfirmChatListState) {
        // Unlike the single-chat dialog, this one always gets the sticker data source.
        binding.dialog.create(
            false,
            stickersDataSource,
            state.uri,
            state.type,
            {
                viewModel.onConfirmedChatList(state.chatList)
            },
            {
                Timber.tag("TAG_FORWARD").d("callback NO")
                // Declining a list choice shows the ready button, the opposite of the single-chat
                // case.
                ChatsListFragment.isShowReadyButton.value = true
            }
        )
    }

    private fun renderConfirmContactState(state: ConfirmContactState) {
        // Only a confirm callback is passed here, so declining adds no action of its own.
        binding.dialog.create(false, stickersDataSource, state.uri, state.type, {
            viewModel.onConfirmedContact(state.contactId)
        })
    }

    private fun renderLengthyProcessInProgressState(state: LengthyProcessInProgress) {
        // GONE takes progressScreen out of the layout instead of only making it invisible.
        binding.progressScreen.visibility = if (state.isInProgress) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
