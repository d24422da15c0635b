package ru.mivitra.contactprofile.ui.chigap.presentation.bottomSheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.mivitra.contactprofile.ui.chigap.databinding.ActionCallBottomSheetBinding
import ru.mivitra.shared.android.utils.setOnClick

class StartCallBottomSheet(
    private val isTorronor: Boolean,
    private val isVideoAllowed: Boolean,
    private val msisdn: String,
) : BottomSheetDialogFragment() {

    private var _binding: ActionCallBottomSheetBinding? = null
    /**
     * Without setListener, a click only closes the sheet.
     */
    private var listener: OnItemSelectListener? = null

    /**
     * This is valid only between onCreateView and onDestroyView. Reading it outside that window
     * throws a NullPointerException.
     */
    private val binding
        get() = _binding!!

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
        // The binding is dropped before super so the fragment keeps no reference to the destroyed
        // view.
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs on every dismissal. Each option click calls dismiss(), so the listener gets
        // onDismiss right after the chosen callback.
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
    }
}
