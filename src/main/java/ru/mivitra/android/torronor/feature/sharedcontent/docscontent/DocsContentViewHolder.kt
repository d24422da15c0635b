/*
 * Shows one shared document as a list row and sends taps either to opening or downloading the file
 * or to selection. bindTo stores the DocsContent first, fills in the name, the size and date line
 * and the status icon, then subscribes to two shared LiveData taken from the settings.
 * onViewRecycled clears the views and unsubscribes. Selection is never flipped locally: a click
 * sends select or unselect through the actions, and the row changes only when the selected-ids
 * LiveData delivers the new set.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.docscontent

import android.net.Uri
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer

import java.util.Date

import ru.mivitra.android.torronor.feature.sharedcontent.R
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.docscontent.DocsContent
import ru.mivitra.android.torronor.feature.sharedcontent.common.Animation.ROTATE_ANIM_DEFAULT
import ru.mivitra.android.torronor.feature.sharedcontent.common.hideViewIfNotYet
import ru.mivitra.android.torronor.feature.sharedcontent.common.showViewIfNotYet
import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScDocsContentBinding
import ru.mivitra.android.torronor.feature.sharedcontent.domain.docscontent.DocExistenceStatus
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.shared.android.utils.getDrawableCompat

class DocsContentViewHolder(
    private val binding: ScDocsContentBinding,
    private val settings: DocsContentViewHolderSettings
) : BaseViewHolder(binding.root), View.OnClickListener {

    companion object {
        /**
         * Length limit passed to FileUtils.getFileExtension for the extension label drawn over the
         * icon.
         */
        private const val MAX_LENGTH_OF_EXTENSION = 4
    }

    private val actions: DocsContentActions = settings.actions
    private val nameTv: AppCompatTextView = binding.nameTv
    private val sizeAndDateTimeTv: AppCompatTextView = binding.sizeAndDateTimeTv
    private val iconIv: AppCompatImageView = binding.iconIv
    private val fileExtNameTv: AppCompatTextView = binding.fileExtNameTv
    private val selectedIv: ImageView = binding.selectedIv
    private val dateTimeSimpleDateFormat = settings.dateTimeSimpleDateFormat
    private val sizeAndDateTimePattern: String = settings.sizeAndDateTimePattern
    /**
     * Set only in bindTo. The click handler and both observers read it, so none of them may run
     * before the first bind.
     */
    private lateinit var docsContent: DocsContent
    private val selectedDocsIdsObserver = SelectedDocsIdsObserver()
    /**
     * True while this row's id is in the selected-ids set. Only SelectedDocsIdsObserver writes it,
     * and a recycle resets it.
     */
    private var isSelected = false
    private val isSelectionContentModeOnObserver = IsSelectionContentModeOnObserver()
    /**
     * Copied from the mode LiveData so onClick can pick its branch; a null value counts as off.
     */
    private var isSelectionContentModeOn = false

    init {
        setOnClickListener()
    }

    /**
     * In selection mode a tap toggles selection; otherwise it acts on the document according to
     * its existence status.
     */
    override fun onClick(view: View) {
        if (isSelectionContentModeOn) {
            onClickWhenSelectionContentModeIsOn()
        } else {
            downloadOrOpenDoc()
        }
    }

    fun bindTo(docsContent: DocsContent) {
        // Must come before the observe calls: observeForever delivers the current LiveData value
        // at once, and the observers read docsContent.id and fileUri.
        this.docsContent = docsContent
        setAndShowName()
        setAndShowSizeAndDateTime()
        setAndShowPreview()
        observeSelectedDocsIds()
        observeIsSelectionContentModeOn()
    }

    /**
     * The adapter is expected to call this when the row is recycled. Removing both observers stops
     * the shared LiveData from holding this holder and repainting a row that now shows another
     * document.
     */
    fun onViewRecycled() {
        isSelected = false
        hideAndClearName()
        hideAndClearSizeAndDateTime()
        hideAndClearPreview()
        showUnselected()
        removeSelectedDocsIdsObserver()
        removeIsSelectionContentModeOnObserver()
    }

    private fun setOnClickListener() {
        binding.root.setOnClickListener(this)
    }

    private fun onClickWhenSelectionContentModeIsOn() {
        // The local flag is not changed here; the row updates when the selected-ids LiveData sends
        // the new set. An unselected document with an empty fileUri cannot be selected.
        if (isSelected) {
            sendUnselected()
        } else if(isDocExist()) {
            sendSelected()
        }
    }

    private fun downloadOrOpenDoc() {
        // A tap on a DOWNLOADING document, or on one with any other status, does nothing.
        when (docsContent.existenceStatus) {
            DocExistenceStatus.EXISTS -> openDoc()
            DocExistenceStatus.NOT_EXISTS -> startOrResumeDownloadDoc()
            DocExistenceStatus.DOWNLOADING -> Unit // do nothing
            else -> Unit // do nothing
        }
    }

    private fun startOrResumeDownloadDoc() {
        val id = docsContent.id
        actions.startOrResumeDownloadDocContent(id)
    }

    private fun openDoc() {
        val fileUriString = docsContent.fileUri
        // A blank uri leaves nothing to open, so a toast is shown instead. The string resource
        // passed to openFile is the message for when no app can handle the file.
        if (fileUriString.isNotBlank()) {
            val fileUri = Uri.parse(fileUriString)
            actions.openFile(fileUri, R.string.sc_no_app_to_open_document)
        } else {
            showOpenDocError(R.string.sc_error_opening_document)
        }
    }

    @Suppress("SameParameterValue")
    private fun showOpenDocError(@StringRes errorTextRes: Int) {
        actions.showLongToast(errorTextRes)
    }

    private fun setAndShowName() {
        val name = docsContent.name
        if (name.isNotBlank()) {
            nameTv.text = name
            showViewIfNotYet(nameTv)
        }
    }

    private fun hideAndClearName() {
        hideViewIfNotYet(nameTv)
        nameTv.text = null
    }

    private fun setAndShowSizeAndDateTime() {
        // The byte count is formatted for the view's context and the timestamp with the shared
        // SimpleDateFormat. The pattern receives the size first and the date second.
        val fileSizeString =
            Formatter.formatFileSize(sizeAndDateTimeTv.context, docsContent.sizeInBytes)
        val date = Date(docsContent.postTimestampInMs)
        val dateTimeString = dateTimeSimpleDateFormat.format(date)
        val sizeAndDateTime = String.format(
            sizeAndDateTimePattern,
            fileSizeString,
            dateTimeString
        )
        sizeAndDateTimeTv.text = sizeAndDateTime
        showViewIfNotYet(sizeAndDateTimeTv)
    }

    private fun hideAndClearSizeAndDateTime() {
        hideViewIfNotYet(sizeAndDateTimeTv)
        sizeAndDateTimeTv.text = null
    }

    private fun hideAnimation(@DrawableRes drawableResToSet: Int) {
        // Clearing the animation stops any rotation started by showAnimation before the static
        // status icon is set.
        iconIv.animation = null
        iconIv.setImageDrawable(resources.getDrawableCompat(drawableResToSet))
    }

    private fun showAnimation() {
        iconIv.startAnimation(ROTATE_ANIM_DEFAULT)
    }

    private fun setAndShowPreview() {
        // Only EXISTS fills in the extension label. DOWNLOADING starts the rotation and keeps
        // whatever drawable is already there.
        when (docsContent.existenceStatus) {
            DocExistenceStatus.EXISTS -> downloadedFile()
            DocExistenceStatus.NOT_EXISTS -> needDowloadFile()
            DocExistenceStatus.DOWNLOADING -> downloadingFile()
            else -> Unit // do nothing
        }
    }


    private fun needDowloadFile() {
        hideAnimation(R.drawable.sc_ic_download_file)
    }

    private fun downloadingFile() {
        showAnimation()
    }

    private fun downloadedFile() {
        hideAnimation(R.drawable.sc_ic_download_file_ok)
        // The extension label is taken from the document name.
        val fileLocalPath = docsContent.name
        setIconIvFile(fileLocalPath)
    }

    private fun setIconIvFile(fileLocalPath: String) {
        fileExtNameTv.text = FileUtils.getFileExtension(fileLocalPath, MAX_LENGTH_OF_EXTENSION)
    }

    private fun hideAndClearPreview() {
        // Clears both the icon and the label so a recycled row shows no old status.
        iconIv.setImageDrawable(null)
        fileExtNameTv.text = null
    }

    private fun observeSelectedDocsIds() {
        settings.selectedDocsIdsLiveData.observeForever(selectedDocsIdsObserver)
    }

    private fun removeSelectedDocsIdsObserver() {
        settings.selectedDocsIdsLiveData.removeObserver(selectedDocsIdsObserver)
    }

    private inner class SelectedDocsIdsObserver : Observer<Set<Long>> {
        override fun onChanged(selectedDocsIds: Set<Long>?) {
            // A null set is treated like an empty one, so the row stays unselected.
            if (selectedDocsIds == null || !selectedDocsIds.contains(docsContent.id)) {
                isSelected = false
                showUnselected()
            } else {
                isSelected = true
                showSelected()
            }
        }
    }

    private fun observeIsSelectionContentModeOn() {
        settings.isSelectionContentModeOnLiveData.observeForever(isSelectionContentModeOnObserver)
    }

    private fun removeIsSelectionContentModeOnObserver() {
        settings.isSelectionContentModeOnLiveData.removeObserver(isSelectionContentModeOnObserver)
    }

    private inner class IsSelectionContentModeOnObserver : Observer<Boolean> {
        override fun onChanged(isModeOn: Boolean?) {
            // Null is stored as off, and the checkmark is then hidden.
            isSelectionContentModeOn = isModeOn ?: false
            if (isModeOn == true) {
                showSelectionMode()
            } else {
                hideSelectionMode()
            }
        }
    }

    private fun sendSelected() {
        val docId = docsContent.id
        actions.selectDocContent(docId)
    }

    private fun sendUnselected() {
        val docId = docsContent.id
        actions.unselectDocContent(docId)
    }

    private fun showSelected() {
        selectedIv.isSelected = true
    }

    private fun showUnselected() {
        selectedIv.isSelected = false
    }

    private fun showSelectionMode() {
        // A document without a fileUri keeps the checkmark hidden even in selection mode. This
        // matches onClickWhenSelectionContentModeIsOn, which lets only documents with a fileUri be
        // selected.
        if (isDocExist()) {
            showViewIfNotYet(selectedIv)
        } else {
            hideSelectionMode()
        }
    }

    private fun hideSelectionMode() {
        hideViewIfNotYet(selectedIv)
    }

    /**
     * True when fileUri is neither null nor empty; existenceStatus is not checked.
     */
    private fun isDocExist() = !docsContent.fileUri.isNullOrEmpty()
}
