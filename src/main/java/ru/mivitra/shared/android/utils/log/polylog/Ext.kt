/*
 * Maps android.util.Log priority constants onto PolyLog levels; ASSERT folds into ERROR and any
 * unknown value falls back to VERBOSE.
 */
package ru.mivitra.shared.android.utils.log.polylog

import android.util.Log

fun PolyLog.Level.Companion.fromAndroidPriority(p: Int): PolyLog.Level = when (p) {
    Log.VERBOSE -> PolyLog.Level.VERBOSE
    Log.DEBUG -> PolyLog.Level.DEBUG
    Log.INFO -> PolyLog.Level.INFO
    Log.WARN -> PolyLog.Level.WARNING
    Log.ERROR -> PolyLog.Level.ERROR
    Log.ASSERT -> PolyLog.Level.ERROR
    else -> PolyLog.Level.VERBOSE
}
