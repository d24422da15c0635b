/*
 * Bottom sheet that lets the user start either a private chat or a group. The view binding is
 * inflated in onCreateView and used to wire both buttons in onViewCreated. Each tap reports the
 * choice to the listener set through setListener, if any, and then dismisses the sheet.
 */
package ru.mivitra.chatslist.presentation.recycler

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.mivitra.chatlist.impl.adapter.chigap.databinding.StartChatBottomSheetBinding
import ru.mivitra.shared.android.utils.setOnClick

class StartChatBottomSheet : BottomSheetDialogFragment() {

    private var _binding: StartChatBottomSheetBinding? = null

    interface OnItemSelectListener {

        fun onNewChat()

        fun onNewGroup()

    }

    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding
        get() = _binding!!

    /**
     * Optional, so a tap with no listener set only dismisses the sheet.
     */
    private var listener: OnItemSelectListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = StartChatBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Must be called before the user taps an option, or that choice is lost.
     */
    fun setListener(l: OnItemSelectListener) {
        this.listener = l
    }

    private fun initListeners() {

        binding.newPrivateChat.setOnClick {
            // The listener is notified before dismiss so that it runs while the sheet is still
            // attached.
            listener?.onNewChat()
            dismiss()
        }

        binding.newGroup.setOnClick {
            listener?.onNewGroup()
            dismiss()
        }

    }


    companion object {

        /**
         * Tag under which callers can show and look up this sheet in a FragmentManager.
         */
        const val FRAGMENT_TAG = "StartChatBottomSheet"

    }
}
