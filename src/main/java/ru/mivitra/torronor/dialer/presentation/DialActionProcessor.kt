/*
 * Splits incoming dial actions by type, runs each kind through its own transformer and merges the
 * results into one stream. Filter actions load matching contacts on the io scheduler and mark
 * whether the filter text is dialable; erase actions yield an empty success with calling off.
 */
package ru.mivitra.torronor.dialer.presentation

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers
import ru.mivitra.torronor.dialer.api.DialerRepository
import ru.mivitra.torronor.dialer.api.IsNumberDialable

class DialActionProcessor(
        private val repo: DialerRepository,
        private val isNumberDialable: IsNumberDialable
) {
    /**
     * switchMap drops a still-running load when a newer filter arrives, and a failed load maps to
     * Failure instead of ending the stream, so later filters still run.
     */
    private val filterContactsProcessor =
            ObservableTransformer<DialAction.FilterContactsAction, DialResult> { actions ->
                actions.switchMap { action ->
                    repo.loadContacts(action.filter)
                            .subscribeOn(Schedulers.io())
                            .toObservable()
                            .map<DialResult> { DialResult.Success(it, isValidNumber(action.filter)) }
                            .onErrorReturn { DialResult.Failure }
                }
            }

    private val eraseNumberProcessor =
            ObservableTransformer<DialAction.EraseNumberAction, DialResult> { actions ->
                actions.flatMap {
                    Observable.just<DialResult>(DialResult.Success(emptyList(), false))
                }
            }

    /**
     * publish shares one subscription to the upstream between both ofType branches.
     */
    val processor =
            ObservableTransformer<DialAction, DialResult> { actions ->
                actions.publish { actionSource ->
                    Observable.merge(
                            actionSource.ofType(DialAction.FilterContactsAction::class.java).compose(filterContactsProcessor),
                            actionSource.ofType(DialAction.EraseNumberAction::class.java).compose(eraseNumberProcessor)
                    )
                }
            }

    private fun isValidNumber(number: String) = isNumberDialable(number)
}
