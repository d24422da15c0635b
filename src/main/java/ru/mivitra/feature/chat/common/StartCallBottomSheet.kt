/*
 * Bottom sheet offering video, SIM and Tmchat call options and reporting the choice to an
 * OnItemSelectListener. Each option calls its listener method and then dismisses the sheet.
 * Dismissal ends in onDismiss, so the listener sees the choice followed by onDismiss, while
 * closing without a choice gives only onDismiss. The video option is shown only when the injected
 * chat config allows video calls.
 */
package ru.mivitra.feature.chat.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import ru.mivitra.feature.chat.databinding.StartCallBottomSheetBinding
import ru.mivitra.feature.chat.di.ChatComponent
import ru.mivitra.shared.android.utils.setOnClick

class StartCallBottomSheet : BottomSheetDialogFragment() {

    private val chatConfig: ChatComponent.Config by inject()

    private var _binding: StartCallBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var listener: OnItemSelectListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = StartCallBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        binding.callMenuVideoCall.isVisible = chatConfig.isVideoCallsAvailable
    }

    override fun onDestroyView() {
        // Dropping the binding releases view references while the fragment instance outlives its
        // view.
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        listener?.onDismiss()
        super.onDismiss(dialog)
    }

    fun setListener(l: OnItemSelectListener) {
        this.listener = l
    }

    private fun initListeners() {
        binding.callMenuVideoCall.setOnClick {
            listener?.onCallVideo()
            dismiss()
        }
        binding.callMenuCallSim.setOnClick {
            listener?.onCallSim()
            dismiss()
        }
        binding.callMenuCallTmchat.setOnClick {
            listener?.onCallTmchat()
            dismiss()
        }
    }

    interface OnItemSelectListener {
        fun onCallVideo()
        fun onCallSim()
        fun onCallTmchat()
        fun onDismiss()
    }

    companion object {
        const val FRAGMENT_TAG = "StartCallBottomSheet"
    }
}
