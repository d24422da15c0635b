/*
 * Fills an AppCompatImageView with a circular avatar. A fluent chain of setters writes into one
 * AvatarLoaderSettings object, and load() then picks a path by strategy. The image path uses
 * either Glide (circle crop or blur transform) or ImageView.setImageURI. A blank URI or a failed
 * Glide request sets a failure flag and posts a fallback to the main looper, which draws text, a
 * placeholder resource or a plain oval background. Placeholders go through Glide again, optionally
 * wrapped in a cross-fade; text and background drawables are set directly, with a painted border
 * when one was requested and the view is already laid out.
 */
package ru.mivitra.torronor.shared.android.avatar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import kotlin.math.min

import ru.mivitra.torronor.shared.android.avatar.AvatarLoaderSettings.Companion.TEXT_DEFAULT
import ru.mivitra.torronor.shared.android.avatar.AvatarLoaderStrategy.IMAGE_URI_AS_BLUR_BACKGROUND
import ru.mivitra.torronor.shared.android.avatar.AvatarLoaderStrategy.IMAGE_URI_THEN_PLACEHOLDER
import ru.mivitra.torronor.shared.android.avatar.AvatarLoaderStrategy.IMAGE_URI_THEN_TEXT
import ru.mivitra.torronor.shared.android.avatar.AvatarLoaderStrategy.IMAGE_URI_THEN_TEXT_THEN_PLACEHOLDER
import ru.mivitra.torronor.shared.android.avatar.AvatarLoaderStrategy.ONLY_IMAGE_URI
import ru.mivitra.shared.android.utils.GlideUtils
import ru.mivitra.shared.android.widget.ovaldrawable.BitmapRecycledCareTransitionDrawable
import ru.mivitra.shared.android.widget.ovaldrawable.OvalDrawable
import ru.mivitra.shared.android.widget.ovaldrawable.OvalWithTextDrawable
import ru.mivitra.shared.utils.common.TextUtils

import timber.log.Timber

