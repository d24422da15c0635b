/*
 * Shared log tag constant for the camera module.
 */
@file:JvmName("LoggingUtils")

package ru.mivitra.camera.utils

const val TAG_CAMERA = "TAG_CAMERA"
