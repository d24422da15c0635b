/*
 * Pairs two values only when both are non-null; otherwise it returns null.
 */
package ru.mivitra.rbgroupchatprofile.domain.util

fun <A, B> pairIfNotNulls(a: A?, b: B?): Pair<A, B>? {
    return if (a != null && b != null) {
        Pair(first = a, second = b)
    } else {
        null
    }
}
