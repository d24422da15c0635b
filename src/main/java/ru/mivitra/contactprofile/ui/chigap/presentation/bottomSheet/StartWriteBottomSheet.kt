package ru.mivitra.contactprofile.ui.chigap.presentation.bottomSheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.mivitra.contactprofile.ui.chigap.databinding.ActionWriteBottomSheetBinding
import ru.mivitra.shared.android.utils.setOnClick

class StartWriteBottomSheet : BottomSheetDialogFragment() {

    private val isTorronor get() = requireArguments().getBoolean(KEY_IS_TORRONOR)

    private var _binding: ActionWriteBottomSheetBinding? = null
    /**
     * If no listener or target fragment is set, a click only closes the sheet.
     */
    private var listener: OnItemSelectListener? = null

    /**
     * This is valid only while the view exists. Access after onDestroyView throws a
     * NullPointerException.
     */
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

        private const val KEY_IS_TORRONOR = "is_torronor"

        /**
         * The flag goes into arguments, so the sheet is rebuilt with it after recreation.
         */
        fun newInstance(isTorronor: Boolean) = StartWriteBottomSheet().apply {
            arguments = bundleOf(KEY_IS_TORRONOR to isTorronor)
        }
    }
}
