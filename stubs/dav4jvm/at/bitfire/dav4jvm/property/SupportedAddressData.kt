/*
 * Stand-in for dav4jvm's SupportedAddressData property (see ../DavResource.kt).
 */
package at.bitfire.dav4jvm.property

import at.bitfire.dav4jvm.DavResource
import at.bitfire.dav4jvm.Property

class SupportedAddressData() : Property {
    companion object {
        @JvmField
        val NAME = Property.Name(DavResource.CARDDAV, "supported-address-data")
    }
}
