/*
 * Defines the module-internal log tag for push handling.
 */
package ru.mivitra.android.components.fcm.pushes.utils

internal const val MOD_TAG = "PushHandler"
