/*
 * Shows an alert that lists when a chat message was sent, delivered and read. Callers use show or
 * newInstance, which put the three nullable timestamps into the fragment arguments. When the
 * dialog is created, onCreateDialog builds an AlertDialog whose text comes from getMessage.
 * getMessage reads the timestamps back and formats each one with getMessageTime. A timestamp that
 * was null or zero is left out of the text.
 */
package ru.mivitra.feature.chat.chat.messages

import android.os.Bundle
import android.text.format.DateUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.Objects
import ru.mivitra.feature.chat.R

class MessageInfoDialog : AppCompatDialogFragment() {

    companion object {

        private const val BUNDLE_MSG_SENT_DATE_TIME_IN_MS = "BUNDLE_MSG_SENT_DATE_TIME_IN_MS"
        private const val BUNDLE_MSG_DELIVERED_DATE_TIME_IN_MS = "BUNDLE_MSG_DELIVERED_DATE_TIME_IN_MS"
        private const val BUNDLE_MSG_READ_DATE_TIME_IN_MS = "BUNDLE_MSG_READ_DATE_TIME_IN_MS"

        /**
         * Null values go into the Bundle as null, and Bundle.getLong later returns 0 for them, so
         * null and 0L both mean the time is not known.
         */
        fun newInstance(
            msgSentDateTimeInMs: Long?,
            msgDeliveredDateTimeInMs: Long?,
            msgReadDateTimeInMs: Long?,
        ): MessageInfoDialog {
            return MessageInfoDialog().apply {
                arguments = bundleOf(
                    BUNDLE_MSG_SENT_DATE_TIME_IN_MS to msgSentDateTimeInMs,
                    BUNDLE_MSG_DELIVERED_DATE_TIME_IN_MS to msgDeliveredDateTimeInMs,
                    BUNDLE_MSG_READ_DATE_TIME_IN_MS to msgReadDateTimeInMs,
                )
            }
        }

        fun show(
            fragment: Fragment,
            msgSentDateTimeInMs: Long?,
            msgDeliveredDateTimeInMs: Long?,
            msgReadDateTimeInMs: Long?,
        ) {
            // If the fragment has no fragment manager, nothing is shown and no error is raised.
            // The null tag means the dialog cannot be found by tag later.
            fragment.fragmentManager?.let { fragmentManager ->
                val dialog = newInstance(
                    msgSentDateTimeInMs,
                    msgDeliveredDateTimeInMs,
                    msgReadDateTimeInMs,
                )
                dialog.show(fragmentManager, null)
            }
        }
    }

    /**
     * Needs the fragment to be attached to an activity. The positive button has no listener, so it
     * only closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            return AlertDialog.Builder(activity, R.style.TorronorDialogTheme)
                .setTitle(R.string.chat_message_info)
                .setMessage(getMessage())
                .setPositiveButton(R.string.chat_ok, null)
                .create()
        } else {
            throw IllegalStateException("Activity can't be null.")
        }
    }

    private fun getMessage(): String {
        // Throws when arguments are missing, which happens when the dialog was not built through
        // newInstance.
        val args: Bundle = Objects.requireNonNull(arguments, "args=null.")!!
        val sentString = getString(R.string.chat_sent)
        val deliveredString = getString(R.string.chat_delivered)
        val readString = getString(R.string.chat_read)

        val sentTime = args.getLong(BUNDLE_MSG_SENT_DATE_TIME_IN_MS)
        val deliveredTime = args.getLong(BUNDLE_MSG_DELIVERED_DATE_TIME_IN_MS)
        val readTime = args.getLong(BUNDLE_MSG_READ_DATE_TIME_IN_MS)

        // A pair of newlines is added before a section only if an earlier section was written, so
        // the text never starts with blank lines. For example, sent 1000, delivered null and read
        // 5000 give "sent label:\ntime\n\nread label:\ntime". All three at zero give an empty
        // message.
        var message = ""

        if (sentTime != 0L) {
            message += "$sentString:\n${getMessageTime(sentTime)}"
        }

        if (deliveredTime != 0L) {
            if (sentTime != 0L) {
                message += "\n\n"
            }
            message += "$deliveredString:\n${getMessageTime(deliveredTime)}"
        }

        if (readTime != 0L) {
            if (sentTime != 0L || deliveredTime != 0L) {
                message += "\n\n"
            }
            message += "$readString:\n${getMessageTime(readTime)}"
        }

        return message
    }

    private fun getMessageTime(time: Long): String {
        // Formats milliseconds since the epoch as a date and time with the weekday and year, using
        // abbreviated names.
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL)
    }
}
