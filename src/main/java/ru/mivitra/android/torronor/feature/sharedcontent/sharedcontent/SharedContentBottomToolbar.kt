/*
 * Keeps the bottom action bar of the shared-content screen in step with the current selection. The
 * owner pushes each new SelectedContent into onSelectedContentChanged, which shows or hides the
 * whole action container and the share button. The delete, forward and share buttons only forward
 * clicks to the callbacks given to the constructor, wired once in init.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.sharedcontent

import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.sharedcontent.SelectedContent
import ru.mivitra.android.torronor.feature.sharedcontent.common.totalAmount
import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScFragmentSharedContentBinding

class SharedContentBottomToolbar(
    private val fragment: Fragment,
    private val binding: ScFragmentSharedContentBinding,
    private val onDeleteButtonPressed: () -> Unit,
    private val onForwardButtonPressed: () -> Unit,
    private val onShareButtonPressed: () -> Unit
) {

    private val actionContainer: FrameLayout = binding.actionContainer
    private val deleteButton: AppCompatImageView = binding.deleteBtnFf
    private val forwardButton: AppCompatImageView = binding.forwardBtnFf
    private val shareButton: AppCompatImageView = binding.shareBtnFf

    /**
     * Last selection passed in, or null before the first call; the visibility checks below read it
     * rather than a parameter.
     */
    private var selectedContent: SelectedContent? = null

    init {
        initDeleteButton()
        initForwardButton()
        initShareButton()
    }

    fun onSelectedContentChanged(selectedContent: SelectedContent?) {
        // Identity check, not equality: passing the same instance again is skipped, while a new
        // instance with equal content still recomputes visibility.
        if (this.selectedContent === selectedContent) return
        this.selectedContent = selectedContent

        // A null selection counts as zero, so the container is hidden both when nothing is
        // selected and when there is no selection object at all.
        val selectedContentAmount = selectedContent?.totalAmount() ?: 0
        actionContainer.isVisible = selectedContentAmount > 0
        // Computed even when the container is hidden, so the share button already has the right
        // state when the container next appears.
        shareButton.isVisible = isOneSharedContentType()
    }

    /**
     * True only when exactly one of docs, media and links has ids; for example 2 docs, 0 media and
     * 1 link gives a count of 2, so share is hidden.
     */
    private fun isOneSharedContentType(): Boolean {
        val typesAmount = listOf(
            isSelectedDocsNotEmpty(),
            isSelectedMediaNotEmpty(),
            isSelectedLinkNotEmpty()
        ).count { it }

        return typesAmount == 1
    }

    private fun isSelectedDocsNotEmpty(): Boolean {
        // Comparing with true treats a null selection or a null id list as empty.
        return selectedContent?.docIds?.isNotEmpty() == true
    }

    private fun isSelectedMediaNotEmpty(): Boolean {
        return selectedContent?.mediaIds?.isNotEmpty() == true
    }

    private fun isSelectedLinkNotEmpty(): Boolean {
        return selectedContent?.linkIds?.isNotEmpty() == true
    }

    private fun initDeleteButton() {
        deleteButton.setOnClickListener { onDeleteButtonPressed() }
    }

    private fun initForwardButton() {
        forwardButton.setOnClickListener { onForwardButtonPressed() }
    }

    private fun initShareButton() {
        shareButton.setOnClickListener { onShareButtonPressed() }
    }
}
