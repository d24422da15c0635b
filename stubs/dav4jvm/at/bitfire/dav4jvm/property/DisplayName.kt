/*
 * Stand-in for dav4jvm's DisplayName property (see ../DavResource.kt).
 */
package at.bitfire.dav4jvm.property

import at.bitfire.dav4jvm.DavResource
import at.bitfire.dav4jvm.Property

class DisplayName(val displayName: String?) : Property {
    companion object {
        @JvmField
        val NAME = Property.Name(DavResource.DAV, "displayname")
    }
}
