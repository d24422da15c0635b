package ru.mivitra.android.torronor.feature.sharedcontent.common

/**
 * Kind of shared content; the id is the position of its page (media, docs, links).
 */
enum class SharedContentType(val id: Int) {
    MEDIA(0),
    DOC(1),
    LINK(2),
    UNKNOWN(-1);

    companion object {
        fun fromInt(id: Int): SharedContentType = values().firstOrNull { it.id == id } ?: UNKNOWN
    }
}
