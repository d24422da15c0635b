/*
 * A bottom sheet that shows the sticker packs as a horizontal header row and the current pack's
 * stickers in a four-column grid. onCreateDialog loads the packs once from the injected data
 * source, wires both lists, shows the default pack and then sets the peek height. Tapping a header
 * switches the grid to that pack; tapping a sticker reports it to listener and closes the sheet.
 */
package ru.mivitra.android.chat.stickerpack.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import ru.mivitra.android.chat.stickerpack.api.StickersDataSource
import ru.mivitra.android.chat.stickerpack.api.dto.sticker.Sticker
import ru.mivitra.android.chat.stickerpack.api.dto.stickerpack.StickerPack
import ru.mivitra.android.chat.stickerpack.databinding.ChatStickersPanelBaseBinding
import ru.mivitra.android.chat.stickerpack.ui.header.HeaderStickerAdapter
import ru.mivitra.android.chat.stickerpack.ui.header.HeaderStickerViewHolder
import ru.mivitra.android.chat.stickerpack.ui.sticker.StickerAdapter

class StickersBottomSheetDialogFragment : BottomSheetDialogFragment() {

	companion object {
		private const val STICKERS_NUMBER_OF_COLUMNS = 4
		const val TAG = "StickersBottomSheetDialogFragment"

		fun newInstance(): StickersBottomSheetDialogFragment =
			StickersBottomSheetDialogFragment()
				.apply {
					arguments = bundleOf()
				}

		/**
		 * Shows a new instance with fragment as its target under requestCode; does nothing if
		 * fragment has no fragment manager.
		 */
		fun show(
			fragment: Fragment,
			requestCode: Int,
			tag: String = TAG,
		) {
			val fManager = fragment.fragmentManager ?: return
			newInstance()
				.apply { setTargetFragment(fragment, requestCode) }
				.show(fManager, tag)
		}
	}

	/**
	 * Set before showing; if null, a pick still dismisses the sheet but is reported to no one.
	 */
	var listener: StickersPanelListener? = null

	private var headerAdapter: HeaderStickerAdapter? = null
	private var stickerAdapter: StickerAdapter? = null

	private val stickersDataSource: StickersDataSource by inject()

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val binding = ChatStickersPanelBaseBinding.inflate(LayoutInflater.from(context))

		val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
			.apply { setContentView(binding.root) }

		val stickersRv = binding.stickersRv
		val headerStickersRv = binding.headerStickersRv

		// The header callback captures this same list, so header positions index into it.
		val stickers = stickersDataSource.getStickers()
		initStickerRecyclerView(stickersRv)
		initHeaderStickerRecyclerView(headerStickersRv, stickers)
		// Must follow both init calls, because updateStickers writes to the adapters they create.
		initDefaultTab(stickers)

		// If the sheet container is not found, the dialog is returned without changing its peek
		// height.
		val bottomSheet =
			bottomSheetDialog.findViewById<View>(ru.mivitra.android.chat.stickerpack.R.id.design_bottom_sheet)
				?: return bottomSheetDialog
		BottomSheetBehavior.from(bottomSheet).peekHeight =
			resources.getDimension(ru.mivitra.android.chat.stickerpack.R.dimen.chat_stickers_panel_min_height).toInt()

		return bottomSheetDialog
	}

	private fun initStickerRecyclerView(stickersRv: RecyclerView) {
		stickerAdapter = StickerAdapter { pack, item ->
			listener?.onStickerSelect(pack, item)
			dismiss()
		}

		stickersRv.adapter = stickerAdapter
		stickersRv.layoutManager = GridLayoutManager(context, STICKERS_NUMBER_OF_COLUMNS)
	}

	private fun initHeaderStickerRecyclerView(headerStickersRv: RecyclerView, stickers: List<StickerPack>) {
		// Header position i selects stickers[i], so headerStickers keeps the same order as the
		// pack list.
		val adapter = HeaderStickerAdapter({ updateStickers(stickers[it]) })
			.apply { headerStickers = stickers.map { it.headingSticker } }

		headerStickersRv.apply {
			layoutManager = LinearLayoutManager(this@StickersBottomSheetDialogFragment.context, RecyclerView.HORIZONTAL, false)
			this.adapter = adapter
		}

		headerAdapter = adapter
	}

	private fun initDefaultTab(stickers: List<StickerPack>) =
		updateStickers(stickers[HeaderStickerViewHolder.selectedPack])

	private fun updateStickers(stickerPackage: StickerPack) {
		stickerAdapter?.apply {
			stickerPack = stickerPackage
			notifyDataSetChanged()
		}

		// The header row is also fully rebound on every pack switch.
		headerAdapter?.run(HeaderStickerAdapter::notifyDataSetChanged)
	}
}
