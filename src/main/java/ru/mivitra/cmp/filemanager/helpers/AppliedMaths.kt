/*
 * Arithmetic helpers for percentage progress and fragment sizing.
 */
package ru.mivitra.cmp.filemanager.helpers

import ru.mivitra.cmp.filemanager.core.models.BinaryResource

infix fun Long.estimates(that: Long): Int {
    if (that == 0L || this == 0L) return 0
    if (this > that) return -1
    if (this < that) {
        return (100 * this / that).toInt()
    }
    return 100
}

/**
 * Caps the fragment at srcSize - dstSize: src 100, dst 90, buffer 32 gives 10.
 */
internal fun BinaryResource.effectiveFragmentSize(fragmentBufferSize: Int) = ((if (fragmentBufferSize + dstSize > srcSize) {
    srcSize - dstSize
} else fragmentBufferSize)).toInt()
