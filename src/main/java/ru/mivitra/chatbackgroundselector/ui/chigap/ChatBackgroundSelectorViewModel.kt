/*
 * Loads the list of chat backgrounds for one profile scope, lets the user pick one and saves that
 * pick, all through an intent, action and state cycle. act turns each intent into a stream of
 * actions from the interactor, and reduce folds each action into a new copy of the state.
 * publishSubscription turns the outcome of a save into one-off events for the view. A save runs
 * only once loading has finished and no other save is running.
 */
package ru.mivitra.chatbackgroundselector.ui.chigap

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.chatbackgroundselector.domain.ChatBackgroundSelectorInteractor
import ru.mivitra.chatbackgroundselector.ui.chigap.mvi.ChatBackgroundSelectorAction
import ru.mivitra.chatbackgroundselector.ui.chigap.mvi.ChatBackgroundSelectorAction.*
import ru.mivitra.chatbackgroundselector.ui.chigap.mvi.ChatBackgroundSelectorIntent
import ru.mivitra.chatbackgroundselector.ui.chigap.mvi.ChatBackgroundSelectorIntent.*
import ru.mivitra.chatbackgroundselector.ui.chigap.mvi.ChatBackgroundSelectorState
import ru.mivitra.chatbackgroundselector.ui.chigap.mvi.ChatBackgroundSelectorSubscription
import ru.mivitra.shared.android.mvi.rx.MviViewModel
import ru.mivitra.shared.utils.rx.toObservable

/**
 * Starts from a default ChatBackgroundSelectorState; the scope passed in is used for every
 * interactor call.
 */
internal class ChatBackgroundSelectorViewModel(
    private val interactor: ChatBackgroundSelectorInteractor,
    private val scope: ProfileScope
) : MviViewModel<
        ChatBackgroundSelectorIntent,
        ChatBackgroundSelectorAction,
        ChatBackgroundSelectorState,
        ChatBackgroundSelectorSubscription>(ChatBackgroundSelectorState()) {

    override fun act(
        state: ChatBackgroundSelectorState,
        intent: ChatBackgroundSelectorIntent
    ): Observable<out ChatBackgroundSelectorAction> {
        return when (intent) {
            LoadChatBackgrounds -> {
                // Emits Started first, then Succeed; an error becomes a Failed action instead of
                // terminating this observable. The request and the settings read run off the main
                // thread.
                interactor.getDetailedBackgrounds(scope)
                    .subscribeOn(Schedulers.io())
                    .toObservable()
                    .map<ChatBackgroundSelectorAction>(::BackgroundsLoadingSucceed)
                    .startWith(BackgroundsLoadingStarted)
                    .onErrorReturn(::BackgroundsLoadingFailed)
            }
            is SelectBackground -> {
                // Selecting only changes the state held here; nothing is stored until
                // SaveBackgroundSelection arrives.
                BackgroundSelected(intent.selectedBackground)
                    .toObservable()
            }
            SaveBackgroundSelection -> {
                // While a load or a save is in progress, a save intent emits nothing, so repeated
                // taps cannot start overlapping writes.
                if (!state.isLoading && !state.isSaving) {
                    // Stores the background held in state when the intent is handled; Succeed is
                    // emitted only after the write completes, and an error becomes a Failed
                    // action.
                    interactor.setChatBackgroundSelected(scope, state.currentBackground)
                        .subscribeOn(Schedulers.io())
                        .andThen(
                            SavingBackgroundSelectionSucceed.toObservable<ChatBackgroundSelectorAction>()
                        )
                        .startWith(SavingBackgroundSelectionStarted)
                        .onErrorReturn(::SavingBackgroundSelectionFailed)
                } else {
                    Observable.empty()
                }
            }
        }
    }

    override fun reduce(
        oldState: ChatBackgroundSelectorState,
        action: ChatBackgroundSelectorAction
    ): ChatBackgroundSelectorState {
        return when (action) {
            BackgroundsLoadingStarted -> {
                oldState.copy(isLoading = true, error = null)
            }
            is BackgroundsLoadingSucceed -> {
                // A pick made while the list was still loading wins over the stored one: if the
                // user chose "b" before the load returned "a", the state keeps "b". The stored
                // value is used only when nothing is chosen yet.
                val currentBackground = if (oldState.currentBackground.isBlank()) {
                    action.payload.currentBackground
                } else {
                    oldState.currentBackground
                }
                oldState.copy(
                    isLoading = false,
                    payload = action.payload.backgrounds,
                    currentBackground = currentBackground
                )
            }
            is BackgroundsLoadingFailed -> {
                // The previous list and selection stay in place; only the error and the loading
                // flag change.
                oldState.copy(isLoading = false, error = action.error)
            }
            is BackgroundSelected -> {
                oldState.copy(currentBackground = action.background)
            }
            SavingBackgroundSelectionStarted -> {
                oldState.copy(isSaving = true)
            }
            SavingBackgroundSelectionSucceed -> {
                oldState.copy(isSaving = false)
            }
            is SavingBackgroundSelectionFailed -> {
                // The error is not kept in state; the view gets it through publishSubscription
                // instead.
                oldState.copy(isSaving = false)
            }
        }
    }

    override fun publishSubscription(
        state: ChatBackgroundSelectorState,
        action: ChatBackgroundSelectorAction
    ): ChatBackgroundSelectorSubscription? {
        // Only save outcomes become events; every other action is passed to the base class.
        return if (action == SavingBackgroundSelectionSucceed) {
            ChatBackgroundSelectorSubscription.SavingBackgroundSelectionSucceed
        } else if (action is SavingBackgroundSelectionFailed) {
            ChatBackgroundSelectorSubscription.SavingBackgroundSelectionFailed(action.error)
        } else {
            super.publishSubscription(state, action)
        }
    }
}
