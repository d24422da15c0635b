/*
 * Media kind passed to the start fragment and both view models.
 */
package ru.torronor.gallery.di

enum class GalleryTypeMode{
    IMAGE, VIDEO, AUDIO, MEDIA, ALL
}
