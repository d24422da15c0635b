package ru.mivitra.shared.android.mvi.rx

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * Each posted intent is turned by [act] into a stream of actions; each action, in the order they
 * arrive, gives the next state through [reduce] and may give a one-off subscription through
 * [publishSubscription].
 */
abstract class MviViewModel<Intent, Action, State, Subscription>(initialState: State) : ViewModel() {

    private val intents = PublishSubject.create<Intent>().toSerialized()
    private val states = BehaviorSubject.createDefault(initialState)
    private val subscriptions = PublishSubject.create<Subscription>().toSerialized()

    private val disposable: Disposable = intents
        .flatMap<Action> { intent -> act(states.value!!, intent) }
        .subscribe(::onAction) { Timber.e(it) }

    /** The current state, then each new one. */
    val state: Observable<State> get() = states.hide()

    /** One-off events for the view, published while it listens. */
    val subscription: Observable<Subscription> get() = subscriptions.hide()

    fun postIntent(intent: Intent) = intents.onNext(intent!!)

    protected open fun act(state: State, intent: Intent): Observable<out Action> = Observable.empty()

    protected open fun reduce(oldState: State, action: Action): State = oldState

    protected open fun publishSubscription(state: State, action: Action): Subscription? = null

    /** Ends this stream when the next intent of [intentClass] arrives, which starts its own. */
    protected fun <T> Observable<T>.asFlowSource(intentClass: KClass<*>): Observable<T> =
        takeUntil(intents.filter { intentClass.isInstance(it) })

    private fun onAction(action: Action) {
        val newState = reduce(states.value!!, action)
        states.onNext(newState!!)
        publishSubscription(newState, action)?.let(subscriptions::onNext)
    }

    override fun onCleared() {
        disposable.dispose()
    }
}
