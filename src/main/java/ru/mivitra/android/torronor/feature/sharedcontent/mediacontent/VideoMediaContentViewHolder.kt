/*
 * Video item holder that passes its video binding and settings unchanged to the shared
 * MediaContentViewHolder base.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.mediacontent

import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScMediaContentVideoBinding

internal class VideoMediaContentViewHolder(
    binding: ScMediaContentVideoBinding,
    settings: MediaContentViewHolderSettings
) : MediaContentViewHolder(binding, settings)
