/*
 * Runs the rights-transfer screen of a group chat as an MVI view model: `act` turns each intent
 * into a stream of actions, and `reduce` folds each action into a new immutable
 * `RbTransferRightsState`. Loading of administrators and owner starts at construction from the
 * MSISDN lists passed in. Adding or deleting administrators and changing the owner go through the
 * interactor, and each emits an in-flight action first, then a result action or an error action.
 * The flags and error fields in state drive progress and snackbar display.
 */
package ru.mivitra.rbtransferrights.ui.chigap

import io.reactivex.Observable
import ru.mivitra.rbtransferrights.domain.RbTransferRightsInteractor
import ru.mivitra.rbtransferrights.domain.model.RbGroupAdministrator
import ru.mivitra.rbtransferrights.ui.chigap.mvi.RbTransferRightsAction
import ru.mivitra.rbtransferrights.ui.chigap.mvi.RbTransferRightsIntent
import ru.mivitra.rbtransferrights.ui.chigap.mvi.RbTransferRightsState
import ru.mivitra.shared.android.mvi.rx.MviViewModel
import ru.mivitra.shared.utils.rx.toObservable

internal class RbTransferRightsViewModel(
    private val chatId: Long,
    private val ownerMsisdn: List<String>,
    private val administratorsMsisdn: List<String>,
    private val participantsMsisdn: List<String>,
    private val interactor: RbTransferRightsInteractor
) : MviViewModel<RbTransferRightsIntent, RbTransferRightsAction, RbTransferRightsState, Nothing>(
    RbTransferRightsState()
) {

    companion object {
        /**
         * Returns a new list with `items` appended and leaves the receiver as it was; for example,
         * [A] with [B] gives [A, B].
         */
        private fun <T> List<T>.add(items: Collection<T>) = toMutableList().also {
            it.addAll(items)
        }

        /**
         * Returns a copy without the first element equal to `item`; if there is no such element,
         * the copy equals the receiver.
         */
        private fun <T> List<T>.remove(item: T) = toMutableList().also {
            it.remove(item)
        }
    }

    /**
     * Posted at construction so the screen gets its data without a call from the view.
     */
    init {
        postIntent(RbTransferRightsIntent.InitAdministrators)
        postIntent(RbTransferRightsIntent.InitOwner)
    }

    /**
     * The add and delete calls receive the current `state.administrators` and return the full
     * resulting list, which `reduce` stores in place of the old one.
     */
    override fun act(state: RbTransferRightsState, intent: RbTransferRightsIntent): Observable<out RbTransferRightsAction> =
        when (intent) {
            is RbTransferRightsIntent.setType -> RbTransferRightsAction.TypeSetted(intent.type).toObservable()

            is RbTransferRightsIntent.AddAdministrators ->
                interactor.addAdministrators(
                    chatId,
                    state.administrators,
                    intent.administrators
                )
                    .map<RbTransferRightsAction>(RbTransferRightsAction::AdministratorsAdded)
                    .startWith(RbTransferRightsAction.AdministratorChangedInFlight)
                    .onErrorReturn(RbTransferRightsAction::AdministratorChangedError)

            is RbTransferRightsIntent.DelAdministrator ->
                interactor.delAdministrator(
                    chatId,
                    state.administrators,
                    intent.administrator
                )
                    .map<RbTransferRightsAction>(RbTransferRightsAction::AdministratorsDeleted)
                    .startWith(RbTransferRightsAction.AdministratorChangedInFlight)
                    .onErrorReturn(RbTransferRightsAction::AdministratorChangedError)

            is RbTransferRightsIntent.ChangeOwner ->
                interactor.changeOwner(
                    chatId,
                    intent.owners
                )
                    .map<RbTransferRightsAction>(RbTransferRightsAction::OwnerChanged)
                    .startWith(RbTransferRightsAction.OwnerChangedInFlight)
                    .onErrorReturn(RbTransferRightsAction::OwnerChangedError)

            // Unlike the change intents, both init streams have no in-flight action and no
            // `onErrorReturn`, so an error from the interactor reaches the stream unmapped.
            RbTransferRightsIntent.InitAdministrators -> interactor
                .getAdministrators(administratorsMsisdn)
                .map(RbTransferRightsAction::AdministratorsInited)

            RbTransferRightsIntent.InitOwner -> interactor
                .getOwner(ownerMsisdn)
                .map(RbTransferRightsAction::OwnerInited)

            // Emits a single action with no interactor call.
            RbTransferRightsIntent.HideSnackbar -> RbTransferRightsAction.SnackbarHided.toObservable()
        }

    /**
     * For `OwnerChanged`, the new owner is merged into administrators, duplicates by msisdn are
     * dropped keeping the first, and the result is sorted by display name; for example,
     * [Bob(7001), Ann(7002)] plus [Ann(7002)] becomes [Bob, Ann, Ann], then [Bob, Ann], then [Ann,
     * Bob].
     */
    override fun reduce(
        oldState: RbTransferRightsState,
        action: RbTransferRightsAction
    ): RbTransferRightsState = when (action) {
        is RbTransferRightsAction.TypeSetted -> oldState.copy(type = action.type)
        is RbTransferRightsAction.AdministratorsAdded -> oldState.copy(
            administrators = action.administrators,
            administratorChangedInFlight = false
        )
        is RbTransferRightsAction.AdministratorsDeleted -> oldState.copy(
            administrators = action.administrators,
            administratorChangedInFlight = false
        )
        // Clearing the previous error here keeps a stale error from showing while the new request
        // runs.
        RbTransferRightsAction.AdministratorChangedInFlight -> oldState.copy(
            administratorChangedInFlight = true,
            administratorChangedError = null
        )
        is RbTransferRightsAction.AdministratorChangedError -> oldState.copy(
            administratorChangedInFlight = false,
            administratorChangedError = action.error
        )
        // `ownerChanged` is reset so that only a later successful `OwnerChanged` can set it to
        // true again.
        RbTransferRightsAction.OwnerChangedInFlight -> oldState.copy(
            ownerChanged = false,
            ownerChangedInFlight = true,
            ownerChangedError = null
        )
        is RbTransferRightsAction.OwnerChangedError -> oldState.copy(
            ownerChanged = false,
            ownerChangedInFlight = false,
            ownerChangedError = action.error
        )
        is RbTransferRightsAction.OwnerChanged -> oldState.copy(
            administrators = oldState.administrators.add(action.owner).distinctBy(RbGroupAdministrator::msisdn).sortedBy(RbGroupAdministrator::displayName),
            owner = action.owner,
            ownerChangedInFlight = false,
            ownerChanged = true
        )
        is RbTransferRightsAction.AdministratorsInited -> oldState.copy(administrators = action.administrators)
        is RbTransferRightsAction.OwnerInited -> oldState.copy(owner = action.owner)
        // Clears every error field at once, whichever one the snackbar showed.
        RbTransferRightsAction.SnackbarHided -> oldState.copy(
            changeAcceptedError = null,
            ownerChangedError = null,
            administratorChangedError = null
        )
    }
}
