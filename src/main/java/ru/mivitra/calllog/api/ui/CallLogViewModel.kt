/*
 * Runs the call log screen as a one-way loop: view intents go into a subject, become actions, the
 * processor turns them into results, and a reducer folds those results into view states. The state
 * stream is built once, when the ViewModel is created. It caches the latest state, so a view that
 * subscribes again gets the current state straight away.
 */
package ru.mivitra.calllog.api.ui

import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

import ru.mivitra.calllog.api.CallLogAdapterFactory
import ru.mivitra.calllog.api.mvi.MviViewModel
import ru.mivitra.calllog.api.presentation.CallLogAction
import ru.mivitra.calllog.api.presentation.CallLogActionProcessor
import ru.mivitra.calllog.api.presentation.CallLogIntent
import ru.mivitra.calllog.api.presentation.CallLogResult
import ru.mivitra.calllog.api.presentation.CallLogViewState
import ru.mivitra.calllog.api.presentation.CallLogViewState.Failure
import ru.mivitra.calllog.api.presentation.CallLogViewState.Idle
import ru.mivitra.calllog.api.presentation.CallLogViewState.LoadSuccess
import ru.mivitra.calllog.api.presentation.CallLogViewState.Loading
import ru.mivitra.calllog.api.presentation.CallLogViewState.NeedRefreshLog
import ru.mivitra.calllog.api.presentation.Tabs

class CallLogViewModel(
    private val actionProcessor: CallLogActionProcessor,
    val callLogAdapterFactory: CallLogAdapterFactory,
) : ViewModel(), MviViewModel<CallLogIntent, CallLogViewState> {

    private val intentsSubject: PublishSubject<CallLogIntent> = PublishSubject.create()

    // Shares the upstream and merges initial intents with all other intents.
    private val intentFilter: ObservableTransformer<CallLogIntent, CallLogIntent> =
        ObservableTransformer {
            // Every intent goes down exactly one of the two branches, so none are dropped or
            // duplicated, and the upstream is subscribed only once.
            it.publish { shared ->
                Observable.merge(
                    shared.ofType(CallLogIntent.InitialIntent::class.java),
                    shared.filter { intent -> intent !is CallLogIntent.InitialIntent },
                )
            }
        }

    /**
     * Error, Loading and CallLogRequested keep the previous state's tab, while Success takes its
     * tabs from the result. For example, Loading after a state on tab X gives Loading(X).
     */
    private val reducer = BiFunction<CallLogViewState, CallLogResult, CallLogViewState> { previousState, result ->
        when (result) {
            is CallLogResult.Error -> Failure(previousState.tab, result.message)
            CallLogResult.Loading -> Loading(previousState.tab)
            is CallLogResult.Success -> LoadSuccess(result.tabs, result.data, result.deleteFinished)
            CallLogResult.CallLogRequested -> NeedRefreshLog(previousState.tab)
        }
    }

    /**
     * This must be declared after intentFilter and reducer, because its initializer reads them,
     * and Kotlin runs initializers in declaration order.
     */
    private val statesSubject: Observable<CallLogViewState> = createStatesSubject()

    override fun processIntents(intents: Observable<CallLogIntent>) {
        // Each call adds another source to the same subject, so the state stream carries on across
        // view re-binds.
        intents.subscribe(intentsSubject)
    }

    override fun states(): Observable<CallLogViewState> = statesSubject

    private fun createStatesSubject(): Observable<CallLogViewState> {
        // scan emits Idle first. autoConnect(0) starts the chain straight away, so intents sent
        // before anyone observes states are still reduced, and replay(1) hands the newest state to
        // each new subscriber.
        return intentsSubject.compose(intentFilter)
            .map(::actionFromIntent)
            .compose(actionProcessor.processors)
            .scan(Idle(), reducer)
            .replay(1)
            .autoConnect(0)
    }

    private fun actionFromIntent(intent: CallLogIntent): CallLogAction {
        return when (intent) {
            is CallLogIntent.InitialIntent -> CallLogAction.LoadCalls(intent.tab)
            is CallLogIntent.SelectTabIntent -> CallLogAction.LoadCalls(intent.tab)
            is CallLogIntent.RemoveCallIntent -> CallLogAction.RemoveCall(intent.callIds, intent.tab)
            is CallLogIntent.Search -> CallLogAction.LoadCalls(Tabs.ALL, intent.query)
            CallLogIntent.RequestCallLog -> CallLogAction.RequestCalls
        }
    }
}
