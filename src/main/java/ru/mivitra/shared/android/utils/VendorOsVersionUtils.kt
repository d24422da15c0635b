/*
 * Detects a MIUI build by reading a system property through reflection; any failure in lookup or
 * invocation yields null, which isMIUI treats as false.
 */
package ru.mivitra.shared.android.utils

object VendorOsVersionUtils {

    private const val OS_MIUI = "ro.miui.ui.version.name"
    private const val ANDROID_OS_SYSTEM_PROPERTIES = "android.os.SystemProperties"

    /**
     * Both a null result and an empty string count as not MIUI.
     */
    fun isMIUI() = getSystemProperty(OS_MIUI)?.let { it.isNotEmpty() } ?: false

    // Reads a system property through the hidden android.os.SystemProperties API
    private fun getSystemProperty(key: String): String? {
        return try {
            val clazz = Class.forName(ANDROID_OS_SYSTEM_PROPERTIES)
            val method = clazz.getMethod("get", String::class.java)
            method.invoke(null, key) as String
        } catch (e: Exception) {
            null
        }
    }
}
