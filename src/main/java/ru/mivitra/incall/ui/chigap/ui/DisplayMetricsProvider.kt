/*
 * Supplies a new, empty DisplayMetrics instance on every call.
 */
package ru.mivitra.incall.ui.chigap.ui

import android.util.DisplayMetrics

internal object DisplayMetricsProvider : () -> DisplayMetrics {
    override fun invoke(): DisplayMetrics {
        return DisplayMetrics()
    }
}
