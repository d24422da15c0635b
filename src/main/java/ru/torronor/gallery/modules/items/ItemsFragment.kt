/*
 * Shows the media items of one album in a three-column grid, lets the user pick items and hands
 * the confirmed files to the navigator. Album id, type mode and select mode come from the fragment
 * arguments: the first two build the view model, and the select mode decides the adapter. The view
 * model reports the screen through live data of view states, which render sends to one handler per
 * state type. Item clicks and confirm taps go back to the view model, and loading starts in
 * onStart and again once storage permission is granted.
 */
package ru.torronor.gallery.modules.items

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.torronor.lib.android.utils.permissions.PermissionUtils
import ru.mivitra.torronor.lib.android.utils.permissions.REQUEST_CODE_READ_EXTERNAL_STORAGE
import ru.mivitra.shared.android.utils.setOnClick
import ru.torronor.gallery.R
import ru.torronor.gallery.databinding.MgFragmentItemsBinding
import ru.torronor.gallery.di.GallerySelectMode
import ru.torronor.gallery.di.GalleryTypeMode
import ru.torronor.gallery.modules.items.ItemsViewState.ConfirmState
import ru.torronor.gallery.modules.items.ItemsViewState.DataState
import ru.torronor.gallery.modules.items.ItemsViewState.ErrorState
import ru.torronor.gallery.modules.items.ItemsViewState.InfoState
import ru.torronor.gallery.modules.items.ItemsViewState.LoadingState
import ru.torronor.gallery.modules.items.ItemsViewState.PermissionState
import ru.torronor.gallery.modules.items.item.ItemsAdapter
import ru.torronor.gallery.modules.items.item.MultiSelectionItemsAdapter
import ru.torronor.gallery.modules.items.item.SingleSelectionItemsAdapter
import ru.torronor.gallery.navigation.GalleryNavigator
import ru.torronor.gallery.utils.argumentSerializable
import ru.torronor.gallery.utils.argumentString
import ru.torronor.gallery.utils.showSnackbarMessage
import ru.torronor.gallery.utils.convertDipToPix
import ru.torronor.gallery.view.GridSpacingItemDecoration
import timber.log.Timber

class ItemsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views after they
     * are destroyed.
     */
    private var _binding: MgFragmentItemsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so every render and listener must
     * run while the view exists.
     */
    private val binding: MgFragmentItemsBinding get() = _binding!!

    /**
     * Assigned in initRecycler, which must run before any state is rendered or the confirm button
     * is tapped.
     */
    private lateinit var adapter: ItemsAdapter

    /**
     * Created on first access, which reads albumId and typeMode from the arguments, so the
     * arguments must already be set.
     */
    private val viewModel: ItemsViewModel by viewModel {
        parametersOf(albumId, typeMode)
    }

    /**
     * Resolved on first use with the activity the fragment is attached to at that moment.
     */
    private val navigator: GalleryNavigator by inject {
        parametersOf(activity)
    }

    /**
     * This key and the two below must match the keys written in newInstance, or reading the
     * argument fails.
     */
    private val albumId: String by argumentString("ru.torronor.gallery.ARG_KEY_ALBUM_ID")

    private val typeMode: GalleryTypeMode by argumentSerializable("ru.torronor.gallery.ARG_KEY_GALLERY_TYPE_MODE")

    private val selectMode: GallerySelectMode by argumentSerializable("ru.torronor.gallery.ARG_KEY_GALLERY_SELECT_MODE")

    /**
     * Passes the count the adapter reports on selection straight to the view model, which decides
     * what state to emit.
     */
    private val onItemClickListener = object : ItemsAdapter.Listener {
        override fun onItemSelected(count: Int) {
            Timber.d("onItemSelected($count)")
            viewModel.onItemClick(count)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView()")
        _binding = MgFragmentItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The recycler is set up first so the adapter exists before the confirm listener or any
     * rendered state uses it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("onActivityCreated()")
        initRecycler()
        initListeners()
        initReducer()
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart()")
        // Runs on every start, so the items are reloaded each time the screen returns to the
        // foreground.
        viewModel.onLoadItems()
    }

    private fun initRecycler() {
        // The dp spacing is converted to pixels and truncated to whole pixels by toInt.
        val gridSpacingInPixel = GRID_SPACING_IN_DP.convertDipToPix().toInt()
        // MULTI gets the multi-selection adapter; every other select mode falls back to single
        // selection.
        adapter = if (selectMode == GallerySelectMode.MULTI) {
            MultiSelectionItemsAdapter(onItemClickListener)
        } else {
            SingleSelectionItemsAdapter(onItemClickListener)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT)
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(GRID_SPAN_COUNT, gridSpacingInPixel, false))
    }

    private fun initReducer() {
        val liveData = viewModel.states
        // Registers only when no observer is attached, so this path adds at most one observer.
        if (!liveData.hasObservers()) {
            // The lambda ignores its parameter and renders the live data's current value, skipping
            // a null value.
            liveData.observe(viewLifecycleOwner, Observer { viewState: ItemsViewState ->
                liveData.value?.let { render(it) }
            })
        }
    }

    private fun initListeners() {
        binding.confirmButton.setOnClick {
            Timber.d("confirmClickListener()")
            viewModel.onConfirmButtonClick(adapter.getSelectedItems())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.d("onRequestPermissionsResult($requestCode, $permissions, $grantResults)")
        // Any result other than all results granted for request 201 shows the deny dialog,
        // including an empty result from an interrupted request.
        if (isAllowedReadExternalStoragePermission(requestCode, grantResults)) {
            viewModel.onLoadItems()
        } else {
            PermissionUtils.showPermissionDenyDialog(this)
        }
    }

    // 201 is the request code passed to the storage permission dialog
    private fun isAllowedReadExternalStoragePermission(requestCode: Int, grantResults: IntArray): Boolean {
        // False for an empty result array, so an interrupted request never counts as granted.
        return requestCode == REQUEST_CODE_READ_EXTERNAL_STORAGE &&
                grantResults.isNotEmpty() &&
                grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }

    /**
     * Dispatches each state type to exactly one render method.
     */
    private fun render(state: ItemsViewState) {
        when (state) {
            is DataState -> renderDataState(state)
            is ErrorState -> renderError(state)
            is InfoState -> renderInfoState(state)
            is PermissionState -> renderPermissionState(state)
            is LoadingState -> renderLoadingState()
            is ConfirmState -> renderConfirmState(state)
        }
    }

    private fun renderLoadingState() {
        Timber.d("renderLoadingState()")
        // Only the data and error states hide the progress bar again; info, permission and confirm
        // states leave it as it is.
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun renderDataState(state: DataState) {
        Timber.d("renderDataState()")
        binding.progressBar.visibility = View.GONE
        // An empty list shows the empty text in the error view; a non-empty one hides that view,
        // which also clears an earlier error.
        if (state.items.isEmpty()) {
            binding.errorTextView.visibility = View.VISIBLE
            binding.errorTextView.setText(R.string.empty)
        } else {
            binding.errorTextView.visibility = View.GONE
        }
        binding.infoTextView.setText(R.string.select_file)
        adapter.setItems(state.items)
        // Redraws the whole grid after the items are replaced.
        adapter.notifyDataSetChanged()
    }

    private fun renderInfoState(state: InfoState) {
        Timber.d("renderInfoState()")
        binding.infoTextView.setText(state.text)
    }

    private fun renderError(state: ErrorState) {
        Timber.d("renderError()")
        binding.progressBar.visibility = View.GONE
        binding.errorTextView.visibility = View.VISIBLE
        binding.errorTextView.setText(state.resIdText)
    }

    private fun renderPermissionState(state: PermissionState) {
        Timber.d("renderPermissionState()")
        // Only a storage permission request shows a dialog; a state for any other permission
        // renders nothing.
        if (state.permission == Manifest.permission.READ_EXTERNAL_STORAGE) {
            PermissionUtils.showRequestPermissionAccessDialog(
                this,
                R.string.empty,
                R.string.request_external_storage_access,
                R.string.request_external_storage_access_provide,
                R.string.request_external_storage_access_deny,
                PermissionUtils.allReadMediaPermissions(),
                REQUEST_CODE_READ_EXTERNAL_STORAGE
            )
        }
    }

    private fun renderConfirmState(confirmState: ConfirmState) {
        Timber.d("renderConfirmState()")
        // An empty selection shows a hint instead of finishing the gallery.
        if (confirmState.files.isEmpty()) {
            showSnackbarMessage(binding.rootView, R.string.select_file)
        } else {
            navigator.galleryComplete(confirmState.files)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val GRID_SPACING_IN_DP = 9
        private const val GRID_SPAN_COUNT = 3

        /**
         * The argument keys written here are the ones read by the argument delegates above, so
         * both sides must change together.
         */
        fun newInstance(
            selectMode: GallerySelectMode,
            typeMode: GalleryTypeMode,
            albumId: String
        ): ItemsFragment {
            return ItemsFragment().apply {
                arguments = bundleOf(
                    "ru.torronor.gallery.ARG_KEY_GALLERY_SELECT_MODE" to selectMode,
                    "ru.torronor.gallery.ARG_KEY_GALLERY_TYPE_MODE" to typeMode,
                    "ru.torronor.gallery.ARG_KEY_ALBUM_ID" to albumId
                )
            }
        }
    }
}
