/*
 * Text field for composing chat messages that accepts images committed from the keyboard and
 * switches between single-line and multi-line mode as text appears. onCreateInputConnection
 * advertises the image MIME types and wraps the connection, so content the keyboard commits
 * reaches callback. The callback may request read permission and then passes the content and link
 * URIs to the listener given to setOnReceivedMimeTypeListener. That listener must be set before
 * any image arrives, because it is a lateinit and reading it unset throws.
 */
package ru.mivitra.feature.chat.chat.view

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import timber.log.Timber

class ChatEditText : AppCompatEditText {

    /**
     * MIME types offered to the keyboard; only these three are written into editorInfo.
     */
    private val supportedMimeTypes = arrayOf(
        GIF_TYPE,
        PNG_TYPE,
        JPEG_TYPE
    )

    private lateinit var onReceivedMimeTypeListener: (contentUri: Uri, linkUri: Uri?) -> Unit

    /**
     * Returning false tells the keyboard the content was rejected; returning true means it was
     * taken.
     */
    private val callback = InputConnectionCompat.OnCommitContentListener { inputContentInfo, flags, _ ->
        val isNeedRequestPermission = isNeedRequestPermission(flags)

        // Example: on API 25 with the read-permission flag set, permission is requested first;
        // below API 25, or without the flag, that step is skipped.
        if (isNeedRequestPermission) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Timber.e(e)
                return@OnCommitContentListener false
            }
        }
        onReceivedMimeTypeListener(inputContentInfo.contentUri, inputContentInfo.linkUri)

        true
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * An empty field is single-line with end ellipsis, and typing the first character switches it
     * to multi-line. setSingleLine overwrites the line limits and can move the cursor, so
     * maxHeight and the selection are captured before it and restored after it.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        val selectionEnd = selectionEnd
        val selectionStart = selectionStart
        val isSingleLine = text == null || text.isEmpty()
        val lastMaxHeight = maxHeight
        setSingleLine(isSingleLine)
        ellipsize = TextUtils.TruncateAt.END
        setSelection(selectionStart, selectionEnd)
        setMaxHeight(lastMaxHeight)
    }

    fun setOnReceivedMimeTypeListener(listener: (contentUri: Uri, linkUri: Uri?) -> Unit) {
        onReceivedMimeTypeListener = listener
    }

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection {
        val inputConnection = super.onCreateInputConnection(editorInfo)
        EditorInfoCompat.setContentMimeTypes(editorInfo, supportedMimeTypes)
        // If the superclass gives no connection, this throws instead of returning one without the
        // content wrapper.
        return (inputConnection ?: throw RuntimeException("inputConnection is null"))
            .let { inputCnnection ->
                InputConnectionCompat.createWrapper(inputCnnection, editorInfo, callback)
            }
    }

    private fun isNeedRequestPermission(flags: Int) = isAtLeastNMR1() && isNotGrantedInputContentGrantReadUriPermission(flags)

    private fun isAtLeastNMR1(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
    }

    private fun isNotGrantedInputContentGrantReadUriPermission(flags: Int): Boolean {
        // True when the grant-read-URI bit is set in flags.
        return flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0
    }

    companion object {
        private const val GIF_TYPE = "image/gif"
        private const val WEBP_TYPE = "image/webp"
        private const val PNG_TYPE = "image/png"
        private const val JPEG_TYPE = "image/jpeg"
    }
}
