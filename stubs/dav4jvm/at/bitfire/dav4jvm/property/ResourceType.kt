/*
 * Stand-in for dav4jvm's ResourceType property (see ../DavResource.kt).
 */
package at.bitfire.dav4jvm.property

import at.bitfire.dav4jvm.DavResource
import at.bitfire.dav4jvm.Property

class ResourceType(val types: Set<Property.Name>) : Property {
    companion object {
        @JvmField
        val NAME = Property.Name(DavResource.DAV, "resourcetype")

        @JvmField
        val COLLECTION = Property.Name(DavResource.DAV, "collection")

        @JvmField
        val PRINCIPAL = Property.Name(DavResource.DAV, "principal")

        @JvmField
        val CALENDAR = Property.Name(DavResource.CALDAV, "calendar")
    }
}
