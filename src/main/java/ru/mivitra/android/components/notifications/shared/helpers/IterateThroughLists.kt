/*
 * Chains several iterables into one sequence without copying them. Elements come from each
 * iterable in the order they were passed.
 */
package ru.mivitra.android.components.notifications.shared.helpers

internal class IterateThroughLists<out T>(private vararg val list: Iterable<T>) : Iterable<T> {
    override fun iterator() = object : Iterator<T> {
        private val listIterator: Iterator<Iterable<T>> = list.iterator()
        // Starts on the first iterable, or on an empty iterator when none were passed.
        private var nextList: Iterator<T> = (if (listIterator.hasNext()) listIterator.next() else emptyList()).iterator()

        override fun hasNext(): Boolean {
            if (nextList.hasNext()) {
                return true
            }
            // skip empty lists until one with elements is found
            while (listIterator.hasNext()) {
                nextList = listIterator.next().iterator()
                if (nextList.hasNext()) {
                    return true
                }
            }
            return false
        }

        // Does not move on to the next iterable by itself, so at the end of a list callers must
        // call hasNext first.
        override fun next(): T = nextList.next()
    }
}
