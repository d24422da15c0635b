/*
 * Shows the shared media of one contact or group as a grid of thumbnails, with date headers that
 * span a full row. The fragment arguments hold a ProfileScope, which is rebuilt lazily and used to
 * get the interactor and view model from the hosting shared content screen's Koin scope. View
 * model state is observed and pushed into the adapter: the item list, plus selected ids and
 * selection mode through LiveData in the adapter settings. The chat id is kept for opening the
 * viewer. Adapter callbacks come back through MediaContentActionsImpl, which forwards them to the
 * view model or navigator, or opens a file itself.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.mediacontent

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScopeType
import ru.mivitra.android.torronor.feature.sharedcontent.R
import ru.mivitra.android.torronor.feature.sharedcontent.api.SharedContentInteractor
import ru.mivitra.android.torronor.feature.sharedcontent.common.HeaderItemDecoration
import ru.mivitra.android.torronor.feature.sharedcontent.common.SpaceItemDecoration
import ru.mivitra.android.torronor.feature.sharedcontent.common.showLongToast
import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScFragmentMediaContentBinding
import ru.mivitra.android.torronor.feature.sharedcontent.domain.mediacontent.MediaContentState
import ru.mivitra.android.torronor.feature.sharedcontent.domain.navigation.SharedContentNavigator
import ru.mivitra.android.torronor.feature.sharedcontent.sharedcontent.sharedContentScope
import java.io.File

/**
 * Argument keys written by newInstance and read back by profileScope; the type is stored as its
 * enum ordinal.
 */
private const val KEY_TYPE = "MediaContentFragment_TYPE"
private const val KEY_ID = "MediaContentFragment_ID"
private const val KEY_OPTIONAL_ID = "MediaContentFragment_OPTIONAL_ID"

class MediaContentFragment : Fragment() {

    companion object {
        const val TAG = "MediaContentFragment"

        /**
         * Creates an instance of [MediaContentFragment].
         * @param[profileScope] - contact or group scope whose type, id and optional id are passed to the fragment.
         * */
        fun newInstance(profileScope: ProfileScope): MediaContentFragment {
            return MediaContentFragment().apply {
                val bundle = bundleOf(
                    KEY_TYPE to profileScope.type.ordinal,
                    KEY_ID to profileScope.id,
                    KEY_OPTIONAL_ID to profileScope.optionalId
                )
                arguments = bundle
            }
        }
    }

    private var _binding: ScFragmentMediaContentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: ScFragmentMediaContentBinding get() = _binding!!

    /**
     * Copied from each rendered state; while it is null, openMultiViewerScreen does nothing.
     */
    private var chatId: Long? = null

    /**
     * Passing this fragment as both arguments ties the view model's storage to this fragment
     * rather than to the activity.
     */
    private val viewModelOwnerDefinition: () -> ViewModelOwner = { ViewModelOwner.from(this, this) }

    private val allParticipant: String by lazy {
        resources.getString(R.string.sc_mention_all_participant)
    }

    /**
     * The hosting shared content screen's own Koin scope, so objects held in that scope are shared
     * with it and its other pages.
     */
    private val fragmentScope: Scope by lazy { sharedContentScope() }

