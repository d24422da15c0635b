/*
 * Converts nullable Kotlin lists into plibwrapper vectors: null becomes an empty vector, and
 * otherwise the vector is sized to the list and each element is copied by index.
 */
package ru.mivitra.cmp.plib.helpers

import ru.mivitra.cmp.plibwrapper.Contact
import ru.mivitra.cmp.plibwrapper.ContactVector
import ru.mivitra.cmp.plibwrapper.StringVector

fun List<String>?.toStringVector(): StringVector =
    if (this == null) {
        StringVector(0)
    } else {
        // The size is passed as Long. For example, listOf("a","b") gives a vector of size 2 with
        // slots 0 and 1 filled in order.
        StringVector(size.toLong()).also {
            forEachIndexed { index, s ->
                it[index] = s
            }
        }
    }

fun List<Contact>?.toContactVector(): ContactVector =
    if (this == null) {
        ContactVector(0)
    } else {
        ContactVector(size.toLong()).also { vec ->
            forEachIndexed { index, contact ->
                vec[index] = contact
            }
        }
    }
