/*
 * Pairs two values only when both are present.
 */
package ru.mivitra.contactprofile.domain.util

fun <A : Any, B : Any> pairIfNotNulls(a: A?, b: B?): Pair<A, B>? {
    return if (a != null && b != null) Pair(a, b) else null
}
