package com.symelio.tcell.di.injections.components

import android.media.MediaFormat
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.mivitra.torronor.lib.android.utils.storage.media.di.MediaCompressingConfig

val injectMediaCompressingConfig: Module = module {
    // override = true replaces any earlier MediaCompressingConfig definition. As a factory, each
    // lookup gets a new instance.
    factory(override = true) {
        // Bitrates are in bits per second: 2000000 is 2 Mbps video and 128000 is 128 kbps audio.
        MediaCompressingConfig(
            video = MediaCompressingConfig.Video(
                resize = true,
                newVideoSize = 640,
                videoBitRate = 2000000,
                audioBitRate = 128000,
                videoCodec = MediaFormat.MIMETYPE_VIDEO_AVC,
            ),
            image = MediaCompressingConfig.Image(
                resize = true,
                newImageSize = 1600,
                jpgQuality = 80
            )
        )
    }
}
