/*
 * Declares the Room queries over the NotificationItem table: a single-row lookup by id, a list by
 * type, a replacing insert and a delete by type that returns how many rows it removed.
 */
package ru.mivitra.android.torronor.core.db.mod.notifications.api.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.notifications.api.entity.NotificationItem
import ru.mivitra.android.torronor.core.db.mod.notifications.api.entity.NotificationType

@Dao
interface NotificationDao {

    /**
     * Fails with EmptyResultSetException when there is no notification with this id.
     */
    @Query("SELECT * FROM NotificationItem WHERE id = :id")
    fun getNotification(id: Int): Single<NotificationItem>

    /**
     * Emits an empty list, not an error, when no row has this type.
     */
    @Query("SELECT * FROM NotificationItem WHERE type = :type")
    fun getNotificationsByType(type: NotificationType): Single<List<NotificationItem>>

    /**
     * A conflicting row is replaced instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotification(notification: NotificationItem)

    @Query("DELETE FROM NotificationItem WHERE type = :type")
    fun removeNotificationsByType(type: NotificationType): Int
}
