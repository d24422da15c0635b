package ru.mivitra.cmp.filemanager.data.entities

/**
 * Stored by ordinal through Converters, so new constants go only at the end.
 */
enum class Variant {
    Original,
    Preview,
    Soap //TODO: Придумать название
}
