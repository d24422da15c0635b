/*
 * Photo item holder that passes its photo binding and settings unchanged to the shared
 * MediaContentViewHolder base.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.mediacontent

import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScMediaContentPhotoBinding

internal class PhotoMediaContentViewHolder(
    binding: ScMediaContentPhotoBinding,
    settings: MediaContentViewHolderSettings
) : MediaContentViewHolder(binding, settings)
