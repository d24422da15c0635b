/*
 * Shows a map preview for a shared location in a links list. Binding parses coordinates from the
 * item's preview URI and builds a snapshot file path in the map snapshot directory; when there is
 * no directory, a static placeholder is shown instead. Otherwise Glide loads that file, and if the
 * load fails, an offscreen lite-mode MapView is rendered, snapshotted, written as WEBP to the same
 * path and loaded again. The bound item is kept so that a snapshot finishing after the holder has
 * been rebound is saved but not shown.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.linkscontent

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.io.File
import java.io.FileOutputStream
import ru.mivitra.android.torronor.feature.sharedcontent.R
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.linkscontent.LinksContent
import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScLinksContentBinding
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageUtils

internal class MapContentViewHolder(
    private val binding: ScLinksContentBinding,
    private val settings: LinksContentViewHolderSettings
) : LinkBaseViewHolder(binding, settings) {

    /**
     * Upper bound, in pixels, on each side of the offscreen map; measurement uses AT_MOST, so the
     * MapView may come out smaller.
     */
    private val mapSize = 500
    private val previewIv = binding.previewIv
    private val requestOptions = settings.glideRequestOptions
    /**
     * Item currently bound; compared by reference when an async snapshot completes, to tell
     * whether the holder still shows the same item.
     */
    private var linksContent: LinksContent? = null
    /**
     * May be null, in which case no snapshot path is built and only the placeholder image is
     * shown.
     */
    private val filePathPrefix = FilemanagerStorageUtils.provideMapSnapshotsDir(context)
    /**
     * WEBP is deprecated from API 30, where WEBP_LOSSY replaces it, so the getter picks the format
     * by the running SDK.
     */
    private val webpCompressFormat: Bitmap.CompressFormat
        get() = if (Build.VERSION.SDK_INT < 30) {
            Bitmap.CompressFormat.WEBP
        } else {
            Bitmap.CompressFormat.WEBP_LOSSY
        }

    /**
     * Stores the item before the base binding and the preview load so the async snapshot path can
     * compare against it.
     */
    override fun bindTo(linksContent: LinksContent) {
        this.linksContent = linksContent
        super.bindTo(linksContent)
        initPlaceholder(linksContent)
    }

    private fun initPlaceholder(item: LinksContent) {
        // Memory and disk caching are off so each load reads the snapshot file as it is on disk,
        // and a file written after a failed load is picked up on reload; the placeholder covers
        // both loading and error.
        requestOptions
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.drawable.sc_map_placeholder)
            .placeholder(R.drawable.sc_map_placeholder)

        // Expects the coordinates as "lat,lon" after "q=": for example "...?q=55.75,37.61" splits
        // into "55.75" and "37.61" and gives LatLng(55.75, 37.61).
        val latLonStr = item.previewUri.substringAfter("q=").split(",")
        val latLng = LatLng(latLonStr[0].toDouble(), latLonStr[1].toDouble())
        val filePath = createSnapshotFilePath(item, latLng)
        if (filePath != null) {
            setSnapshotPreview(latLng, File(filePath))
        } else {
            setPlaceholderPreview()
        }
    }

    private fun setPlaceholderPreview() {
        previewIv.setImageResource(R.drawable.sc_map_placeholder)
    }

    private fun setSnapshotPreview(latLng: LatLng, snapshotFile: File) {
        settings.glideRequestManager
            .load(snapshotFile)
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .listener(object : RequestListener<Drawable> {
                // A failed load, such as when no snapshot file exists yet, starts rendering one;
                // returning true keeps Glide from applying the error drawable, so the placeholder
                // stays until the snapshot is reloaded.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    requestAndSaveMapSnaphotAsync(latLng, snapshotFile)
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide hand the drawable to the view with the
                    // cross-fade.
                    return false
                }
            }).into(previewIv)
    }

    /**
     * Renders the location without putting a view on screen: a lite-mode MapView centred at zoom
     * 15, with controls and gestures off and a marker at the point.
     */
    private fun requestAndSaveMapSnaphotAsync(latLng: LatLng, snapshotFile: File) {

        val options = GoogleMapOptions()
            .compassEnabled(false)
            .mapToolbarEnabled(false)
            .camera(CameraPosition.fromLatLngZoom(latLng, 15f))
            .liteMode(true)

        val mapView = MapView(context, options)
        // Captured now so the callback, which may run after the holder is rebound, can tell
        // whether the bound item changed.
        val boundContent = linksContent
        // onCreate must run before getMapAsync; the empty bundle means there is no saved state.
        mapView.onCreate(Bundle.EMPTY)

        mapView.getMapAsync { map ->
            map.addMarker(MarkerOptions().position(latLng))
            val uiSettings = map.uiSettings
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isCompassEnabled = false
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isScrollGesturesEnabled = false
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isIndoorLevelPickerEnabled = false

            // The view is never attached to a window, so it is measured and laid out by hand;
            // without a size the snapshot has nothing to draw into.
            mapView.measure(
                View.MeasureSpec.makeMeasureSpec(mapSize, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(mapSize, View.MeasureSpec.AT_MOST)
            )
            mapView.layout(0, 0, mapView.measuredWidth, mapView.measuredHeight)
            // Нижний отступ карты
            map.setPadding(0, 0, 0, 56)

            // Waits until the map has finished loading, since a snapshot taken earlier could
            // capture an unfinished map.
            map.setOnMapLoadedCallback {
                map.snapshot { bitmap ->
                    if (bitmap != null) {
                        // Overwrites the file at quality 40; the next Glide load reads it because
                        // caching is off.
                        FileOutputStream(snapshotFile).use { stream ->
                            bitmap.compress(
                                webpCompressFormat,
                                40,
                                stream
                            )
                        }
                        // Reference check: if the holder was rebound in the meantime, the file is
                        // still saved for later binds, but this view is not reloaded with another
                        // item's map.
                        if (linksContent === boundContent) {
                            setSnapshotPreview(latLng, snapshotFile)
                        }
                    }
                }
            }
        }
    }

    /**
     * The path is prefix/location_<sender>_<lat digits>_<lon digits>.webp with decimal points
     * dropped; for example, sender 123 at 55.75, 37.61 gives prefix/location_123_5575_3761.webp.
     */
    private fun createSnapshotFilePath(
        item: LinksContent,
        latLng: LatLng
    ): String? {
        return if (filePathPrefix != null) {
            StringBuilder(filePathPrefix)
                .append("/")
                .append("location")
                .append("_")
                .append(item.senderUserMsisdn)
                .append("_")
                .append(latLng.latitude.toString().replace(".", ""))
                .append("_")
                .append(latLng.longitude.toString().replace(".", ""))
                .append(".webp")
                .toString()
        } else {
            null
        }
    }

    override fun onViewRecycled() {
    }
}
