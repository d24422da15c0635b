/*
 * Callback for the attachment panel, giving the chosen type, the panel's request code and the
 * dialog that reported it.
 */
package ru.mivitra.feature.chat.chat.attachment

import androidx.appcompat.app.AppCompatDialogFragment

interface AttachmentsPanelListener {
    fun onAttachmentTypeSelect(
        requestCode: Int,
        attachmentType: AttachmentType,
        dialogFragment: AppCompatDialogFragment
    )
}
