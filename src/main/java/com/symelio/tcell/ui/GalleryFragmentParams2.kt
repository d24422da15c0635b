/*
 * Gives the same positional parameters as GalleryFragmentParams1: single selection mode first,
 * then the image type mode.
 */
package com.symelio.tcell.ui

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import ru.torronor.gallery.di.GallerySelectMode
import ru.torronor.gallery.di.GalleryTypeMode

internal object GalleryFragmentParams2 : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters =
        parametersOf(GallerySelectMode.SINGLE, GalleryTypeMode.IMAGE)
}
