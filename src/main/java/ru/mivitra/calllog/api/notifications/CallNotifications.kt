/*
 * One-method contract whose implementer clears posted call notifications.
 */
package ru.mivitra.calllog.api.notifications

interface CallNotifications {

    fun clearCallNotifications()
}
