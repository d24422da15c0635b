package ru.mivitra.shared.utils.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.functions.Function5
import io.reactivex.functions.Function7
import io.reactivex.functions.Function8
import io.reactivex.subjects.Subject

/** This value as a one-item stream. */
fun <T : Any> T.toObservable(): Observable<T> = Observable.just(this)

/** The subject as a plain stream, without its emitter side. */
fun <T> Subject<T>.toObservable(): Observable<T> = hide()

/** Runs [action] with the value, and passes the value on once the action has completed. */
fun <T : Any> Single<T>.actOnSuccess(action: (T) -> Completable): Single<T> =
    flatMap { value -> action(value).andThen(Single.just(value)) }

/** Pairs the value with the value of the Single that [other] builds from it. */
fun <T : Any, R : Any> Single<T>.zipWith(other: (T) -> Single<R>): Single<Pair<T, R>> =
    flatMap { value -> other(value).map { value to it } }

/** Pairs each item with each item of the stream that [other] builds from it. */
fun <T : Any, R : Any> Observable<T>.zipWith(other: (T) -> Observable<R>): Observable<Pair<T, R>> =
    flatMap { value -> other(value).map { value to it } }

fun <T, R> Single<out List<T>>.mapItems(transform: (T) -> R): Single<List<R>> = map { it.map(transform) }

fun <T, R> Observable<out List<T>>.mapItems(transform: (T) -> R): Observable<List<R>> = map { it.map(transform) }

fun <T> Single<out List<T>>.filterItems(predicate: (T) -> Boolean): Single<List<T>> = map { it.filter(predicate) }

fun <T> Observable<out List<T>>.filterItems(predicate: (T) -> Boolean): Observable<List<T>> =
    map { it.filter(predicate) }

fun <T : Any> Single<out List<T?>>.filterItemsNotNull(): Single<List<T>> = map { it.filterNotNull() }

/** Each item of [source], or [other] in its place when [predicate] holds for it. */
@Suppress("UNCHECKED_CAST")
fun <T> switchIf(source: Observable<out T>, other: Observable<out T>, predicate: (T) -> Boolean): Observable<T> =
    (source as Observable<T>).flatMap { if (predicate(it)) other as Observable<T> else Observable.just(it) }

@JvmName("switchIfObservable")
fun <T> Observable<out T>.switchIf(other: Observable<out T>, predicate: (T) -> Boolean): Observable<T> =
    switchIf(this, other, predicate)

/** The value of [source], or the value of [other] when [predicate] holds for it. */
fun <T : Any> switchIf(source: Single<T>, other: Single<T>, predicate: (T) -> Boolean): Single<T> =
    source.flatMap { if (predicate(it)) other else Single.just(it) }

@JvmName("switchIfSingle")
fun <T : Any> Single<T>.switchIf(other: Single<T>, predicate: (T) -> Boolean): Single<T> =
    switchIf(this, other, predicate)

fun <T1 : Any, T2 : Any, T3 : Any, R : Any> zip(
    s1: Observable<T1>, s2: Observable<T2>, s3: Observable<T3>,
    zipper: (T1, T2, T3) -> R
): Observable<R> = Observable.zip(s1, s2, s3, Function3 { a, b, c -> zipper(a, b, c) })

fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any> zip(
    s1: Observable<T1>, s2: Observable<T2>, s3: Observable<T3>, s4: Observable<T4>, s5: Observable<T5>,
    zipper: (T1, T2, T3, T4, T5) -> R
): Observable<R> = Observable.zip(s1, s2, s3, s4, s5, Function5 { a, b, c, d, e -> zipper(a, b, c, d, e) })

fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, R : Any> zip(
    s1: Observable<T1>, s2: Observable<T2>, s3: Observable<T3>, s4: Observable<T4>, s5: Observable<T5>,
    s6: Observable<T6>, s7: Observable<T7>,
    zipper: (T1, T2, T3, T4, T5, T6, T7) -> R
): Observable<R> = Observable.zip(s1, s2, s3, s4, s5, s6, s7,
    Function7 { a, b, c, d, e, f, g -> zipper(a, b, c, d, e, f, g) })

fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, T8 : Any, R : Any> zip(
    s1: Observable<T1>, s2: Observable<T2>, s3: Observable<T3>, s4: Observable<T4>, s5: Observable<T5>,
    s6: Observable<T6>, s7: Observable<T7>, s8: Observable<T8>,
    zipper: (T1, T2, T3, T4, T5, T6, T7, T8) -> R
): Observable<R> = Observable.zip(s1, s2, s3, s4, s5, s6, s7, s8,
    Function8 { a, b, c, d, e, f, g, h -> zipper(a, b, c, d, e, f, g, h) })
