/*
 * Selection mode passed to the start fragment: one item or several.
 */
package ru.torronor.gallery.di

enum class GallerySelectMode{
    SINGLE, MULTI
}
