package ru.mivitra.android.torronor.feature.sharedcontent.domain.docscontent

/**
 * DOWNLOADING is a separate state from both EXISTS and NOT_EXISTS.
 */
enum class DocExistenceStatus {

    /**
     * Документ существует
     */
    EXISTS,
    /**
     * Документа нет
     */
    NOT_EXISTS,
    /**
     * Документ загружается
     */
    DOWNLOADING
}
