/*
 * Stand-in for the video transcoder MediaConverter (com.dstukalov:videoconverter), which no registry
 * here serves. Transcoding is an engine of its own and is not rebuilt: convert() writes the input
 * video to the output file unchanged, so the caller's job goes on with an uncompressed copy. The
 * requested resolution, bitrates and codec are kept but not applied. Only the members the app
 * calls are here.
 */
package com.dstukalov.videoconverter;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaConverter {
    private Context context;
    private Uri input;
    private File output;
    private int videoResolution;
    private int videoBitrate;
    private int audioBitrate;
    private String videoCodec;

    public void setInput(Context context, Uri uri) {
        this.context = context;
        this.input = uri;
    }

    public void setOutput(File file) {
        this.output = file;
    }

    public void setVideoResolution(int resolution) {
        this.videoResolution = resolution;
    }

    public void setVideoBitrate(int bitrate) {
        this.videoBitrate = bitrate;
    }

    public void setAudioBitrate(int bitrate) {
        this.audioBitrate = bitrate;
    }

    public void setVideoCodec(String codec) {
        this.videoCodec = codec;
    }

    public void convert() throws IOException {
        if (input == null || output == null) throw new IllegalStateException("input and output must be set");
        InputStream in = context.getContentResolver().openInputStream(input);
        if (in == null) throw new FileNotFoundException(input.toString());
        try (InputStream source = in; OutputStream target = new FileOutputStream(output)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = source.read(buffer)) != -1) {
                target.write(buffer, 0, read);
            }
        }
    }
}