class AvatarLoader(
    private val imageView: AppCompatImageView
) {
    private val context = imageView.context
    private var settings = AvatarLoaderSettings()
    private var glideRequestManager = Glide.with(imageView)
    /**
     * Set by onImageUriLoadFailure and cleared by load() and setDefaultSettings; while true,
     * imageUriAvailable reads false.
     */
    private var imageUriLoadFailure = false

    /**
     * Created on first use and then reused, so every Glide request of this loader reports to the
     * same listener and draws into the same target.
     */
    private val glideRequestListener by lazy { newGlideRequestListener() }
    private val glideViewTarget by lazy { GlideUtils.newEmptyCustomViewTarget(imageView) }

    /**
     * Border values live outside settings, so setDefaultSettings and setSettings leave them
     * unchanged; a width of 0 means no border is painted.
     */
    private var borderStrokeWidth: Float = 0f
    private var borderStrokeColor: Int = 0

    /**
     * Resets the current settings object in place, drops any manager given through
     * setGlideRequestManager and clears the failure flag; the border is kept.
     */
    fun setDefaultSettings(): AvatarLoader {
        settings.setDefaultSettings()
        glideRequestManager = Glide.with(imageView)
        imageUriLoadFailure = false
        return this
    }

    /**
     * The passed object itself is stored, so later setter calls on this loader write into the
     * caller's instance.
     */
    fun setSettings(settings: AvatarLoaderSettings): AvatarLoader {
        this.settings = settings
        return this
    }

    fun setStrategy(strategy: AvatarLoaderStrategy): AvatarLoader {
        settings.strategy = strategy
        return this
    }

    fun setImageUri(uri: String?): AvatarLoader {
        settings.imageUri = uri
        return this
    }

    fun setPlaceholderRes(@DrawableRes resId: Int): AvatarLoader {
        settings.placeholderRes = resId
        return this
    }

    /**
     * A null or blank stored value makes textAvailable false, so the text strategies fall through
     * to the placeholder or show TEXT_DEFAULT.
     */
    fun setText(
        text: String?,
        convertToInitials: Boolean = true
    ): AvatarLoader {
        if (convertToInitials) {
            settings.textValue = TextUtils.getInitials(text)
        } else {
            settings.textValue = text
        }
        return this
    }

    fun setTextSizePercentage(value: Int): AvatarLoader {
        settings.textSizePercentage = value
        return this
    }

    fun setTextColor(@ColorInt color: Int): AvatarLoader {
        settings.textColor = color
        return this
    }

    fun setTextColorRes(@ColorRes resId: Int): AvatarLoader {
        val textColor = ContextCompat.getColor(context, resId)
        settings.textColor = textColor
        return this
    }

    fun withBorder(width: Float, @ColorInt color: Int): AvatarLoader {
        borderStrokeColor = color
        borderStrokeWidth = width
        return this
    }

    fun setBackgroundColor(@ColorInt color: Int): AvatarLoader {
        settings.backgroundColor = color
        return this
    }

    fun setBackgroundColorRes(@ColorRes resId: Int): AvatarLoader {
        val backgroundColor = ContextCompat.getColor(context, resId)
        settings.backgroundColor = backgroundColor
        return this
    }

    fun setFadeEnabled(enabled: Boolean): AvatarLoader {
        settings.isFadeAnimEnabled = enabled
        return this
    }

    fun setFadeAnimDuration(durationInMs: Int): AvatarLoader {
        settings.fadeAnimDurationInMs = durationInMs
        return this
    }

    fun setUseGlide(use: Boolean): AvatarLoader {
        settings.useGlide = use
        return this
    }

    fun setGlideRequestManager(manager: RequestManager): AvatarLoader {
        this.glideRequestManager = manager
        return this
    }

    fun setGlideFixEnabled(enabled: Boolean): AvatarLoader {
        settings.isGlideFixEnabled = enabled
        return this
    }

    /**
     * Clearing the flag first lets a URI that failed on an earlier load be requested again.
     */
    fun load() {
        imageUriLoadFailure = false
        loadInternal()
    }

    private fun loadInternal() {
        when (settings.strategy) {
            ONLY_IMAGE_URI -> loadStrategyOnlyImageUri()
            IMAGE_URI_THEN_TEXT -> loadStrategyImageUriThenText()
            IMAGE_URI_THEN_PLACEHOLDER -> loadStrategyImageUriThenPlaceholder()
            IMAGE_URI_THEN_TEXT_THEN_PLACEHOLDER -> loadStrategyImageUriThenTextThenPlaceholder()
            IMAGE_URI_AS_BLUR_BACKGROUND -> loadImageUriWithGlideBlurTransform()
        }
    }

    /**
     * False when the URI is null or blank or when a failure has already been recorded.
     */
    private val imageUriAvailable: Boolean
        get() = !imageUriLoadFailure && !settings.imageUri.isNullOrBlank()

    private val textAvailable: Boolean
        get() = !settings.textValue.isNullOrBlank()

    /**
     * Any positive resource id counts; the settings default is a real stub resource, so this is
     * true unless the id was set to 0 or below.
     */
    private val placeholderAvailable: Boolean
        get() = settings.placeholderRes > 0

    /**
     * Read only by loadInternalFallback; ONLY_IMAGE_URI and IMAGE_URI_THEN_TEXT are left out, so
     * their failures end on text or the background, never on a placeholder.
     */
    private val AvatarLoaderSettings.placeholderAllowed: Boolean
        get() = strategy == IMAGE_URI_THEN_PLACEHOLDER
                || strategy == IMAGE_URI_THEN_TEXT_THEN_PLACEHOLDER
                || strategy == IMAGE_URI_AS_BLUR_BACKGROUND

    private val AvatarLoaderSettings.textAllowed: Boolean
        get() = strategy == IMAGE_URI_THEN_TEXT
                || strategy == IMAGE_URI_THEN_TEXT_THEN_PLACEHOLDER

    /**
     * Without a URI, the view gets a plain oval in settings.backgroundColor.
     */
    private fun loadStrategyOnlyImageUri() {
        if (imageUriAvailable) {
            loadImageUri()
        } else {
            loadBackground()
        }
    }

    private fun loadStrategyImageUriThenText() {
        if (imageUriAvailable) {
            loadImageUri()
        } else {
            // Called even when no text is set, in which case loadText draws TEXT_DEFAULT.
            loadText()
        }
    }

    private fun loadStrategyImageUriThenPlaceholder() {
        if (imageUriAvailable) {
            loadImageUri()
        } else {
            loadPlaceholder()
        }
    }

    /**
     * Example: with a blank URI and text "AB", the text oval is drawn; with a blank URI and null
     * text, the placeholder is used.
     */
    private fun loadStrategyImageUriThenTextThenPlaceholder() {
        if (imageUriAvailable && !imageUriLoadFailure) {
            loadImageUri()
        } else if (textAvailable) {
            loadText()
        } else {
            loadPlaceholder()
        }
    }

    private fun loadBackground() {
        val drawable = OvalDrawable(settings.backgroundColor)
        setDrawable(drawable)
    }

    /**
     * A null result from getDrawable returns without touching the view; otherwise the placeholder
     * goes through Glide, so it is circle-cropped and reaches the view through the shared
     * listener.
     */
    private fun loadPlaceholder() {
        val drawable = ContextCompat.getDrawable(context, settings.placeholderRes) ?: return
        loadDrawable(drawable)
    }

    private fun loadText() {
        // Blank text is swapped for TEXT_DEFAULT, so IMAGE_URI_THEN_TEXT with no URI and no text
        // shows an oval with "-".
        val drawable = OvalWithTextDrawable(
            text = settings.textValue?.takeIf { it.isNotBlank() } ?: TEXT_DEFAULT,
            textSizePercentage = settings.textSizePercentage,
            textColor = settings.textColor,
            backgroundColor = settings.backgroundColor
        )
        setDrawable(drawable)
    }

    /**
     * The legacy branch has no listener, so only a blank URI reaches onImageUriLoadFailure there;
     * setImageURI errors do not.
     */
    private fun loadImageUri() {
        if (settings.useGlide) {
            loadImageUriWithGlide()
        } else {
            loadImageUriWithLegacy()
        }
    }

    private fun loadImageUriWithGlide() {
        // Repeats the blank check because loadImageUriWithGlideBlurTransform has its own guard and
        // this method must not pass an empty model to Glide.
        if (settings.imageUri.isNullOrBlank()) {
            onImageUriLoadFailure()
            return
        }

        // The listener returns true, so Glide does not place the result itself; setDrawable does,
        // which lets the border apply.
        glideRequestManager
            .load(settings.imageUri)
            .apply(RequestOptions.circleCropTransform())
            .listener(glideRequestListener)
            .into(glideViewTarget)
    }

    /**
     * The blur strategy comes here straight from loadInternal without imageUriAvailable, so this
     * check is its only guard; unlike the other Glide paths there is no circle crop.
     */
    private fun loadImageUriWithGlideBlurTransform() {
        if (settings.imageUri.isNullOrBlank()) {
            onImageUriLoadFailure()
            Timber.d("loadImageUriWithGlideBlurTransform(): imageUri.isNullOrBlank()=true")
            return
        }

        glideRequestManager
            .load(settings.imageUri)
            .transform(BackgroundBlurTransformation(context))
            .listener(glideRequestListener)
            .into(glideViewTarget)
    }

    private fun loadImageUriWithLegacy() {
        if (settings.imageUri.isNullOrBlank()) {
            onImageUriLoadFailure()
            Timber.d("loadImageUriWithLegacy(): imageUri.isNullOrBlank()=true")
            return
        }
        val imageUri = Uri.parse(settings.imageUri)
        imageView.setImageURI(imageUri)
    }

    /**
     * Every call posts its own fallback, so two failures in a row queue two fallback loads.
     */
    private fun onImageUriLoadFailure() {
        Timber.d("onImageUriLoadFailure(): imageUri=%s", settings.imageUri)
        imageUriLoadFailure = true

        // load the fallback later on the main thread instead of from the current call
        Handler(Looper.getMainLooper()).post {
            loadInternalFallback()
        }
    }

    /**
     * Priority is text, then placeholder, then background. Example: IMAGE_URI_THEN_PLACEHOLDER
     * with a failed URI and placeholderRes 0 ends on the plain background oval.
     */
    private fun loadInternalFallback() {
        if (settings.textAllowed && textAvailable) {
            loadText()
        } else if (settings.placeholderAllowed && placeholderAvailable) {
            loadPlaceholder()
        } else {
            loadBackground()
        }
    }

    /**
     * Used only for placeholders; text and background drawables bypass both fading and Glide.
     */
    private fun loadDrawable(drawable: Drawable) {
        if (settings.isFadeAnimEnabled) {
            animateWithFade(drawable)
        } else {
            loadDrawableWithGlide(drawable)
        }
    }

    /**
     * Even a local drawable is routed through Glide so it receives the circle crop and arrives at
     * setDrawable through the listener.
     */
    private fun loadDrawableWithGlide(drawable: Drawable) {
        glideRequestManager
            .load(drawable)
            .apply(RequestOptions.circleCropTransform())
            .listener(glideRequestListener)
            .into(glideViewTarget)
    }

    private fun setDrawable(drawable: Drawable) {
        // Before layout the view width and height are 0, so a drawable set then is shown without a
        // border.
        if (borderStrokeWidth > 0f && imageView.width > 0 && imageView.height > 0) {
            imageView.setDecoratedImageDrawable(drawable)
        } else {
            imageView.setImageDrawable(drawable)
        }
    }

    private fun AppCompatImageView.setDecoratedImageDrawable(drawable: Drawable) {
        // Rasterizes the drawable at the view's current size; the bordered bitmap is then wrapped
        // as a circular RoundedBitmapDrawable.
        val bitmap = drawable.toBitmap(width, height)
        val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(
            context.resources,
            createBitmapWithBorder(bitmap)
        )
        roundedBitmapDrawable.isCircular = true

        setImageDrawable(roundedBitmapDrawable)
    }

    /**
     * The canvas grows by twice the stroke width on each axis. Example: for a 100×80 view with
     * stroke 4, the bitmap is 108×88, the radius is 40, the centre is (54,44) and the source is
     * drawn at (4,4); the stroke spans radius 38 to 42.
     */
    private fun createBitmapWithBorder(bitmap: Bitmap): Bitmap {
        val borderOffset = (borderStrokeWidth * 2).toInt()
        val halfWidth = imageView.width / 2
        val halfHeight = imageView.height / 2
        val circleRadius = min(halfWidth, halfHeight).toFloat()
        val newBitmap = Bitmap.createBitmap(
            imageView.width + borderOffset,
            imageView.height + borderOffset,
            Bitmap.Config.ARGB_8888
        )
        val circleCenterX = halfWidth + borderStrokeWidth
        val circleCenterY = halfHeight + borderStrokeWidth
        val paint = Paint()
        val canvas = Canvas(newBitmap)

        // Clears to fully transparent so everything outside the circle stays see-through.
        canvas.drawARGB(0, 0, 0, 0)

        // draw circle used as the mask for the bitmap
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, paint)

        // draw bitmap
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // SRC_IN keeps bitmap pixels only where the filled circle already put alpha, cutting the
        // image to the circle.
        canvas.drawBitmap(bitmap, borderStrokeWidth, borderStrokeWidth, paint)

        // draw border stroke
        paint.xfermode = null
        // The transfer mode is cleared so the ring paints normally over the cropped image.
        paint.style = Paint.Style.STROKE
        paint.color = borderStrokeColor
        paint.strokeWidth = borderStrokeWidth
        canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, paint)

        return newBitmap
    }

    private fun animateWithFade(drawable: Drawable) {
        // The recycled-bitmap-aware transition is used only when Glide draws and the fix is
        // enabled.
        if (settings.useGlide && settings.isGlideFixEnabled) {
            animateWithFadeWithBitmapRecycledFix(drawable)
        } else {
            animateWithFadeDefault(drawable)
        }
    }

    private fun animateWithFadeWithBitmapRecycledFix(newDrawable: Drawable) {
        // When a previous fade is still on the view, its layer 1 (the earlier target) becomes the
        // new start so transitions do not nest. Color drawables and recycled bitmaps are replaced
        // with transparent, because Android throws when drawing a recycled bitmap.
        val oldDrawable = when (val oldDrawable = imageView.drawable) {
            !is BitmapRecycledCareTransitionDrawable -> oldDrawable
            else -> oldDrawable.getDrawable(1)
        }
            ?.takeIf { it !is ColorDrawable }
            ?.takeIf { it !is BitmapDrawable || !it.bitmap.isRecycled }
            ?: ColorDrawable(Color.TRANSPARENT)

        val transitionDrawable = BitmapRecycledCareTransitionDrawable(arrayOf(oldDrawable, newDrawable))

        transitionDrawable.startTransition(settings.fadeAnimDurationInMs)

        loadDrawableWithGlide(transitionDrawable)
    }

    private fun animateWithFadeDefault(newDrawable: Drawable) {
        // No recycled-bitmap check on this path; only a null current drawable is replaced with
        // transparent.
        val oldDrawable = when (val oldDrawable = imageView.drawable) {
            !is TransitionDrawable -> oldDrawable
            else -> oldDrawable.getDrawable(1)
        } ?: ColorDrawable(Color.TRANSPARENT)

        val transitionDrawable = TransitionDrawable(arrayOf(oldDrawable, newDrawable))

        transitionDrawable.startTransition(settings.fadeAnimDurationInMs)

        loadDrawableWithGlide(transitionDrawable)
    }

    /**
     * Both callbacks return true, so the target never updates the view itself. A failure or a null
     * resource goes to the fallback, and a ready resource goes through setDrawable.
     */
    private fun newGlideRequestListener(): RequestListener<Drawable> = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            onImageUriLoadFailure()
            return true
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            if (resource == null) {
                onImageUriLoadFailure()
            } else {
                setDrawable(resource)
            }
            return true
        }
    }
}