    private val interactor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The parameters are profileScope and the all participants string; viewModel is given this
        // same interactor instance.
        fragmentScope.get<SharedContentInteractor>(parameters = { parametersOf(profileScope, allParticipant) })
    }

    /**
     * The qualifier named after this fragment picks out the view model definition registered for
     * media content.
     */
    private val viewModel: MediaContentViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        fragmentScope.getViewModel<MediaContentViewModel>(
            qualifier = named<MediaContentFragment>(),
            owner = viewModelOwnerDefinition
        ) {
            parametersOf(interactor, profileScope)
        }
    }

    private val sharedContentNavigator: SharedContentNavigator by lazy {
        // Throws ClassCastException if the host activity does not implement
        // SharedContentNavigator.
        activity as SharedContentNavigator
    }
    /**
     * Set in initRecyclerView and then read by renderState, the header predicate and the span size
     * lookup, so the recycler must be set up before state is observed.
     */
    private lateinit var mediaContentAdapter: MediaContentAdapter

    /**
     * Reverses newInstance: a CONTACT ordinal gives a Contact with its optional id, and a GROUP
     * ordinal gives a Group, dropping any optional id. Any other ordinal throws
     * IllegalStateException.
     */
    private val profileScope: ProfileScope by lazy {
        val id = requireArguments().getLong(KEY_ID)
        val typeInt = requireArguments().getInt(KEY_TYPE)
        val optionalId = requireArguments().getString(KEY_OPTIONAL_ID)
        when (typeInt) {
            ProfileScopeType.CONTACT.ordinal -> ProfileScope.Contact(id, optionalId)
            ProfileScopeType.GROUP.ordinal -> ProfileScope.Group(id)
            else -> error("Wrong type inserted into the fragment newInstance() method.")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScFragmentMediaContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This order matters because the first state delivered by the observer already calls into
        // mediaContentAdapter.
        initView()
        initViewModel()
    }

    private fun initView() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // If the binding has no recycler view, nothing here is set up.
        val recyclerView = binding.recyclerView ?: return
        mediaContentAdapter = newMediaContentAdapter()
        recyclerView.adapter = mediaContentAdapter
        recyclerView.layoutManager = newGridLayoutManager()
        recyclerView.setHasFixedSize(true)
        // The header decoration finds header rows through the same layout id view type that the
        // span lookup uses.
        recyclerView.addItemDecoration(newHeaderItemDecorator(recyclerView))
        recyclerView.addItemDecoration(
            SpaceItemDecoration(recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_2dp))
        )
    }

    private fun newMediaContentAdapter(): MediaContentAdapter {
        return MediaContentAdapter(newViewHolderSettings())
    }

    private fun newViewHolderSettings(): MediaContentViewHolderSettings {
        return MediaContentViewHolderSettings(
            glideRequestManager = Glide.with(this),
            glideRequestOptions = newGlideRequestOptions(),
            animDurationInMs = getAnimDurationInMs(),
            actions = MediaContentActionsImpl(),
            selectedMediaIdsLiveData = MutableLiveData(),
            isSelectionContentModeOnLiveData = MutableLiveData()
        )
    }

    private fun newGlideRequestOptions(): RequestOptions {
        return RequestOptions()
            .transform(CenterCrop())
    }

    private fun getAnimDurationInMs(): Int {
        return resources.getInteger(R.integer.sc_anim_duration_in_ms)
    }

    private fun newGridLayoutManager(): GridLayoutManager {
        // Throws if the fragment is not attached, since both the layout manager and the rotation
        // lookup need a context.
        val context = context ?: throw IllegalStateException("context=null.")
        val spanCount = getSpanCountForGridLayoutManager(context)
        return GridLayoutManager(context, spanCount).apply {
            spanSizeLookup = GridLayoutManagerSpanSizeLookup(spanCount)
        }
    }

    private fun getSpanCountForGridLayoutManager(context: Context): Int {
        // The column count depends on the display rotation when the view is built: ROTATION_90 or
        // ROTATION_270 gives 6 columns, and any other rotation gives 4. A rotation rebuilds the
        // view, so the count is chosen again.
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val rotation = display.rotation
        return when (rotation) {
            Surface.ROTATION_90, Surface.ROTATION_270 -> 6
            else -> 4
        }
    }

    private fun newHeaderItemDecorator(recyclerView: RecyclerView): HeaderItemDecoration {
        return HeaderItemDecoration(
            recyclerView = recyclerView,
            predicate = { position ->
                mediaContentAdapter.getItemViewType(position) == R.layout.sc_date_time_header_white
            }
        )
    }

    private fun initViewModel() {
        subscribeToViewStateChanges()
    }

    private fun subscribeToViewStateChanges() {
        // Bound to viewLifecycleOwner, so the observer stops at onDestroyView and does not touch a
        // released binding.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
    }

    /**
     * Each state is applied in full: items first, then selection data, then the chat id used for
     * navigation.
     */
    private fun renderState(state: MediaContentState) {
        processMediaContent(state)
        processGetMediaContentStatus(state)
        processSelectedMediaContentIds(state)
        processIsSelectionContentModeOn(state)
        processChatId(state)
    }

    private fun processChatId(state: MediaContentState) {
        chatId = state.chatId
    }

    private fun processMediaContent(state: MediaContentState) {
        // A null list is sent as an empty list, which clears the grid instead of keeping stale
        // items.
        val mediaContent = state.mediaContent ?: emptyList()
        mediaContentAdapter.submitMediaContent(mediaContent)
    }

    private fun processGetMediaContentStatus(state: MediaContentState) {
        // The loading status is not shown.
    }

    private fun processSelectedMediaContentIds(state: MediaContentState) {
        val selectedMediaIds = state.selectedMediaContentIds
        // Written into the settings object that the adapter received at construction, not into the
        // adapter's item list.
        mediaContentAdapter.settings.selectedMediaIdsLiveData.value = selectedMediaIds
    }

    private fun processIsSelectionContentModeOn(state: MediaContentState) {
        val isSelectionContentModeOn = state.isSelectionContentModeOn
        mediaContentAdapter.settings.isSelectionContentModeOnLiveData.value = isSelectionContentModeOn
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the view.
        _binding = null
    }

    private inner class MediaContentActionsImpl : MediaContentActions {

        override fun showLongToast(@StringRes textRes: Int) {
            this@MediaContentFragment.showLongToast(textRes)
        }

        override fun openFile(fileUri: Uri, @StringRes noAppToOpenUriTextRes: Int) {
            // Returns silently when the fragment is detached.
            val context = context ?: return
            // Only the path of the incoming URI is used; it is wrapped in a FileProvider content
            // URI so that another app can read the file under the granted read permission.
            val contentUri = getContentUriForFile(context, File(fileUri.path))
            val intent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .setDataAndNormalize(contentUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // If no installed app handles ACTION_VIEW for this URI, the caller's message is shown
            // instead of starting an activity.
            if (resolveActivity(intent) == null) {
                showLongToast(noAppToOpenUriTextRes)
                return
            }

            startActivity(intent)
        }

        override fun selectMediaContent(id: Long) {
            viewModel.selectMediaContent(id)
        }

        override fun unselectMediaContent(id: Long) {
            viewModel.unselectMediaContent(id)
        }

        override fun openMultiViewerScreen(mediaContentId: Long) {
            // The property is copied into a local so the null check also applies to the call. The
            // media content id is passed on as the message id.
            val chatId = chatId
            if (chatId != null) {
                sharedContentNavigator.openViewerMultiImageScreen(
                    chatId = chatId,
                    messageId = mediaContentId
                )
            }
        }

        override fun downloadMediaContent(mediaContentId: Long) {
            viewModel.downloadMediaContent(mediaContentId)
        }

        private fun getContentUriForFile(context: Context, file: File): Uri {
            val authority: String =
                this@MediaContentFragment.getKoin().get(qualifier = named("FILE_PROVIDER_AUTHORITY_SHARED_CONTENT"))
            return FileProvider.getUriForFile(context, authority, file)
        }

        private fun resolveActivity(intent: Intent): ComponentName? {
            // Returns null when the fragment is detached as well as when no activity matches.
            return context?.let { context -> intent.resolveActivity(context.packageManager) }
        }

        private fun startActivity(intent: Intent) {
            // Does nothing if the fragment has no activity.
            activity?.startActivity(intent)
        }
    }

    private inner class GridLayoutManagerSpanSizeLookup(private val spanCount: Int) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Header rows take the whole row and thumbnails take one cell each. For example, with
            // spanCount 4, a header fills a row alone and the thumbnails after it sit four to a
            // row.
            return when (mediaContentAdapter.getItemViewType(position)) {
                R.layout.sc_date_time_header_white -> spanCount
                else -> 1
            }
        }
    }
}
