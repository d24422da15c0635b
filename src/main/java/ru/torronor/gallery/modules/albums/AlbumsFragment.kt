/*
 * Shows the device's albums in a two-column grid and leaves all decisions to AlbumsViewModel. The
 * fragment calls onLoadAlbums on every start and renders each state the view model emits. A
 * loading state shows the spinner, data fills the adapter, an error shows a text resource, and a
 * permission state asks for media read access. A selected album opens ItemsFragment through the
 * Router with the same select and type modes. Both modes are read from the argument Bundle built
 * by newInstance, so instances should be created there. Permission results either reload the
 * albums or show the deny dialog.
 */
package ru.torronor.gallery.modules.albums

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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
import ru.mivitra.shared.android.router.Router
import ru.torronor.gallery.R
import ru.torronor.gallery.databinding.MgFragmentAlbumsBinding
import ru.torronor.gallery.di.GallerySelectMode
import ru.torronor.gallery.di.GalleryTypeMode
import ru.torronor.gallery.models.local.AlbumModel
import ru.torronor.gallery.modules.albums.item.AlbumsAdapter
import ru.torronor.gallery.modules.items.ItemsFragment
import ru.torronor.gallery.utils.argumentSerializable
import ru.torronor.gallery.utils.argumentString
import ru.torronor.gallery.utils.convertDipToPix
import ru.torronor.gallery.view.GridSpacingItemDecoration
import timber.log.Timber

class AlbumsFragment : Fragment() {
    /**
     * These keys must match the ones newInstance writes into the arguments Bundle.
     */
    private val selectMode: GallerySelectMode by argumentSerializable("ru.torronor.gallery.ARG_KEY_GALLERY_SELECT_MODE")
    private val typeMode: GalleryTypeMode by argumentSerializable("ru.torronor.gallery.ARG_KEY_GALLERY_TYPE_MODE")

    /**
     * Both delegates are lazy, so typeMode and activity are read only when viewModel or router is
     * first used.
     */
    private val viewModel: AlbumsViewModel by viewModel { parametersOf(typeMode) }
    private val router: Router by inject { parametersOf(activity) }
    /**
     * Assigned in initRecycler. Taps reach the view model through listener, and the view model
     * answers with ItemSelectedState.
     */
    private lateinit var adapter: AlbumsAdapter

    private val listener: AlbumsAdapter.Listener = object : AlbumsAdapter.Listener {
        override fun onItemClick(album: AlbumModel) {
            Timber.tag("PP/GALLERY").v("onItemClick($album)")
            viewModel.onAlbumClick(album)
        }
    }

