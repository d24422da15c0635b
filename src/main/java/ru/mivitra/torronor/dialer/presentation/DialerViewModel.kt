/*
 * Runs two independent reactive pipelines. The first turns screen intents into contact-filter
 * actions and folds the results from actionProcessor into DialerViewState; states() replays the
 * latest state to subscribers. The second checks which routes can dial a number.
 * checkNumberAndReact subscribes to numberTestResultRx, then pushes the number into inputSubject.
 * The inputSubject pipeline asks dialRoutesVerifier for the routes and publishes the answer back
 * into numberTestResultRx. Both pipelines are built and subscribed during construction, so they
 * are live before any view subscribes.
 */
package ru.mivitra.torronor.dialer.presentation

import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import ru.mivitra.torronor.dialer.api.DialRoutes
import ru.mivitra.torronor.dialer.api.DialRoutesVerifier
import ru.mivitra.torronor.dialer.api.IsNumberDialable
import ru.mivitra.torronor.dialer.common.MviViewModel
import ru.mivitra.torronor.lib.android.helpers.phonenumber.decorator.PhoneNumberDecorator
import ru.mivitra.torronor.lib.android.helpers.phonenumber.normalizer.NumberNormalizer

class DialerViewModel(
    private val actionProcessor: DialActionProcessor,
    private val phoneNumberDecorator: PhoneNumberDecorator,
    private val numberNormalizer: NumberNormalizer,
    private val isNumberDialable: IsNumberDialable,
    private val dialRoutesVerifier: DialRoutesVerifier
) : ViewModel(), MviViewModel<DialIntent, DialerViewState> {

    private val disposables = CompositeDisposable()
    private val initialState: DialerViewState = DialerViewState.Idle
    /**
     * A Failure keeps the previous state's contact list, so an error does not blank the shown
     * contacts, though calling is turned off.
     */
    private val reducer = BiFunction<DialerViewState, DialResult, DialerViewState> { state, result ->
        when (result) {
            is DialResult.Success -> DialerViewState.Success(result.data, result.callEnabled)
            DialResult.Failure -> DialerViewState.Failure(state.data)
        }
    }

    // Passes the first intent through, then drops any later InitialIntent
    private val intentFilter = ObservableTransformer<DialIntent, DialIntent> { intents ->
        intents.publish { shared ->
            shared.ofType(DialIntent::class.java)
                .take(1)
                .mergeWith(shared.skip(1).filter { intent -> intent !is DialIntent.InitialIntent })
        }
    }
    private val intentsSubject: PublishSubject<DialIntent> = PublishSubject.create()

    private val _states: Observable<DialerViewState>

    /**
     * The subject also receives the terminal events of the given stream. A completed or failed
     * stream therefore ends the state stream.
     */
    override fun processIntents(intents: Observable<DialIntent>) {
        intents.subscribe(intentsSubject)
    }

    override fun states(): Observable<DialerViewState> = _states

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun normalizeNumber(number: String): String = numberNormalizer.normalize(number)

    /**
     * Debounce keeps only the last intent of a burst less than 300 ms apart. scan emits Idle
     * first. autoConnect(0) connects at construction, and replay(1) hands every later subscriber
     * the newest state.
     */
    private fun produceStates(): Observable<DialerViewState> {
        return intentsSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .compose(intentFilter)
            .map(::actionFromIntent)
            .compose(actionProcessor.processor)
            .scan(initialState, reducer)
            .replay(1)
            .autoConnect(0)
    }

    internal fun actionFromIntent(intent: DialIntent): DialAction {
        return when (intent) {
            // The first intent is treated the same as empty input, so the contacts are filtered by
            // an empty string.
            DialIntent.InitialIntent -> DialAction.FilterContactsAction("")
            is DialIntent.EditInputIntent -> DialAction.FilterContactsAction(intent.input)
        }
    }

    /**
     * The result is not returned here. It arrives later on numberTestResultRx through the
     * inputSubject pipeline.
     */
    fun testNumberDialRoutes(number: String) {
        inputSubject.onNext(number)
    }

    fun checkNumberAndReact(number: String, onResult: (DialRoutes) -> Unit) {
        val normalizedNumber = normalizeNumber(number)

        // The observer removes itself from disposables when it finishes, so only pending checks
        // stay there for onCleared to dispose.
        val observer = object : DisposableSingleObserver<DialRoutes>() {
            override fun onSuccess(t: DialRoutes) {
                disposables.delete(this)
                onResult(t)
            }

            override fun onError(e: Throwable) {
                disposables.delete(this)
            }
        }
        disposables.add(observer)
        // The filter accepts the raw or the normalized number, because each result is published in
        // both forms. The BehaviorSubject replays its latest value, so an earlier result for the
        // same number can answer at once. If nothing matches within 3 seconds, the timeout becomes
        // the fallback DialRoutes(number, true, false).
        numberTestResultRx
            .filter { it.msisdn == number || it.msisdn == normalizedNumber }
            .timeout(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .firstOrError()
            .onErrorReturnItem(DialRoutes(number, true, false))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)

        // This runs after subscribing, so the result cannot be published before the observer
        // listens.
        testNumberDialRoutes(number)
    }

    /**
     * The value it holds after each result is the copy with the normalized msisdn.
     */
    private val numberTestResultRx = BehaviorSubject.create<DialRoutes>()
    private val inputSubject = PublishSubject.create<String>()
    /**
     * The pipeline waits for input to stay quiet for 500 ms, then limits checks to one per 300 ms.
     * Numbers that isNumberDialable rejects produce no result, so their callers get the timeout
     * fallback.
     */
    private val inputSubjectObserver = inputSubject
        .debounce(500, TimeUnit.MILLISECONDS)
        .throttleLatest(300, TimeUnit.MILLISECONDS)
        .filter { number ->
            isNumberDialable(number)
        }
        .flatMap { number ->
            val normalizedNumber = normalizeNumber(number)
            // A verifier error or a wait longer than 2500 ms becomes gsm=true, torronor=false
            // rather than ending the whole pipeline.
            return@flatMap dialRoutesVerifier.verify(
                number = number,
                normalizedNumber = normalizedNumber
            )
                .timeout(2500, TimeUnit.MILLISECONDS, Schedulers.io())
                .onErrorComplete()
                .defaultIfEmpty(
                    DialRoutes(
                        msisdn = number,
                        gsm = true,
                        torronor = false
                    )
                )
                .toObservable()
        }
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribeBy(
            onNext = { routeInfo ->
                numberTestResultRx.onNext(routeInfo)
                numberTestResultRx.onNext(
                    routeInfo.copy(
                        msisdn = normalizeNumber(
                            routeInfo.msisdn
                        )
                    )
                )
            },
            onError = {

            },
            onComplete = {

            }
        )

    /**
     * Kotlin initializes members in the order they appear. This block must stay after
     * intentsSubject, reducer and intentFilter, or produceStates would read them before they are
     * set.
     */
    init {
        _states = produceStates()
    }
}
