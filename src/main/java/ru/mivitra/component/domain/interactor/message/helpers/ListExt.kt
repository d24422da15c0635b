@file:JvmName("ListExtKt")

package ru.mivitra.component.domain.interactor.message.helpers

/**
 * Encodes runs of consecutive values as pairs: the first value of a run
 * followed by the run's length.
 */
internal fun List<Long>.compress(): List<Long> {
    // For example, [5, 6, 7, 10] becomes [5, 3, 10, 1]. An empty list gives an empty list.
    return mutableListOf<Long>().apply {
        var nearbyCount = 1L

        if (this@compress.isNotEmpty()) {
            var previous = this@compress[0]

            add(previous)
            if (this@compress.size > 1) {
                this@compress.subList(1, this@compress.size).forEach {
                    // Only a value exactly one above the previous extends the run, so duplicates
                    // start a new run.
                    if (it == previous + 1) {
                        nearbyCount++
                        previous++
                    } else {
                        add(nearbyCount)
                        nearbyCount = 1
                        add(it)
                        previous = it
                    }
                }
            }
            // This closes the last run, which the loop never writes.
            add(nearbyCount)
        }
    }
}

/**
 * Invokes [act] for each successive pair of elements; a trailing odd element is ignored.
 */
internal fun <T> List<T>.forCouple(act: (T, T) -> Unit) {
    if (size < 2) return

    val repeats = size / 2

    for (i in 0 until repeats) {
        val firstIndex = i * 2
        val secondIndex = firstIndex + 1

        if (secondIndex >= size) break

        act(this[firstIndex], this[secondIndex])
    }
}
