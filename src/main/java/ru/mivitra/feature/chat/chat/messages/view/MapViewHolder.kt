/*
 * Shows a chat message that carries a location as a map preview image inside the message bubble.
 * On each bind it reads latitude and longitude from the text after "q=" in the message body,
 * builds a file path in the map snapshots directory from the sender and the coordinates, and asks
 * Glide to load that file. If the load fails, an offscreen lite-mode MapView is rendered,
 * snapshotted to WebP at that path and loaded again, so later binds reuse the saved file. A tap on
 * the bubble opens the message content unless the selection checkbox is shown, and a long tap
 * tries to show the context menu.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import java.io.File
import java.io.FileOutputStream

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageUtils

/**
 * Edge length in pixels of the offscreen map that is measured, laid out and snapshotted.
 */
private const val MAP_SIZE = 500

abstract class MapViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View
) : MessageViewHolder(settings, parent, view), LifecycleObserver {

    private val msgContainerCv = view.findViewById<LinearLayoutCompat>(R.id.msg_container_cv)
    private val previewIv = view.findViewById<AppCompatImageView>(R.id.preview_iv)
    /**
     * Read from the theme attribute on first use, then applied as the bubble padding on every
     * bind.
     */
    private val mapBubblePaddings by lazy {
        getDimensionFromAttribute(R.attr.chat_padding_viewholder_size)
    }
    private val requestOptions: RequestOptions = settings.glideRequestOptionsForPreview
    /**
     * May be null, in which case no snapshot path is built and only the static placeholder is
     * shown.
     */
    private val filePathPrefix = FilemanagerStorageUtils.provideMapSnapshotsDir(context)
    /**
     * Below API level R the WEBP constant is used; from R on it is deprecated in favour of
     * WEBP_LOSSY.
     */
    private val webpCompressFormat: Bitmap.CompressFormat
        get() {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                Bitmap.CompressFormat.WEBP
            } else {
                Bitmap.CompressFormat.WEBP_LOSSY
            }
        }

    /**
     * Listeners are attached once per holder, because the container view stays the same across
     * rebinds.
     */
    init {
        initMsgContainer()
        initOpenContextMenu()
    }

    override fun bindTo(
        message: Message,
        inTheBottomOfTheList: Boolean,
        boxChecking: (Int, Boolean) -> Unit,
        isMultipleChoiceMode: LiveData<Boolean>,
        multiChoicedMessagesList: List<Message>,
        firstUnreadMessageIndex: LiveData<Long>?
    ) {
        super.bindTo(
            message,
            inTheBottomOfTheList,
            boxChecking,
            isMultipleChoiceMode,
            multiChoicedMessagesList,
            firstUnreadMessageIndex
        )
        // The preview is chosen again on each bind because a recycled holder may have shown
        // another message's map.
        initPlaceholder(message)
        setPadding(mapBubblePaddings)
    }

    override fun onClick(view: View?) {
        // A null view goes straight to the base class.
        view ?: return super.onClick(view)
        // While the selection checkbox is shown, every click goes to the base class instead of
        // opening the map.
        if (itemCheckBox?.isVisible == true) {
            super.onClick(view)
        } else {
            when (view.id) {
                R.id.avatar_iv -> super.onClick(view)
                R.id.msg_container_cv -> processAction(ChatAction.OpenMessageContent(message))
                else -> super.onClick(view)
            }
        }
    }

    private fun initMsgContainer() {
        msgContainerCv?.setOnClickListener(this)
    }

    private fun initPlaceholder(message: Message) {
        // Asks Glide to skip its memory and disk caches for the snapshot file and to show the map
        // placeholder while loading and on error.
        requestOptions
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.drawable.chat_map_placeholder)
            .placeholder(R.drawable.chat_map_placeholder)
        // For a body ending in "?q=55.5,37.5", the text after "q=" splits into ["55.5", "37.5"]; a
        // null body falls back to 0.0, 0.0, and a body without "q=" is split whole.
        val coordinatesStrLat = message.body?.let {
            val encodedCoords = it.substringAfter("q=")
            encodedCoords.split(",")
        } ?: listOf("0.0", "0.0")
        // A part that is not a number throws NumberFormatException, and a body with no comma
        // throws IndexOutOfBoundsException.
        val latLng = LatLng(coordinatesStrLat[0].toDouble(), coordinatesStrLat[1].toDouble())
        val snapshotFilePath = createSnapshotFilePath(message, latLng)
        // With no snapshots directory there is no path, so the placeholder is shown instead.
        snapshotFilePath?.let {
            setSnapshotPreview(latLng, File(it))
        } ?: setPlaceholderPreview()
    }

    private fun initOpenContextMenu() {
        msgContainerCv?.setOnLongClickListener { tryShowContextMenu() }
    }

    private fun setPlaceholderPreview() {
        previewIv?.setImageResource(R.drawable.chat_map_placeholder)
    }

    private fun setSnapshotPreview(latLng: LatLng, snapshotFile: File) {
        // Without the preview view there is nothing to load into.
        previewIv ?: return
        settings.glideRequestManager
            .load(snapshotFile)
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // No cached snapshot yet: render the map and save a new one
                    requestAndSaveMapSnaphotAsync(latLng, snapshotFile)
                    // Returning true marks the failure as handled, so Glide does not pass it on to
                    // the target.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide set the drawable on the view with the 500 ms
                    // cross-fade.
                    return false
                }
            })
            .into(previewIv)
    }

    /**
     * Renders the location offscreen, writes the snapshot to the given file and then reloads it
     * into the preview.
     */
    private fun requestAndSaveMapSnaphotAsync(latLng: LatLng, snapshotFile: File) {
        val options = GoogleMapOptions()
            .compassEnabled(false)
            .mapToolbarEnabled(false)
            .camera(CameraPosition.fromLatLngZoom(latLng, 15f))
            .liteMode(true)
        // The map view is built from the holder's context and is never added to the view
        // hierarchy.
        val map = MapView(context, options)
        // onCreate must run before getMapAsync; Bundle.EMPTY means there is no saved state to
        // restore.
        map.onCreate(Bundle.EMPTY)
        map.getMapAsync {
            // The marker sits at the camera target, so it marks the shared location.
            it.addMarker(MarkerOptions().position(latLng))
            it.uiSettings.apply {
                isMyLocationButtonEnabled = false
                isCompassEnabled = false
                isRotateGesturesEnabled = false
                isScrollGesturesEnabled = false
                isZoomControlsEnabled = false
                isIndoorLevelPickerEnabled = false
            }
            // The view is never attached to a window, so it is measured by hand, exactly MAP_SIZE
            // px (500) per side.
            map.measure(
                View.MeasureSpec.makeMeasureSpec(MAP_SIZE, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(MAP_SIZE, View.MeasureSpec.EXACTLY)
            )
            map.layout(0, 0, MAP_SIZE, MAP_SIZE)
            // The 56 px bottom padding shrinks the map's active area, which moves the camera
            // target above the geometric center.
            it.setPadding(0, 0, 0, 56)
            // The snapshot is taken only after the map reports it has loaded, so the tiles are
            // drawn.
            it.setOnMapLoadedCallback {
                // The bitmap is written at quality 40, then setSnapshotPreview runs again so Glide
                // loads the new file through the same listener.
                it.snapshot { bmp ->
                    FileOutputStream(snapshotFile).use { out ->
                        bmp?.compress(webpCompressFormat, 40, out)
                    }
                    setSnapshotPreview(latLng, snapshotFile)
                }
            }
        }
    }

    /**
     * Example: sender "123" at 55.75, 37.61 gives "<dir>/location_123_5575_3761.webp"; dots are
     * removed but minus signs stay, and a null directory gives null.
     */
    private fun createSnapshotFilePath(message: Message, latLng: LatLng): String? {
        return filePathPrefix?.let {
            "$it/location_${message.senderUserMsisdn}_${latLng.latitude.toString()
                .replace(".", "")}_${latLng.longitude.toString().replace(".", "")}.webp"
        }
    }
}
