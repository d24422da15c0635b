/*
 * A bottom sheet offering three ways to call one number: a GSM call, a Chigap call and a Chigap
 * video call. The flags and the number come only from the arguments set by newInstance. Each tap
 * passes that number to the listener and then dismisses the sheet, which also fires onDismiss. The
 * listener comes either from setListener or from a target fragment that implements the interface.
 */
package ru.mivitra.torronor.dialer.ui.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.mivitra.torronor.dialer.databinding.ActionCallBottomSheetBinding
import ru.mivitra.shared.android.utils.setOnClick

class StartCallBottomSheet : BottomSheetDialogFragment() {

    /**
     * Read from the arguments on each access; requireArguments throws if the sheet was built
     * without arguments.
     */
    private val isTorronor get() = requireArguments().getBoolean(KEY_IS_TORRONOR)
    private val isVideoAllowed get() = requireArguments().getBoolean(KEY_IS_VIDEO_ALLOWED)
    /**
     * A missing number becomes an empty string rather than null.
     */
    private val msisdn get() = requireArguments().getString(KEY_MSISDN).orEmpty()

    private var listener: OnItemSelectListener? = null
    private var _binding: ActionCallBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The target fragment is set again after recreation, where a listener given to
        // setListener is lost.
        (targetFragment as? OnItemSelectListener)?.let { listener = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActionCallBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()
    }

    override fun onDestroyView() {
        // Drops the reference to the destroyed views so that the fragment no longer holds them.
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including the dismiss() after a tap, so the listener gets
        // onDismiss after the chosen call callback.
        listener?.onDismiss()
        super.onDismiss(dialog)
    }

    fun setListener(listener: OnItemSelectListener) {
        this.listener = listener
    }

    private fun initListeners() {
        binding.callGsmLayout.setOnClick {
            listener?.onCallGsm(msisdn)
            dismiss()
        }
        // Hidden unless isTorronor is true; a GONE view receives no clicks, so the handler below
        // fires only when the option is shown.
        binding.callChigapLayout.visibility = if (isTorronor) View.VISIBLE else View.GONE
        binding.callChigapLayout.setOnClick {
            listener?.onCallChigap(msisdn, false)
            dismiss()
        }
        // Video needs both flags, so video without Torronor stays hidden.
        binding.callChigapVideoLayout.visibility =
            if (isVideoAllowed && isTorronor) View.VISIBLE else View.GONE
        binding.callChigapVideoLayout.setOnClick {
            listener?.onCallChigap(msisdn, true)
            dismiss()
        }
    }

    interface OnItemSelectListener {
        fun onCallGsm(msisdn: String)
        fun onCallChigap(msisdn: String, video: Boolean)
        fun onDismiss()
    }

    companion object {
        const val FRAGMENT_TAG = "StartCallBottomSheet"

        private const val KEY_IS_TORRONOR = "is_torronor"
        private const val KEY_IS_VIDEO_ALLOWED = "is_video_allowed"
        private const val KEY_MSISDN = "msisdn"

        /**
         * The flags and number go into arguments, so the sheet is rebuilt with them after
         * recreation.
         */
        fun newInstance(isTorronor: Boolean, isVideoAllowed: Boolean, msisdn: String) =
            StartCallBottomSheet().apply {
                arguments = bundleOf(
                    KEY_IS_TORRONOR to isTorronor,
                    KEY_IS_VIDEO_ALLOWED to isVideoAllowed,
                    KEY_MSISDN to msisdn,
                )
            }
    }
}
