/*
 * Koin module that overrides the media compression settings with both video and image compression
 * on: AVC video at resolution 640, 2,000,000 bit/s for video and 128,000 bit/s for audio, and
 * images with max side 1600 and quality 80.
 */
package com.symelio.tcell.di.injections.components

import android.media.MediaFormat
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.mivitra.torronor.lib.android.utils.storage.media.di.MediaCompressingConfig

val injectMediaCompressingConfig: Module = module {
    // override replaces any earlier definition of this type.
    factory(override = true) {
        MediaCompressingConfig(
            videoCompressing = MediaCompressingConfig.Video(
                enabled = true,
                resolution = 640,
                videoBitrate = 2000000,
                audioBitrate = 128000,
                codec = MediaFormat.MIMETYPE_VIDEO_AVC,
            ),
            imageCompressing = MediaCompressingConfig.Image(
                enabled = true,
                maxSideSize = 1600,
                quality = 80
            )
        )
    }
}
