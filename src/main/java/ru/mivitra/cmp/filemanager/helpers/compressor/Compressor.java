package ru.mivitra.cmp.filemanager.helpers.compressor;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

/**
 * Scales an image down to fit a maximum size and writes it as JPEG. Without a destination
 * directory the files go to the cache directory it was built with.
 */
public class Compressor {
    private float maxWidth = 612.0f;
    private float maxHeight = 816.0f;
    private int quality = 80;
    private String destinationDirectoryPath;

    public Compressor(File cacheDir) {
        destinationDirectoryPath = cacheDir.getPath();
    }

    public Compressor setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Compressor setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public Compressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public Compressor setDestinationDirectoryPath(String destinationDirectoryPath) {
        this.destinationDirectoryPath = destinationDirectoryPath;
        return this;
    }

    /**
     * Returns the file in the destination directory under the given name. When the image cannot be
     * decoded, nothing is written and the returned file does not exist.
     */
    public File compressToFile(File imageFile, String compressedFileName) throws IOException {
        String destinationPath = destinationDirectoryPath + File.separator + compressedFileName;
        File compressed = ImageUtil.compressImage(imageFile, maxWidth, maxHeight,
                Bitmap.CompressFormat.JPEG, quality, destinationPath);
        return compressed != null ? compressed : new File(destinationPath);
    }
}
