/*
 * Binds one LinksContent item into a list row: the title, an optional description, one tappable
 * single-line text view per link, and a selection marker. The adapter calls bindTo, which fills
 * the views and then registers two observeForever observers on LiveData from the settings.
 * onViewRecycled clears the views and removes those observers again. The observers keep the
 * isSelected and isSelectionContentModeOn flags current, and a row click reads them. In selection
 * mode the click asks the actions interface to select or unselect the item; otherwise it opens the
 * first link.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.linkscontent

import android.net.Uri
import android.text.TextUtils
import android.text.util.Linkify
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.google.android.material.imageview.ShapeableImageView
import ru.mivitra.android.torronor.feature.sharedcontent.R
import ru.mivitra.android.torronor.feature.sharedcontent.api.dto.linkscontent.LinksContent
import ru.mivitra.android.torronor.feature.sharedcontent.common.hideViewIfNotYet
import ru.mivitra.android.torronor.feature.sharedcontent.common.showViewIfNotYet
import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScLinksContentBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

/**
 * Base holder for the adapter's link and map rows; the root view's clicks and each link view's
 * touches are routed back into this instance.
 */
open class LinkBaseViewHolder(
    private val binding: ScLinksContentBinding,
    private val settings: LinksContentViewHolderSettings,
) : BaseViewHolder(binding.root), View.OnClickListener, View.OnTouchListener {

    private val actions = settings.actions

    /**
     * Resolved only when the first link view is built; the value is in pixels and is 0 if the
     * theme lacks the attribute.
     */
    private val linkUriTextSize by lazy {
        getDimensionValueFromAttribute(R.attr.shared_content_link_size)
    }
    /**
     * The transparent highlight color hides the default tap highlight on link text, and onTouch
     * gives the pressed feedback instead.
     */
    private val linkUriTextColor =
        ContextCompat.getColor(context, R.color.sc_material_blue_700)
    private val linkUriBgOnPressedColor =
        ContextCompat.getColor(context, R.color.sc_material_blue_50)
    private val linkUriHighlightColor =
        ContextCompat.getColor(context, R.color.sc_transparent)

    private val titleTv: AppCompatTextView = binding.nameTv
    private val descriptionTv: AppCompatTextView = binding.descriptionTv
    private val linksLl: LinearLayoutCompat = binding.linksLl
    private val previewIv: ShapeableImageView = binding.previewIv
    private val webView: WebView = binding.webView
    private val selectedIv: ImageView = binding.selectedIv

    /**
     * Kept as fields because removeObserver needs the same instances that were passed to
     * observeForever.
     */
    private val selectedLinksIdsObserver = SelectedLinksIdsObserver()
    private val isSelectionContentModeOnObserver = IsSelectionContentModeOnObserver()

    /**
     * Mirrors whether this item's id is in the selected set; only the observer changes it, and
     * clicks just report the request.
     */
    private var isSelected = false
    private var isSelectionContentModeOn = false
    /**
     * Assigned in bindTo before the observers are registered; the observers and click handlers
     * read it, so using them before the first bind throws.
     */
    private lateinit var linksContent: LinksContent

    init {
        setOnClickListener()
    }

    override fun onClick(v: View?) {
        if (isSelectionContentModeOn) {
            onClickWhenSelectionContentModeIsOn()
        } else {
            openLink()
        }
    }

    /**
     * Every touch event on a link view calls performClick. ACTION_DOWN shows the pressed color,
     * and any other action, moves included, clears the background. Returning false leaves the
     * event unconsumed, so the view's own handling of the Linkify spans still runs.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.performClick()
        if (event.action == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(linkUriBgOnPressedColor)
        } else {
            view.background = null
        }
        return false
    }

    /**
     * The item is stored first because observeForever delivers the current LiveData value at once,
     * and the observers read linksContent.id.
     */
    open fun bindTo(linksContent: LinksContent) {
        this.linksContent = linksContent

        setAndShowTitle()
        setAndShowDescription()
        setAndShowLinks()
        observeSelectedLinksIds()
        observeIsSelectionContentModeOn()
    }

    /**
     * Undoes bindTo so that a reused holder starts empty; removing the observers stops a recycled
     * holder from reacting to later selection changes.
     */
    open fun onViewRecycled() {
        isSelected = false
        hideAndClearTitle()
        hideAndClearDescription()
        hideAndClearLinks()
        hideAndClearPreview()
        showUnselected()
        removeSelectedLinksIdsObserver()
        removeIsSelectionContentModeOnObserver()
    }

    private fun setOnClickListener() {
        binding.root.setOnClickListener(this)
    }

    /**
     * Only sends the request; the marker changes when the selected-ids LiveData emits a set that
     * includes or omits this id.
     */
    private fun onClickWhenSelectionContentModeIsOn() {
        if (isSelected) {
            sendUnselected()
        } else {
            sendSelected()
        }
    }

    /**
     * Only the first link is opened; when the links list is empty, a long toast reports the error
     * instead.
     */
    private fun openLink() {
        val linkUriStr = linksContent.links.firstOrNull()
            ?: return showOpenLinkError(R.string.sc_error_opening_link)

        val linkUri = Uri.parse(linkUriStr)
        actions.openUri(linkUri, R.string.sc_no_app_to_open_link)
    }

    private fun showOpenLinkError(errorTextRes: Int) {
        actions.showLongToast(errorTextRes)
    }

    private fun setAndShowTitle() {
        val text = linksContent.title
        // A blank title leaves the view as onViewRecycled or the layout left it; the description
        // does the same for null or blank text.
        if (text.isBlank()) return

        titleTv.text = text
        titleTv.showViewIfNotYet()
    }

    private fun setAndShowDescription() {
        val text = linksContent.description
        if (text.isNullOrBlank()) return

        descriptionTv.text = text
        descriptionTv.showViewIfNotYet()
    }

    private fun setAndShowLinks() {
        // Old rows are removed first so that rebinding never stacks link views.
        linksLl.removeAllViews()

        val links = linksContent.links
        if (links.isEmpty()) return

        for (linkUri in links) {
            linksLl.addView(newLinkTextView(linkUri))
        }

        linksLl.showViewIfNotYet()
    }

    private fun newLinkTextView(linkUri: String): AppCompatTextView {
        return AppCompatTextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            text = linkUri
            setTextSize(TypedValue.COMPLEX_UNIT_PX, linkUriTextSize.toFloat())
            setTextColor(linkUriTextColor)
            setLinkTextColor(linkUriTextColor)
            highlightColor = linkUriHighlightColor
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
            // Turns web URLs in the text into clickable spans.
            Linkify.addLinks(this, Linkify.WEB_URLS)
            setOnTouchListener(this@LinkBaseViewHolder)
        }
    }

    private fun hideAndClearTitle() {
        titleTv.hideViewIfNotYet()
        titleTv.text = null
    }

    private fun hideAndClearDescription() {
        descriptionTv.hideViewIfNotYet()
        descriptionTv.text = null
    }

    private fun hideAndClearLinks() {
        linksLl.hideViewIfNotYet()
        linksLl.removeAllViews()
    }

    private fun hideAndClearPreview() {
        // INVISIBLE rather than GONE, so the preview keeps its layout space.
        if (previewIv.isVisible) {
            previewIv.isInvisible = true
        }
        previewIv.setImageDrawable(null)
    }

    private fun observeSelectedLinksIds() {
        // observeForever is not tied to a lifecycle, so each call here must be paired with the
        // removal in onViewRecycled.
        settings.selectedLinksIdsLiveData.observeForever(selectedLinksIdsObserver)
    }

    private fun removeSelectedLinksIdsObserver() {
        settings.selectedLinksIdsLiveData.removeObserver(selectedLinksIdsObserver)
    }

    private fun observeIsSelectionContentModeOn() {
        settings.isSelectionContentModeOnLiveData
            .observeForever(isSelectionContentModeOnObserver)
    }

    private fun removeIsSelectionContentModeOnObserver() {
        settings.isSelectionContentModeOnLiveData
            .removeObserver(isSelectionContentModeOnObserver)
    }

    private fun sendSelected() {
        val linkContentId = linksContent.id
        actions.selectLinkContent(linkContentId)
    }

    private fun sendUnselected() {
        val linkContentId = linksContent.id
        actions.unselectLinkContent(linkContentId)
    }

    private fun showSelected() {
        selectedIv.isSelected = true
    }

    private fun showUnselected() {
        selectedIv.isSelected = false
    }

    private fun showSelectionMode() {
        selectedIv.showViewIfNotYet()
    }

    private fun hideSelectionMode() {
        selectedIv.hideViewIfNotYet()
    }

    private inner class SelectedLinksIdsObserver : Observer<Set<Long>> {
        override fun onChanged(selectedLinksIds: Set<Long>?) {
            // A null set counts as nothing selected. Example: ids {3, 7} mark item 7 as selected
            // and item 5 as unselected.
            if (selectedLinksIds == null) {
                isSelected = false
                showUnselected()
                return
            }
            if (linksContent.id in selectedLinksIds) {
                isSelected = true
                showSelected()
            } else {
                isSelected = false
                showUnselected()
            }
        }
    }

    private inner class IsSelectionContentModeOnObserver : Observer<Boolean> {
        override fun onChanged(isModeOn: Boolean?) {
            isSelectionContentModeOn = isModeOn ?: false
            if (isModeOn == true) {
                showSelectionMode()
            } else {
                hideSelectionMode()
            }
        }
    }

    private fun getDimensionValueFromAttribute(@AttrRes attributeRes: Int): Int {
        // Reads the attribute from the theme at index 0 of a one-element array, with 0 as the
        // fallback; recycle hands the TypedArray back for reuse.
        val styledAttributes = context.obtainStyledAttributes(
            intArrayOf(attributeRes)
        )
        val value = styledAttributes.getDimensionPixelSize(0, 0)
        styledAttributes.recycle()
        return value
    }
}
