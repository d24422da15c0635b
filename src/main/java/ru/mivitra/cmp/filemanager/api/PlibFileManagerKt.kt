/*
 * Defines the log tag used by the file manager API classes.
 */
@file:JvmName("PlibFileManagerKt")

package ru.mivitra.cmp.filemanager.api

const val MOD_TAG = "PLIB/FILEMAN"
