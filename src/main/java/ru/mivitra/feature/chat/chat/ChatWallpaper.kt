/*
 * Keeps the chat wallpaper in step with ChatState. updateState skips a URI equal to the last one,
 * shows the theme's default drawable for URIs containing "default", and otherwise starts a Glide
 * load of the URI. The loaded drawable, or the default one when loading fails, is faded in as a
 * tile on the wallpaper layout. oldWallpaperUri is the only state kept between calls.
 */
package ru.mivitra.feature.chat.chat

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target

import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.databinding.ChatFragmentChatBinding
import ru.mivitra.torronor.shared.android.view.utils.setTiledImageDrawableWithFade
import ru.mivitra.shared.android.utils.GlideUtils

internal class ChatWallpaper(private val context: Context, fragment: ChatFragment, fragmentChatBinding: ChatFragmentChatBinding){
    private val wallpaperIv: LinearLayoutCompat = fragmentChatBinding.wallpaperIv
    private val wallpaperFakeIv: AppCompatImageView = fragmentChatBinding.wallpaperFakeIv
    private val glideRequestManager: RequestManager = Glide.with(fragment)
    private val wallpaperLoadListener = newWallpaperLoadListener()
    private val wallpaperEmptyCustomViewTarget: CustomViewTarget<ImageView, Drawable> = GlideUtils.newEmptyCustomViewTarget(wallpaperFakeIv)
    private val wallpaperAnimDurationInMs = fragment.resources.getInteger(R.integer.chat_wallpaper_anim_duration_in_ms)
    /**
     * Null until the first update, so the first state is never skipped as a repeat.
     */
    private var oldWallpaperUri: String? = null

    fun updateState(state: ChatState) {
        val newWallpaperUri = state.chatWallpaperUri
        if (isSameWallpaperUri(newWallpaperUri)) return

        // Matches "default" anywhere in the string, not only an exact value.
        if (newWallpaperUri.contains("default")) {
            animateDefaultWallpaper()
        } else {
            setWallpaper(newWallpaperUri)
        }

        // Recorded as soon as the load starts, not when it finishes, so after a failed load the
        // same URI is still skipped on the next update.
        oldWallpaperUri = newWallpaperUri
    }

    /**
     * Content comparison: an equal string held in a different instance counts as the same URI.
     */
    private fun isSameWallpaperUri(newWallpaperUri: String): Boolean = oldWallpaperUri == newWallpaperUri

    private fun setWallpaper(wallpaperUri: String?) {
        // updateState passes a non-null URI here, so this mainly catches blank strings.
        if (wallpaperUri.isNullOrBlank()) {
            animateDefaultWallpaper()
            return
        }

        glideRequestManager
            .load(wallpaperUri)
            .listener(wallpaperLoadListener)
            .into(wallpaperFakeIv)
    }

    private fun animateDefaultWallpaper() {
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.chat_background_drawable, value, true)
        // If getDrawable yields null the method returns early and the current wallpaper stays as
        // it is.
        val defaultWallpaper = ContextCompat.getDrawable(context, value.resourceId) ?: return

        animateWallpaper(defaultWallpaper)
    }

    private fun animateWallpaper(newDrawable: Drawable) {
        wallpaperIv.setTiledImageDrawableWithFade(newDrawable, wallpaperAnimDurationInMs)
    }

    private fun newWallpaperLoadListener() = object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            animateDefaultWallpaper()
            // Returning true tells Glide the failure is handled, so the target's own failure
            // handling is not run.
            return true
        }
        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            if (resource == null) {
                animateDefaultWallpaper()
            } else {
                animateWallpaper(resource)
            }
            // Returning true stops Glide from setting the drawable on wallpaperFakeIv; the image
            // appears only through the fade on wallpaperIv.
            return true
        }
    }
}
