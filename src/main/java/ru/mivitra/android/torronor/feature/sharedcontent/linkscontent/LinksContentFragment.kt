/*
 * Shows a profile's shared links as a list with date headers and forwards item actions.
 * newInstance packs a ProfileScope into the arguments. Lazy properties rebuild that scope, resolve
 * the interactor from the shared Koin scope with it and the "all participant" string, and then
 * create the view model with that interactor. Once the activity is created, the RecyclerView gets
 * its adapter and header decoration, and each emitted LinksContentState is pushed into the
 * adapter. Item actions come back through LinksContentActionsImpl, which opens URIs or hands
 * selection changes to the view model.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.linkscontent

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScopeType
import ru.mivitra.android.torronor.feature.sharedcontent.R
import ru.mivitra.android.torronor.feature.sharedcontent.api.SharedContentInteractor
import ru.mivitra.android.torronor.feature.sharedcontent.common.HeaderItemDecoration
import ru.mivitra.android.torronor.feature.sharedcontent.common.showLongToast
import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScFragmentLinksContentBinding
import ru.mivitra.android.torronor.feature.sharedcontent.domain.linkscontent.LinksContentState
import ru.mivitra.android.torronor.feature.sharedcontent.sharedcontent.sharedContentScope

internal class LinksContentFragment : Fragment() {

    private var _binding: ScFragmentLinksContentBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: ScFragmentLinksContentBinding get() = _binding!!

    private lateinit var linksContentAdapter: LinksContentAdapter

    @Suppress("SpellCheckingInspection")
    private val viewModelOwnerDefinition: () -> ViewModelOwner = { ViewModelOwner.from(this, this) }

    /**
     * Lazy because resources can only be read once the fragment is attached.
     */
    private val allParticipant: String by lazy {
        resources.getString(R.string.sc_mention_all_participant)
    }

    // Koin scope shared by the shared content screens: the hosting screen's own one
    private val fragmentScope: Scope by lazy { sharedContentScope() }

    private val interactor: SharedContentInteractor by lazy {
        // Both parameters are lazy, so the first access here reads the fragment arguments through
        // profileScope; in practice that happens when viewModel is first touched in
        // subscribeToViewStateChanges.
        fragmentScope.get<SharedContentInteractor> { parametersOf(profileScope, allParticipant) }
    }

    private val viewModel: LinksContentViewModel by lazy {
        // The type qualifier selects this screen's definition, and the owner is this fragment, so
        // the view model is kept in the fragment's own store rather than the activity's.
        fragmentScope.getViewModel<LinksContentViewModel>(
            qualifier = TypeQualifier(LinksContentFragment::class),
            owner = viewModelOwnerDefinition,
        ) {
            parametersOf(interactor)
        }
    }

    private val profileScope: ProfileScope by lazy {
        // Arguments must have been set by newInstance, otherwise requireArguments throws. The type
        // was stored as a ProfileScopeType ordinal: the CONTACT ordinal rebuilds Contact(id,
        // optionalId), GROUP rebuilds Group(id) and drops optionalId, and any other value throws.
        val id = requireArguments().getLong(KEY_ID)
        val type = requireArguments().getInt(KEY_TYPE)
        val optionalId = requireArguments().getString(KEY_OPTIONAL_ID)
        when (type) {
            ProfileScopeType.CONTACT.ordinal -> ProfileScope.Contact(id, optionalId)
            ProfileScopeType.GROUP.ordinal -> ProfileScope.Group(id)
            else -> error("Wrong type inserted into the fragment newInstance() method.")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScFragmentLinksContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initView runs first because a LiveData that already holds a state delivers it right away,
     * and renderState needs the lateinit adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initViewModel()
    }

    private fun initView() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // The adapter is stored before the decoration is added, because the decoration's
            // isHeader lambda reads linksContentAdapter.
            linksContentAdapter = newLinksContentAdapter()
            adapter = linksContentAdapter
            itemAnimator = null
            addItemDecoration(newHeaderItemDecorator(this))
        }
    }

    private fun newLinksContentAdapter(): LinksContentAdapter {
        return LinksContentAdapter(newViewHolderSettings())
    }

    private fun newViewHolderSettings(): LinksContentViewHolderSettings {
        // The Glide manager follows this fragment's lifecycle; the two LiveData start empty and
        // are filled by renderState with the selected ids and the selection-mode flag.
        return LinksContentViewHolderSettings(
            Glide.with(this),
            newGlideRequestOptions(),
            getAnimDurationInMs(),
            LinksContentActionsImpl(),
            MutableLiveData(),
            MutableLiveData(),
        )
    }

    private fun newGlideRequestOptions(): RequestOptions {
        // CenterCrop is applied first, so the corners are rounded on the already cropped image.
        return RequestOptions().transform(
            CenterCrop(),
            RoundedCorners(getLinkPreviewCornerRadius())
        )
    }

    private fun getLinkPreviewCornerRadius() =
        resources.getDimensionPixelSize(R.dimen.sc_link_preview_corner_radius)

    private fun getAnimDurationInMs(): Int =
        resources.getInteger(R.integer.sc_anim_duration_in_ms)

    private fun newHeaderItemDecorator(recyclerView: RecyclerView): HeaderItemDecoration {
        // A position counts as a header when the adapter reports the header layout id as its view
        // type.
        val isHeader: (Int) -> Boolean = { position ->
            linksContentAdapter.getItemViewType(position) == R.layout.sc_date_time_header
        }
        return HeaderItemDecoration(
            recyclerView,
            isHeader,
        )
    }

    private fun initViewModel() {
        subscribeToViewStateChanges()
    }

    private fun subscribeToViewStateChanges() {
        // Bound to the view lifecycle, so no state is rendered after onDestroyView has cleared the
        // binding.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
    }

    private fun renderState(state: LinksContentState) {
        processLinksContent(state)
        processGetLinksContentStatus(state)
        processSelectedLinksContentIds(state)
        processIsSelectionContentModeOn(state)
    }

    private fun processLinksContent(state: LinksContentState) {
        // A null list is submitted as empty, which clears the adapter.
        val linksContent = state.linksContent ?: emptyList()
        linksContentAdapter.submitLinksContent(linksContent)
    }

    private fun processGetLinksContentStatus(state: LinksContentState) {
    }

    private fun processSelectedLinksContentIds(state: LinksContentState) {
        // Setting value directly is only allowed on the main thread, where LiveData observers run.
        linksContentAdapter.settings.selectedLinksIdsLiveData.value = state.selectedLinksContentIds
    }

    private fun processIsSelectionContentModeOn(state: LinksContentState) {
        linksContentAdapter.settings.isSelectionContentModeOnLiveData.value = state.isSelectionContentModeOn
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        private const val KEY_TYPE = "LinksContentFragment_TYPE"
        private const val KEY_ID = "LinksContentFragment_ID"
        private const val KEY_OPTIONAL_ID = "LinksContentFragment_OPTIONAL_ID"

        const val TAG = "LinksContentFragment"

        /**
         * optionalId may be null; it is stored anyway and is only read back for contacts.
         */
        fun newInstance(scope: ProfileScope) : LinksContentFragment {
            return LinksContentFragment().apply {
                arguments = bundleOf(
                    KEY_TYPE to scope.type.ordinal,
                    KEY_ID to scope.id,
                    KEY_OPTIONAL_ID to scope.optionalId,
                )
            }
        }

    }

    private inner class LinksContentActionsImpl: LinksContentActions {
        override fun showLongToast(@StringRes textRes: Int) {
            this@LinksContentFragment.showLongToast(textRes)
        }

        override fun openUri(uri: Uri, @StringRes noAppToOpenUriTextRes: Int) {
            // ACTION_VIEW on the normalized URI, with read permission granted so a receiving app
            // can open content URIs.
            val intent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .setDataAndNormalize(uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // Without this check startActivity would throw when no app handles the URI; a detached
            // fragment also ends up here, because resolveActivity then returns null.
            if (intent.resolveActivity() == null) {
                showLongToast(noAppToOpenUriTextRes)
                return
            }

            startActivity(intent)
        }

        override fun selectLinkContent(id: Long) {
            // Selection state is owned by the view model, and the updated ids return through
            // renderState.
            viewModel.selectLinkContent(id)
        }

        override fun unselectLinkContent(id: Long) {
            viewModel.unselectLinkContent(id)
        }

        /**
         * Returns null when the fragment has no context.
         */
        private fun Intent.resolveActivity(): ComponentName? =
            context?.let { resolveActivity(it.packageManager) }

        private fun startActivity(intent: Intent) {
            // Does nothing when the fragment is detached from its activity.
            activity?.startActivity(intent)
        }

    }

}
