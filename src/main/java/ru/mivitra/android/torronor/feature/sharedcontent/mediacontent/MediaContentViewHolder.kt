/*
 * Shows one shared media item (photo or video) in a list row and turns taps into actions: a tap
 * opens the item or, while selection mode is on, asks to toggle its selection. bindTo stores the
 * item, loads its preview or asks for a download, and subscribes to two shared LiveData streams;
 * onViewRecycled clears the row and unsubscribes. The selection mark and the mode flag come only
 * from those streams, so the holder never flips its own selection but sends requests through the
 * settings' actions.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.mediacontent

import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import ru.mivitra.android.torronor.feature.sharedcontent.R
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.mediacontent.MediaContent
import ru.mivitra.android.torronor.feature.sharedcontent.common.Animation
import ru.mivitra.android.torronor.feature.sharedcontent.common.ImageLoader
import ru.mivitra.android.torronor.feature.sharedcontent.common.showViewIfNotYet
import ru.mivitra.android.torronor.feature.sharedcontent.domain.mediacontent.MediaType
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

/**
 * Subclasses pass a binding whose root holds views with ids preview_iv, icon_iv and selected_iv;
 * each one is cast to AppCompatImageView during construction.
 */
internal abstract class MediaContentViewHolder(
    private val binding: ViewBinding,
    private val settings: MediaContentViewHolderSettings,
) : BaseViewHolder(binding.root), View.OnClickListener {

    /**
     * Assigned in bindTo; onClick reads it, so a click before the first bind would throw on the
     * uninitialized property.
     */
    private lateinit var mediaContent: MediaContent

    /**
     * Mirrors whether this item's id is in the latest selected-ids set; only the observer and
     * onViewRecycled write it.
     */
    private var isSelected =
        false
    /**
     * Local copy of the shared mode flag, read by onClick; a null value from the stream counts as
     * off.
     */
    private var isSelectionContentModeOn =
        false

    private val actions =
        settings.actions

    private val previewIv = binding.root.findViewById<View>(R.id.preview_iv) as AppCompatImageView
    private val iconIv = binding.root.findViewById<View>(R.id.icon_iv) as AppCompatImageView

    /**
     * Declared after previewIv because property initializers run in order and the loader takes
     * previewIv as its target.
     */
    private val previewLoader = newPreviewLoader()

    private val selectedIv = binding.root.findViewById<View>(R.id.selected_iv) as AppCompatImageView

    private val selectedMediaIdsObserver =
        SelectedMediaIdsObserver()
    private val isSelectionContentModeOnObserver =
        IsSelectionContentModeOnObserver()

    init {
        setOnClickListener()
    }

    override fun onClick(v: View) =
        if (isSelectionContentModeOn) {
            onClickWhenSelectionContentModeIsOn()

        } else {
            openMedia()
        }

    /**
     * observeForever is not tied to a lifecycle, so both observers stay attached until
     * onViewRecycled removes them; when they are added, LiveData delivers any current value, so
     * the mark and mode update at once.
     */
    fun bindTo(mediaContent: MediaContent) {
        this.mediaContent = mediaContent

        setAndShowPreview()
        observeSelectedMediaIds()
        observeIsSelectionContentModeOn()
    }

    /**
     * Resets the row to the unselected look before detaching; the next bindTo receives the current
     * set again from the LiveData.
     */
    fun onViewRecycled() {
        isSelected = false

        hideAndClearPreview()
        showUnselected()

        removeSelectedMediaIdsObserver()
        removeIsSelectionContentModeOnObserver()
    }

    private fun newPreviewLoader(): ImageLoader {
        return ImageLoader(
            target = previewIv,
            glideRequestManager = settings.glideRequestManager,
            glideRequestOptions = settings.glideRequestOptions,
            animDuration = settings.animDurationInMs,
            placeholderRes = R.drawable.sc_ic_image_stub
        )
    }

    private fun setOnClickListener() =
        binding.root.setOnClickListener(this)

    private fun onClickWhenSelectionContentModeIsOn() {
        if (isSelected) {
            sendUnselected()

        } else {
            checkExistenceAndSend()
        }
    }

    private fun openMedia() {
        // Every type other than Photo takes the external-app path.
        if (mediaContent.type == MediaType.Photo) {
            openPhoto()

        } else {
            openVideo()
        }
    }

    private fun openVideo() {
        val videoUriAsString = getVideoUriAsString()

        // Blank covers a missing preview as well as an empty fileUri whose preview fallback is
        // also blank.
        if (videoUriAsString.isNullOrBlank()) {
            showOpenMediaError(R.string.sc_error_opening_media)

        } else {
            val uri = Uri.parse(videoUriAsString)

            // The actions also get the text to show when no installed app can handle the uri.
            actions.openFile(
                fileUri = uri,
                noAppToOpenUriTextRes = R.string.sc_no_app_to_open_media
            )
        }
    }

    // Falls back to the preview when the file itself has not been loaded yet
    private fun getVideoUriAsString(): String? =
        if (mediaContent.fileUri.isEmpty()) {
            mediaContent.previewUri

        } else {
            mediaContent.fileUri
        }

    /**
     * Photos open in the in-app viewer by id, not by uri.
     */
    private fun openPhoto() =
        actions.openMultiViewerScreen(mediaContent.id)

    private fun showOpenMediaError(errorTextRes: Int) =
        actions.showLongToast(errorTextRes)

    private fun setAndShowPreview() {
        val previewUri =
            mediaContent.previewUri

        // No preview yet: spin the icon and ask for a download; a later bind that has a preview
        // uri stops the spin.
        if (previewUri.isNullOrEmpty()) {
            downloadAnimationOn()

            actions.downloadMediaContent(mediaContent.id)

        } else {
            downloadAnimationOff()

            previewLoader.loadUri(previewUri)
        }

        // Runs in both branches because hideAndClearPreview leaves the view invisible after a
        // recycle.
        previewIv.showViewIfNotYet()
    }

    private fun hideAndClearPreview() {
        // INVISIBLE rather than GONE keeps the row's layout size while the image is cleared.
        if (previewIv.visibility == View.VISIBLE) {
            previewIv.visibility = View.INVISIBLE
        }

        // Keeps the previous item's image from showing on the reused row before the new preview
        // arrives.
        previewIv.setImageDrawable(null)
    }

    private fun downloadAnimationOn() {
        iconIv.visibility = View.VISIBLE
        iconIv.startAnimation(Animation.ROTATE_ANIM_DEFAULT)
    }

    private fun downloadAnimationOff() {
        iconIv.visibility = View.GONE
        iconIv.animation = (null)
    }

    private fun observeSelectedMediaIds() {
        settings.selectedMediaIdsLiveData.observeForever(
            selectedMediaIdsObserver
        )
    }

    private fun removeSelectedMediaIdsObserver() {
        settings.selectedMediaIdsLiveData.removeObserver(
            selectedMediaIdsObserver
        )
    }

    private fun observeIsSelectionContentModeOn() {
        settings.isSelectionContentModeOnLiveData.observeForever(
            isSelectionContentModeOnObserver
        )
    }

    private fun removeIsSelectionContentModeOnObserver() {
        settings.isSelectionContentModeOnLiveData.removeObserver(
            isSelectionContentModeOnObserver
        )
    }

    private fun sendSelected() =
        actions.selectMediaContent(mediaContent.id)

    private fun sendUnselected() =
        actions.unselectMediaContent(mediaContent.id)

    private fun showSelected() {
        selectedIv.visibility =
            View.VISIBLE
    }

    private fun showUnselected() {
        selectedIv.visibility =
            View.GONE
    }

    /**
     * Selection is requested only for a loaded file; otherwise a short toast explains that it is
     * not loaded.
     */
    private fun checkExistenceAndSend() {
        if (isMediaExist()) {
            sendSelected()

        } else {
            showToastIfMediaNotExist()
        }
    }

    /**
     * A non-empty fileUri counts as existing; the file itself is not checked.
     */
    private fun isMediaExist(): Boolean =
        mediaContent.fileUri.isNotEmpty()

    private fun showToastIfMediaNotExist() =
        Toast.makeText(
            context,
            R.string.sc_toast_file_not_loaded,
            Toast.LENGTH_SHORT
        ).show()

    private inner class SelectedMediaIdsObserver : Observer<Set<Long>?> {
        override fun onChanged(selectedMediaIds: Set<Long>?) {
            // A null set counts as nothing selected. With the set {3, 7}, a row with id 7 shows
            // the mark and a row with id 5 hides it.
            if (selectedMediaIds == null) {
                isSelected = false

                showUnselected()

            } else {
                if (selectedMediaIds.contains(mediaContent.id)) {
                    isSelected = true

                    showSelected()

                } else {
                    isSelected = false

                    showUnselected()
                }
            }
        }
    }

    private inner class IsSelectionContentModeOnObserver : Observer<Boolean?> {
        override fun onChanged(isModeOn: Boolean?) {
            isSelectionContentModeOn =
                isModeOn ?: false
        }
    }
}
