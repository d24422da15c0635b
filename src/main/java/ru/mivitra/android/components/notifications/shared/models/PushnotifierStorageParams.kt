package ru.mivitra.android.components.notifications.shared.models

/**
 * @param logDir - Каталог хранения локальных отчетов
 * */
data class PushnotifierStorageParams(
    val logDir: String
)
