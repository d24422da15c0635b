/*
 * Adds logging to RxJava Completable, Observable, Single and Maybe chains under the "PLIB/RX" tag,
 * writing a start line on subscribe, then a result or error line. Each extension returns the same
 * stream with doOn* side-effect operators attached, so emissions and errors still reach downstream
 * subscribers. Every message begins with the request id prefix and the method type's start or
 * result text. One Single overload hands the arguments to PolyLog with "{}" placeholders instead
 * of building the string itself.
 */
package ru.mivitra.cmp.plib.core

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.asRidPrefix
import ru.mivitra.shared.android.utils.log.polylog.PolyLog

import timber.log.Timber

/**
 * requestId comes before methodType here, but after it in the Observable version, so positional
 * callers must follow each signature separately.
 */
fun Completable.log(methodSignature :String, requestId: Long = -1, methodType: PlibRequestMethodType = PlibRequestMethodType.REQUEST) = this
        .doOnSubscribe {
            // doOnSubscribe runs once per subscription, so a retried or resubscribed chain logs
            // the start line again.
            Timber.tag("PLIB/RX").i(requestId.asRidPrefix + methodType.startMsg + ": $methodSignature")
        }
        .doOnComplete {
            Timber.tag("PLIB/RX").i(requestId.asRidPrefix + methodType.resultMsg + ": $methodSignature: OK")
        }
        .doOnError { e ->
            Timber.tag("PLIB/RX").e(requestId.asRidPrefix + methodType.resultMsg + ": $methodSignature: ERROR($e)")
        }

fun <T> Observable<T>.log(methodSignature :String,
                          methodType: PlibRequestMethodType = PlibRequestMethodType.REQUEST,
                          requestId: Long = -1,
                          resultExtractor : (T) -> String = { it.toString() }
) = this
        .doOnSubscribe {
            Timber.tag("PLIB/RX").i(requestId.asRidPrefix +  methodType.startMsg + ": $methodSignature")
        }
        .doOnNext{
            // doOnNext fires for every emitted item, so a multi-item Observable logs one OK line
            // per item and runs resultExtractor each time; completion itself is not logged.
            Timber.tag("PLIB/RX").i(requestId.asRidPrefix + methodType.resultMsg + ": $methodSignature: OK(${resultExtractor(it)})")
        }
        .doOnError { e ->
            Timber.tag("PLIB/RX").e(requestId.asRidPrefix + methodType.resultMsg + ": $methodSignature: ERROR($e)")
        }

/**
 * resultExtractor defaults to toString; passing another one controls the text placed inside
 * OK(...).
 */
fun <T> Single<T>.log(methodSignature :String,
                      requestId: Long = -1,
                      methodType: PlibRequestMethodType = PlibRequestMethodType.REQUEST,
                      resultExtractor : (T) -> String = { it.toString() }
) = this
        .doOnSubscribe {
            Timber.tag("PLIB/RX").i(requestId.asRidPrefix + methodType.startMsg + ": $methodSignature")
        }
        .doOnSuccess{
            Timber.tag("PLIB/RX").i(requestId.asRidPrefix + methodType.resultMsg + ": $methodSignature: OK(${resultExtractor(it)})")
        }
        .doOnError { e ->
            Timber.tag("PLIB/RX").e(requestId.asRidPrefix + methodType.resultMsg + ": $methodSignature: ERROR($e)")
        }


fun <T> Single<T>.log(methodSignature :String,
                      requestId: Long = -1,
                      methodType: PlibRequestMethodType = PlibRequestMethodType.REQUEST,
                      resultExtractor : (T) -> String = { it.toString() },
                      vararg args : Any?
) = this
        .doOnSubscribe {
            // The arguments follow the template in order: the prefix property reference, the
            // message text, then any args, matched to placeholders by position.
            PolyLog.i("PLIB/RX", "{}{}:$methodSignature",requestId::asRidPrefix, methodType.startMsg, *args)
        }
        .doOnSuccess{
            // The extractor is wrapped in a lambda rather than called here, so it is handed to
            // PolyLog as a function.
            PolyLog.i("PLIB/RX", "{}{}:$methodSignature: OK({})",requestId::asRidPrefix, methodType.resultMsg, *args, { resultExtractor(it) })
        }
        .doOnError { e ->
            PolyLog.e("PLIB/RX", "{}{}:$methodSignature ERROR({})",requestId::asRidPrefix,methodType.resultMsg, *args, e)
        }



/**
 * doOnSuccess fires only when a value arrives, so a Maybe that completes empty logs the start line
 * and no result line.
 */
fun <T> Maybe<T>.log(methodSignature :String,
                      requestId: Long = -1,
                      methodType: PlibRequestMethodType = PlibRequestMethodType.REQUEST,
                      resultExtractor : (T) -> String = { it.toString() }
) = this
        .doOnSubscribe {
            Timber.tag("PLIB/RX").i(requestId.asRidPrefix + methodType.startMsg + ": $methodSignature")
        }
        .doOnSuccess{
            Timber.tag("PLIB/RX").i(requestId.asRidPrefix + methodType.resultMsg + ": $methodSignature: OK(${resultExtractor(it)})")
        }
        .doOnError { e ->
            Timber.tag("PLIB/RX").e(requestId.asRidPrefix + methodType.resultMsg + ": $methodSignature: ERROR($e)")
        }
