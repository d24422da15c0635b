/*
 * Shows a bottom sheet of call choices for one number: a GSM call, a Chigap call and a Chigap
 * video call. newInstance stores the flags and the number in arguments, and the row visibility and
 * click handlers read them back from there. Each click reports to the listener, which comes from
 * setListener or the target fragment, and then dismisses the sheet. The dismissal then reaches the
 * listener's onDismiss as well.
 */
package ru.mivitra.contactprofile.ui.chigap.presentation.bottomSheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.mivitra.contactprofile.ui.chigap.databinding.ActionCallBottomSheetBinding
import ru.mivitra.shared.android.utils.setOnClick

class StartCallBottomSheet : BottomSheetDialogFragment() {

    /**
     * These are read from arguments on every access. A missing key gives false, and
     * requireArguments throws if the sheet was created without arguments.
     */
    private val isTorronor get() = requireArguments().getBoolean(KEY_IS_TORRONOR)
    private val isVideoAllowed get() = requireArguments().getBoolean(KEY_IS_VIDEO_ALLOWED)
    /**
     * A missing number becomes an empty string instead of null.
     */
    private val msisdn get() = requireArguments().getString(KEY_MSISDN).orEmpty()

    /**
     * Set only between onCreateView and onDestroyView, so the fragment does not hold a destroyed
     * view. Reading binding while this is null throws.
     */
    private var _binding: ActionCallBottomSheetBinding? = null
    /**
     * Without setListener or a target fragment, a click only closes the sheet.
     */
    private var listener: OnItemSelectListener? = null

    private val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The target fragment is set again after recreation, where a listener given to
        // setListener is lost.
        (targetFragment as? OnItemSelectListener)?.let { listener = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = ActionCallBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * This also runs after a row click, so the listener sees onCallGsm or onCallChigap first and
     * then onDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        listener?.onDismiss()
        super.onDismiss(dialog)
    }

    fun setListener(listener: OnItemSelectListener) {
        this.listener = listener
    }

    private fun initListeners() {
        binding.callGsmLayout setOnClick {
            listener?.onCallGsm(msisdn)
            dismiss()
        }
        binding.callChigapLayout
            .isVisible = isTorronor
        binding.callChigapLayout setOnClick {
            listener?.onCallChigap(msisdn, false)
            dismiss()
        }
        // Video needs both flags. When isTorronor is false, both Chigap rows are hidden and only
        // the GSM call stays.
        binding.callChigapVideoLayout
            .isVisible = isVideoAllowed && isTorronor
        binding.callChigapVideoLayout setOnClick {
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

        /**
         * The keys are private, so code outside this class fills the arguments through
         * newInstance.
         */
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
