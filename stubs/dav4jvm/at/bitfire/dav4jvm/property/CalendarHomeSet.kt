/*
 * Stand-in for dav4jvm's CalendarHomeSet property (see ../DavResource.kt).
 */
package at.bitfire.dav4jvm.property

import at.bitfire.dav4jvm.DavResource
import at.bitfire.dav4jvm.Property

class CalendarHomeSet(val hrefs: List<String>) : Property {
    companion object {
        @JvmField
        val NAME = Property.Name(DavResource.CALDAV, "calendar-home-set")
    }
}