    private var _binding: MgFragmentAlbumsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.tag("PP/GALLERY").v("onCreateView()")
        _binding = MgFragmentAlbumsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The recycler and the state observer are wired here, after the view exists. onStart then
     * triggers the first load.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.tag("PP/GALLERY").v("onActivityCreated()")
        initRecycler()
        initReducer()
    }

    /**
     * The load runs on every start, so coming back from the items screen or from the permission
     * flow refreshes the list.
     */
    override fun onStart() {
        super.onStart()
        Timber.tag("PP/GALLERY").v("onStart()")
        viewModel.onLoadAlbums()
    }

    private fun initRecycler() {
        adapter = AlbumsAdapter(listener)
        val spacingInPix = GRID_SPACING_IN_DP.convertDipToPix().toInt()
        with(binding.recyclerView) {
            adapter = this@AlbumsFragment.adapter
            layoutManager = GridLayoutManager(this@AlbumsFragment.context, GRID_SPAN_COUNT)
            addItemDecoration(GridSpacingItemDecoration(GRID_SPAN_COUNT, spacingInPix, false))
        }
    }

    private fun initReducer() {
        val liveData = viewModel.states
        // Registration is skipped if the LiveData already has any observer. This keeps a second
        // run on the same view model from adding a duplicate observer that would render each state
        // twice.
        if (liveData.hasObservers()) return
        // The observer ignores its parameter and renders the LiveData's current value instead.
        liveData.observe(this, Observer { render(liveData.value) })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.tag("PP/GALLERY").v("onRequestPermissionsResult($requestCode, $permissions, $grantResults)")
        if (isAllowedReadExternalStoragePermission(requestCode, grantResults)) viewModel.onLoadAlbums()
        else PermissionUtils.showPermissionDenyDialog(this)
    }

    /**
     * True only for request 201, the code passed in renderPermissionState, with all results
     * granted. Anything else, including the empty array of a cancelled request, shows the deny
     * dialog.
     */
    private fun isAllowedReadExternalStoragePermission(requestCode: Int, grantResults: IntArray) =
        requestCode == REQUEST_CODE_READ_EXTERNAL_STORAGE &&
            grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    /**
     * A null state or any other state is ignored.
     */
    private fun render(state: AlbumsViewState?) {
        when (state) {
            is AlbumsViewState.ErrorState -> renderError(state)
            is AlbumsViewState.DataState -> renderDataState(state)
            is AlbumsViewState.PermissionState -> renderPermissionState(state)
            is AlbumsViewState.ItemSelectedState -> renderItemSelectedState(state)
            is AlbumsViewState.LoadingState -> renderLoadingState()
            else -> Unit
        }
    }

    private fun renderLoadingState() {
        Timber.tag("PP/GALLERY").v("renderLoadingState()")
        binding.progressBar.visibility = VISIBLE
    }

    private fun renderDataState(state: AlbumsViewState.DataState) {
        Timber.tag("PP/GALLERY").v("renderDataState()")
        // Data hides both the error text and the spinner. notifyDataSetChanged redraws every cell,
        // because setItems replaces the whole list.
        binding.errorTextView.visibility = GONE
        binding.progressBar.visibility = GONE
        adapter.setItems(state.albums)
        adapter.notifyDataSetChanged()
    }

    private fun renderError(state: AlbumsViewState.ErrorState) {
        Timber.tag("PP/GALLERY").v("renderError()")
        // An error hides the spinner but keeps the previous grid items in place.
        binding.progressBar.visibility = GONE
        binding.errorTextView.visibility = VISIBLE
        binding.errorTextView.setText(state.resIdText)
    }

    private fun renderPermissionState(state: AlbumsViewState.PermissionState) {
        Timber.tag("PP/GALLERY").v("renderPermissionState()")
        // Only this permission string opens the dialog. The dialog requests
        // allReadMediaPermissions under REQUEST_CODE_READ_EXTERNAL_STORAGE, the code that
        // onRequestPermissionsResult checks.
        if (state.permission == "android.permission.READ_EXTERNAL_STORAGE")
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

    private fun renderItemSelectedState(state: AlbumsViewState.ItemSelectedState) {
        Timber.tag("PP/GALLERY").v("renderItemSelectedState()")
        // The album's bucketId scopes the items screen, and both modes are passed on unchanged.
        val fragment = ItemsFragment.newInstance(selectMode, typeMode, state.album.bucketId)
        router.showFragment(fragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy while the fragment instance
        // itself may live on.
        _binding = null
    }

    companion object {
        /**
         * This value is in dp and is converted to pixels in initRecycler. For example, 3 dp
         * becomes 6 px at a density of 2.0.
         */
        private const val GRID_SPACING_IN_DP = 3
        private const val GRID_SPAN_COUNT = 2
        /**
         * This factory puts both modes in the Bundle under the same keys that the
         * argumentSerializable delegates read, so the arguments survive fragment recreation.
         */
        fun newInstance(selectMode: GallerySelectMode, typeMode: GalleryTypeMode) =
            AlbumsFragment().apply {
                arguments = bundleOf(
                    "ru.torronor.gallery.ARG_KEY_GALLERY_SELECT_MODE" to selectMode,
                    "ru.torronor.gallery.ARG_KEY_GALLERY_TYPE_MODE" to typeMode
                )
            }
    }
}
