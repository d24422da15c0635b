/*
 * Stand-in for dav4jvm's CalendarColor property (see ../DavResource.kt).
 */
package at.bitfire.dav4jvm.property

import at.bitfire.dav4jvm.DavResource
import at.bitfire.dav4jvm.Property

class CalendarColor(val color: Int?) : Property {
    companion object {
        @JvmField
        val NAME = Property.Name(DavResource.ICAL, "calendar-color")

        /** "#RRGGBB" or "#RRGGBBAA" as an ARGB colour; anything else gives null. */
        fun parse(value: String): Int? {
            val hex = value.trim().removePrefix("#")
            val rgb = hex.take(6).toLongOrNull(16) ?: return null
            val alpha = if (hex.length == 8) hex.substring(6).toLongOrNull(16) ?: return null else 0xFF
            return ((alpha shl 24) or rgb).toInt()
        }
    }
}
