/*
 * Holds the string names that the Koin module uses as qualifiers to pick which viewer fragment to
 * build.
 */
package ru.mivitra.feature.multiitemviewer.di

object MultiItemViewerConstants {

    const val VIEWER_FRAGMENT_TAG = "SingleViewerFragment"

    const val MULTI_VIEWER_FRAGMENT_TAG = "MultiItemViewerFragment"

    const val MULTI_VIEWER_PHOTOVIEW_FRAGMENT_TAG = "MultiItemViewerPhotoItemFragment"
}
