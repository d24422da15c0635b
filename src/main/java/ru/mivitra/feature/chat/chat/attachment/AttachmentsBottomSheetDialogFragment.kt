/*
 * Bottom-sheet dialog listing the attachment kinds from AttachmentType, one clickable view each.
 * show attaches it to a target fragment with a request code. In onCreate that target is cast to
 * AttachmentsPanelListener, so the target must implement the interface. Each tap reports the
 * chosen type and the target request code to that listener and then closes the sheet.
 */
package ru.mivitra.feature.chat.chat.attachment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.mivitra.feature.chat.R
import ru.mivitra.shared.android.utils.setOnClick

class AttachmentsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreate; used by every click handler, which runs only after the view exists.
     */
    private lateinit var listener: AttachmentsPanelListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing target, or one that does not implement the listener, makes this cast throw
        // during onCreate.
        listener = targetFragment as AttachmentsPanelListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater
            .inflate(R.layout.chat_attachments_panel, container, false)
            .apply {
                // The safe call means a layout without this view just has no handler for that
                // option, instead of crashing.
                findViewById<View>(R.id.gallery_fl)?.setOnClick {
                    onItemClick(AttachmentType.GALLERY)
                }
                findViewById<View>(R.id.photo_fl)?.setOnClick {
                    onItemClick(AttachmentType.PHOTO)
                }
                findViewById<View>(R.id.video_fl)?.setOnClick {
                    onItemClick(AttachmentType.VIDEO)
                }
                findViewById<View>(R.id.location_fl)?.setOnClick {
                    onItemClick(AttachmentType.LOCATION)
                }
                findViewById<View>(R.id.document_fl)?.setOnClick {
                    onItemClick(AttachmentType.DOCUMENT)
                }
                findViewById<View>(R.id.contact_fl)?.setOnClick {
                    onItemClick(AttachmentType.CONTACT)
                }
            }
    }

    private fun onItemClick(attachmentType: AttachmentType) {
        // The listener runs before dismiss, so it may start an intent or a dialog while the sheet
        // is still attached.
        listener.onAttachmentTypeSelect(targetRequestCode, attachmentType, this)
        dismiss()
    }

    companion object {

        private const val TAG = "AttachmentsBottomSheetDialogFragment"

        fun newInstance() =
            AttachmentsBottomSheetDialogFragment().apply {
                // An empty arguments bundle; none of the sheet's code reads any argument.
                arguments = bundleOf()
            }

        fun show(fragment: Fragment, requestCode: Int, tag: String = TAG) {
            // If the fragment has no FragmentManager, for example when it is not attached, nothing
            // is shown and no error is raised.
            fragment.fragmentManager?.let {
                newInstance().apply { setTargetFragment(fragment, requestCode) }
                    .show(it, tag)
            }
        }
    }
}
