/*
 * Name of the marker file that tells Android's media scanner to skip a directory.
 */
package ru.mivitra.cmp.filemanager.utils

const val NOMEDIA_FILE_NAME = ".nomedia"
