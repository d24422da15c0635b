package ru.mivitra.calllog.api.utils

/**
 * Типы вызовов
 *
 * */
enum class CallType {
    /**
     * Reordering these constants changes their ordinal values wherever ordinals are used.
     */
    GSM, IP, VIDEO
}
