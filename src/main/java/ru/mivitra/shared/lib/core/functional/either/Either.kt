package ru.mivitra.shared.lib.core.functional.either

import io.reactivex.Single
import ru.mivitra.shared.lib.core.error.exception.Failure

/**
 * A result that is either a failure ([Left]) or a value ([Right]).
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val a: L) : Either<L, Nothing>()

    data class Right<out R>(val b: R) : Either<Nothing, R>()

    companion object
}

fun <L, R> Either<L, R>.onSuccess(action: (R) -> Unit): Either<L, R> = also { if (it is Either.Right) action(it.b) }

fun <L, R> Either<L, R>.onFailure(action: (L) -> Unit): Either<L, R> = also { if (it is Either.Left) action(it.a) }

/** Runs [block] on subscription: a [Either.Right] gives its value, a [Either.Left] the failure as the error. */
fun <R : Any> Either.Companion.asSingle(block: () -> Either<Failure, R>): Single<R> =
    Single.fromCallable {
        when (val result = block()) {
            is Either.Right -> result.b
            is Either.Left -> throw result.a
        }
    }
