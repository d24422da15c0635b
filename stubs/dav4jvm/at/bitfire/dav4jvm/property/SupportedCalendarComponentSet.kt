/*
 * Stand-in for dav4jvm's SupportedCalendarComponentSet property (see ../DavResource.kt).
 */
package at.bitfire.dav4jvm.property

import at.bitfire.dav4jvm.DavResource
import at.bitfire.dav4jvm.Property

/**
 * Only event support is kept here, whereas dav4jvm's class also reports whether tasks and journals
 * are supported.
 */
class SupportedCalendarComponentSet(val supportsEvents: Boolean) : Property {
    companion object {
        @JvmField
        val NAME = Property.Name(DavResource.CALDAV, "supported-calendar-component-set")
    }
}
