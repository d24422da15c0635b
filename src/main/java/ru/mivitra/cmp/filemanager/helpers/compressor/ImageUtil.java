/*
 * Decodes an image file into a bitmap that fits inside a requested box while keeping its aspect
 * ratio, turns it upright according to its EXIF orientation, and can write the result to disk in a
 * chosen format and quality. compressImage creates the destination folders, asks
 * decodeSampledBitmapFromFile for the bitmap and writes it only when one comes back.
 * decodeSampledBitmapFromFile reads the file twice. The first pass reads only the bounds. The
 * second pass decodes with a power-of-two sample from calculateInSampleSize. The result is then
 * redrawn onto a bitmap of the exact target size. Running out of memory while decoding or
 * allocating gives null instead of an error.
 */
package ru.mivitra.cmp.filemanager.helpers.compressor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class ImageUtil {

    /**
     * Private constructor, so the class cannot be instantiated from outside; it only offers static
     * helpers.
     */
    private ImageUtil() {
    }

    /**
     * Returns the written file, or null when decoding produced no bitmap and nothing was written.
     * IOExceptions from opening, compressing or closing the stream reach the caller.
     */
    static File compressImage(File imageFile, float reqWidth, float reqHeight,
                              Bitmap.CompressFormat compressFormat, int quality, String destinationPath) throws IOException {
        FileOutputStream destinationOutputStream;
        // Parent folders are created first because FileOutputStream does not create missing
        // directories.
        File file = new File(destinationPath).getParentFile();
        if (!file.exists()) {
            file.mkdirs();
        }
        destinationOutputStream = null;
        try {
            Bitmap scaledBitmap = decodeSampledBitmapFromFile(imageFile, reqWidth, reqHeight);
            if (scaledBitmap != null) {
                destinationOutputStream = new FileOutputStream(destinationPath);
                scaledBitmap.compress(compressFormat, quality, destinationOutputStream);
            }
        } finally {
            // Runs even when compress throws. The stream is non-null only if a bitmap was decoded
            // and the file was opened.
            if(destinationOutputStream != null) {
                destinationOutputStream.flush();
                destinationOutputStream.close();
            }
        }
        // The stream doubles as the success flag, since it is assigned only after a bitmap exists.
        if (destinationOutputStream == null) {
            return null;
        } else {
            return new File(destinationPath);
        }
    }

    /**
     * Returns an ARGB_8888 bitmap scaled to fit within reqWidth x reqHeight and never enlarged,
     * rotated by its EXIF orientation, or null when decoding or allocation fails.
     */
    static Bitmap decodeSampledBitmapFromFile(File imageFile, float reqWidth, float reqHeight) throws IOException {
        int desiredWidth;
        int desiredHeight;
        BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels, so the bitmap
        // returned here is null.
        bmpOptions.inJustDecodeBounds = true;
        Bitmap scaledBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bmpOptions);
        int actualHeight = bmpOptions.outHeight;
        int actualWidth = bmpOptions.outWidth;
        float imgRatio = ((float) actualWidth) / ((float) actualHeight);
        float maxRatio = reqWidth / reqHeight;
        // When either side is too big, the side that overflows more sets the scale. Example:
        // 4000x3000 into 960x960 gives imgRatio 1.33, above maxRatio 1. Width limits, so the scale
        // is 960/4000 = 0.24 and the target is 960x720; a 3000x4000 image gives 720x960.
        if (actualHeight > reqHeight || actualWidth > reqWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = reqHeight / ((float) actualHeight);
                desiredWidth = (int) (imgRatio * ((float) actualWidth));
                desiredHeight = (int) reqHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = reqWidth / ((float) actualWidth);
                desiredWidth = (int) reqWidth;
                desiredHeight = (int) (imgRatio * ((float) actualHeight));
            } else {
                desiredWidth = (int) reqWidth;
                desiredHeight = (int) reqHeight;
            }
        } else {
            // An image already inside the box keeps its own size.
            desiredWidth = actualWidth;
            desiredHeight = actualHeight;
        }
        bmpOptions.inSampleSize = calculateInSampleSize(bmpOptions, desiredWidth, desiredHeight);
        bmpOptions.inJustDecodeBounds = false;
        // A 96 KiB scratch buffer for the decoder.
        bmpOptions.inTempStorage = new byte[98304];
        // scaledBitmap is still null from the bounds-only pass, so an OutOfMemoryError or any
        // other Throwable in this full decode ends in a null return.
        try {
            scaledBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bmpOptions);
            if (scaledBitmap == null) {
                return null;
            }
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
            if (scaledBitmap == null) {
                return null;
            }
        } catch (Throwable th) {
            if (scaledBitmap != null) {
                throw th;
            }
            return null;
        }

        // The decoded bitmap is set aside so the exact-size target can be allocated. If that
        // allocation runs out of memory, the source is recycled and null is returned.
        Bitmap unscaledBitmap = scaledBitmap;
        scaledBitmap = null;
        try {
            scaledBitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
            unscaledBitmap.recycle();
            return null;
        }
        // After the full decode, outWidth and outHeight hold the sampled size, so these ratios
        // finish the scaling. Example: a 1000x750 decode for 960x720 gives 0.96 on both axes.
        float ratioX = ((float) desiredWidth) / ((float) bmpOptions.outWidth);
        float ratioY = ((float) desiredHeight) / ((float) bmpOptions.outHeight);
        float middleX = ((float) desiredWidth) / 2.0f;
        float middleY = ((float) desiredHeight) / 2.0f;

        Canvas canvas = new Canvas(scaledBitmap);
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        canvas.setMatrix(scaleMatrix);
        // Paint.FILTER_BITMAP_FLAG smooths scaled pixels. The source is drawn centred, and the
        // matrix scales about that centre.
        canvas.drawBitmap(unscaledBitmap, middleX - ((float) (unscaledBitmap.getWidth() / 2)), middleY - ((float) (unscaledBitmap.getHeight() / 2)), new Paint(Paint.FILTER_BITMAP_FLAG));
        // The source is recycled right after drawing, which frees its pixels before the rotation
        // copy is made.
        unscaledBitmap.recycle();
        try {
            // A missing tag reads as 0. Only the three rotation values change the matrix; any
            // other orientation leaves it as identity.
            int orientation = new ExifInterface(imageFile.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Matrix rotationMatrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationMatrix.postRotate(90.0f);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotationMatrix.postRotate(180.0f);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotationMatrix.postRotate(270.0f);
            }
            // A 90 or 270 degree turn swaps the sides, so 960x720 becomes 720x960.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), rotationMatrix, true);
        } catch (IOException e) {
            // If EXIF cannot be read, the scaled bitmap is returned without rotation.
            e.printStackTrace();
        }
        return scaledBitmap;
    }

    /**
     * Starts at 1 and, whenever either side exceeds the request, doubles while the halved size
     * divided by the sample still covers it. Example: 4000x3000 for 960x720 returns 4, giving a
     * 1000x750 decode.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Images within the request keep a sample of 1.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Both halved sides must still reach the request, so the sample stays a power of two
            // and the decode stays at or above the requested size on each side.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
