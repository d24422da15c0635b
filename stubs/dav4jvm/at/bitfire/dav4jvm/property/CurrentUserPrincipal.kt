/*
 * Stand-in for dav4jvm's CurrentUserPrincipal property (see ../DavResource.kt).
 */
package at.bitfire.dav4jvm.property

import at.bitfire.dav4jvm.DavResource
import at.bitfire.dav4jvm.Property

class CurrentUserPrincipal(val href: String?) : Property {
    companion object {
        @JvmField
        val NAME = Property.Name(DavResource.DAV, "current-user-principal")
    }
}
