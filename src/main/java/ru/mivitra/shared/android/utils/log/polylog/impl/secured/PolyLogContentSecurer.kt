package ru.mivitra.shared.android.utils.log.polylog.impl.secured

/**
 * Turns each non-null log argument into the text written in its place.
 */
abstract class PolyLogContentSecurer {

    /**
     * Proceed data securing in any external implementation
     * @param data log data argument
     * @return secured data, or null if nothing should be appended
     */
    abstract fun secure(data: Any): String?
}
