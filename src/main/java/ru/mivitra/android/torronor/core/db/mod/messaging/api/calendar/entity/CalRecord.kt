/*
 * Holds one calendar event tied to a chat and an optional message, with start, end and reminder
 * times, a sync flag and recurrence fields.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity

data class CalRecord (
  val id: Long? = null,
    val chatId: Long,
    val messageId: Long? = null,
  val calId: Long? = -100L,
  val eventStart: Long = 0L,
  val eventEnd: Long = 0L,
  val eventRemind: Long = 0L,
  val eventTitle: String,
  val eventPlace: String? = null,
  val eventDescription: String? = null,
  val needSync: Boolean,
  val eventUrl: String? = null,
  val eventRRule: String? = null,
  val eventParentCalId: Long? = null,
  val eventExDates: List<Long>? = null,
  val eventRecurrence: Long? = null,
  val eventLastModified: Long? = null
)
