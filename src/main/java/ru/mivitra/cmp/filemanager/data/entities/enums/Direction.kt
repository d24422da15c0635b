/*
 * Transfer direction, persisted by ordinal, so the constant order must not change.
 */
package ru.mivitra.cmp.filemanager.data.entities.enums

enum class Direction {
    Unknown,
    Upload,
    Download
}
