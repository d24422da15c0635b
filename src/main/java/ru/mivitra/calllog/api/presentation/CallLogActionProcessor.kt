/*
 * Turns call log actions into a stream of results by sending each action type down its own
 * interactor pipeline. Each pipeline runs interactor work on the io scheduler and delivers on the
 * main thread. Each emits Loading first and maps a failure to an Error that carries a string
 * resource. The public transformer subscribes to the actions once and merges the three branches
 * into one result stream.
 */
package ru.mivitra.calllog.api.presentation

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.mivitra.calllog.api.Interactor
import ru.mivitra.calllog.api.R

class CallLogActionProcessor(private val interactor: Interactor) {

    private val requestCallLogProcessor =
        ObservableTransformer<CallLogAction.RequestCalls, CallLogResult> {
            // switchMap drops an unfinished refresh when a new RequestCalls arrives, so only the
            // latest refresh reports its outcome.
            it.switchMap {
                // The refresh yields no data: completion becomes CallLogRequested, and an error
                // becomes Error instead.
                interactor.updateCallLogFromRemote()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .toSingleDefault<CallLogResult>(CallLogResult.CallLogRequested)
                    .onErrorReturn { CallLogResult.Error(R.string.call_log_loading_error) }
                    .toObservable()
                    .startWith(CallLogResult.Loading)
            }
        }

    private val loadCallLogProcessor =
        ObservableTransformer<CallLogAction.LoadCalls, CallLogResult> {
            it.switchMap { action ->
                val observable = if (action.filter.isNotBlank())
                    // A non-blank filter searches within the tab; a blank or whitespace-only
                    // filter loads the whole tab, with -1 as the second argument.
                    interactor.getFilteredEntriesAsObservable(action.tab, action.filter)
                else
                    interactor.getEntriesAsObservable(action.tab, -1)

                // Each emission becomes a Success for the requested tab; because onErrorReturn
                // ends the inner stream, an error stops updates until the next LoadCalls.
                observable
                    .map<CallLogResult> { CallLogResult.Success(it, action.tab) }
                    .onErrorReturn { CallLogResult.Error(R.string.call_log_loading_error) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .startWith(CallLogResult.Loading)
            }
        }

    private val removeEntryProcessor =
        ObservableTransformer<CallLogAction.RemoveCall, CallLogResult> {
            // The removal result becomes one Success with its third argument set to true; a newer
            // RemoveCall disposes the earlier result stream.
            it.switchMap { action ->
                interactor.removeCallListFromLog(action.callIds, action.tab)
                    .map<CallLogResult> { CallLogResult.Success(it, action.tab, true) }
                    .onErrorReturn { CallLogResult.Error(R.string.call_log_remove_call_error) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
                    .startWith(CallLogResult.Loading)
            }
        }

    /**
     * publish shares one subscription to the actions, and ofType routes each action to exactly one
     * branch by its type.
     */
    val processors = ObservableTransformer<CallLogAction, CallLogResult> { actions ->
        actions.publish { shared ->
            Observable.merge(
                shared.ofType(CallLogAction.LoadCalls::class.java).compose(loadCallLogProcessor),
                shared.ofType(CallLogAction.RequestCalls::class.java).compose(requestCallLogProcessor),
                shared.ofType(CallLogAction.RemoveCall::class.java).compose(removeEntryProcessor)
            )
        }
    }
}
