package ru.mivitra.contactprofile.ui.chigap.presentation.bottomSheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.mivitra.contactprofile.ui.chigap.databinding.ActionWriteBottomSheetBinding
import ru.mivitra.shared.android.utils.setOnClick

class StartWriteBottomSheet(
    private val isTorronor: Boolean,
) : BottomSheetDialogFragment() {

    private var _binding: ActionWriteBottomSheetBinding? = null
    /**
     * If no listener is set, a click only closes the sheet.
     */
    private var listener: OnItemSelectListener? = null

    /**
     * This is valid only while the view exists. Access after onDestroyView throws a
     * NullPointerException.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = ActionWriteBottomSheetBinding.inflate(inflater, container, false)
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

    override fun onDismiss(dialog: DialogInterface) {
        // Each option click calls dismiss(), so the listener sees the chosen callback followed by
        // onDismiss.
        listener?.onDismiss()
        super.onDismiss(dialog)
    }

    fun setListener(listener: OnItemSelectListener) {
        this.listener = listener
    }

    private fun initListeners() {
        binding.writeSmsLayout setOnClick {
            listener?.onWriteSms()
            dismiss()
        }
        // Without Torronor, only the SMS option is offered.
        binding.writeChigapLayout.isVisible = isTorronor

        binding.writeChigapLayout setOnClick {
            listener?.onWriteChigap()
            dismiss()
        }
    }

    interface OnItemSelectListener {
        fun onWriteSms()

        fun onWriteChigap()

        fun onDismiss()
    }

    companion object {
        const val FRAGMENT_TAG = "StartWriteBottomSheet"
    }
}
