/*
 * Immutable holder for a file's id, name, extension and total size.
 */
package ru.mivitra.cmp.plib.core.features.binary

data class FileInfo(val smId: Long, val filename: String?, val fileExt: String?, val fullSize: Long)
