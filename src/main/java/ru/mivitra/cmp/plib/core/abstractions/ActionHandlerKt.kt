/*
 * Builds the throwable from the factory and throws it, so this call never returns normally.
 */
package ru.mivitra.cmp.plib.core.abstractions

fun lazyThrow(t: () -> Throwable) {
    throw t()
}
