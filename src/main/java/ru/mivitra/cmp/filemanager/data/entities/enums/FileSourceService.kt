/*
 * Service owning a file, persisted by ordinal, so keep the constant order.
 */
package ru.mivitra.cmp.filemanager.data.entities.enums

enum class FileSourceService {
    Unknown,
    Contact,
    Chat,
    Message,
    Lenta,
    BackgroundImage
}
