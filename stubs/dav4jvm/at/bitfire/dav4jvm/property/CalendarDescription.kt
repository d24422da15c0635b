/*
 * Stand-in for dav4jvm's CalendarDescription property (see ../DavResource.kt).
 */
package at.bitfire.dav4jvm.property

import at.bitfire.dav4jvm.DavResource
import at.bitfire.dav4jvm.Property

class CalendarDescription(val description: String?) : Property {
    companion object {
        @JvmField
        val NAME = Property.Name(DavResource.CALDAV, "calendar-description")
    }
}
