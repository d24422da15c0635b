/*
 * A Glide bitmap transformation that blurs the image with RenderScript's intrinsic blur at a fixed
 * radius. It returns a blurred ARGB_8888 copy of the input. The RenderScript context is created
 * once per instance and reused by every transform call. The allocations and the script are created
 * and destroyed inside each call. The disk cache key is a constant string, so every instance
 * writes the same key.
 */
package ru.mivitra.torronor.shared.android.avatar

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BackgroundBlurTransformation(context: Context) : BitmapTransformation() {

    private val renderScript = RenderScript.create(context)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Copying to a mutable bitmap lets the blurred pixels be written back into it, and leaves
        // the source bitmap untouched.
        val bitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true)
        val input = Allocation.createFromBitmap(
            renderScript,
            bitmap,
            Allocation.MipmapControl.MIPMAP_FULL,
            Allocation.USAGE_SHARED
        )

        val output = Allocation.createTyped(renderScript, input.type)
        val blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        blur.setInput(input)
        // 25 is the largest radius that ScriptIntrinsicBlur accepts.
        blur.setRadius(25f)
        blur.forEach(output)
        output.copyTo(bitmap)
        // The allocations are destroyed only after copyTo, because the output must be read first.
        input.destroy()
        output.destroy()
        blur.destroy()
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("blur transformation".toByteArray(CHARSET))
    }
}
