/*
 * Picks the OsVendor for the current device: XiaomiVendor when VendorOsVersionUtils reports MIUI,
 * otherwise DefaultVendor. Each call builds a new instance and logs the choice at warning level.
 */
package ru.mivitra.torronor.appbase.data.os.vendor.factory

import ru.mivitra.torronor.appbase.data.os.vendor.DefaultVendor
import ru.mivitra.torronor.appbase.data.os.vendor.OsVendor
import ru.mivitra.torronor.appbase.data.os.vendor.XiaomiVendor
import ru.mivitra.shared.android.utils.VendorOsVersionUtils

import timber.log.Timber

object VendorFactory {

    fun getVendor(): OsVendor = when {
        VendorOsVersionUtils.isMIUI() -> {
            Timber.tag("Vendor").w("VendorFactory -> XiaomiVendor()")
            XiaomiVendor()
        }
        else -> {
            Timber.tag("Vendor").w("VendorFactory -> DefaultVendor()")
            DefaultVendor()
        }
    }
}
