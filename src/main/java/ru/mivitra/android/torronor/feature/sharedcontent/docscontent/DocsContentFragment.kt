/*
 * The ProfileScope decoded from the arguments builds the interactor, which in turn parameterises
 * the view model. Each state the view model emits is pushed into the adapter as a list plus two
 * selection LiveData values. Item actions come back through DocsContentActionsImpl, which starts
 * other apps or forwards requests to the view model.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.docscontent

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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Locale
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
import ru.mivitra.android.torronor.feature.sharedcontent.databinding.ScFragmentDocsContentBinding
import ru.mivitra.android.torronor.feature.sharedcontent.domain.docscontent.DocsContentState
import ru.mivitra.android.torronor.feature.sharedcontent.sharedcontent.sharedContentScope

/**
 * The documents page of the shared content: a date-grouped list of the files sent in the chat,
 * which open in another app, download on demand and take part in the multi-selection.
 */
internal class DocsContentFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws NullPointerException.
     */
    private var _binding: ScFragmentDocsContentBinding? = null
    private val binding: ScFragmentDocsContentBinding get() = _binding!!

    /**
     * Set in onViewCreated before the header decoration and the state observer are added, both of
     * which use it.
     */
    private lateinit var docsContentAdapter: DocsContentAdapter

    private val viewModelOwnerDefinition: () -> ViewModelOwner = { ViewModelOwner.from(this, this) }

    private val allParticipant: String by lazy {
        resources.getString(R.string.sc_mention_all_participant)
    }

    // Koin scope shared by the shared content screens: the hosting screen's own one
    private val fragmentScope: Scope by lazy { sharedContentScope() }

    /**
     * Built on first use from the profile scope and the all-participants label, so that first use
     * needs both the arguments and the resources.
     */
    private val interactor: SharedContentInteractor by lazy {
        fragmentScope.get<SharedContentInteractor> { parametersOf(profileScope, allParticipant) }
    }

    /**
     * Keyed by this fragment's class. It is first read in onViewCreated, which builds the
     * interactor and the profile scope in turn.
     */
    private val viewModel: DocsContentViewModel by lazy {
        fragmentScope.getViewModel<DocsContentViewModel>(
            qualifier = TypeQualifier(DocsContentFragment::class),
            owner = viewModelOwnerDefinition,
        ) {
            parametersOf(interactor)
        }
    }

    /**
     * The type comes back as a ProfileScopeType ordinal. CONTACT gives Contact(id, optionalId),
     * GROUP gives Group(id) and drops optionalId, and any other number throws
     * IllegalStateException.
     */
    private val profileScope: ProfileScope by lazy {
        val id = requireArguments().getLong(KEY_ID)
        val optionalId = requireArguments().getString(KEY_OPTIONAL_ID)
        when (requireArguments().getInt(KEY_TYPE)) {
            ProfileScopeType.CONTACT.ordinal -> ProfileScope.Contact(id, optionalId)
            ProfileScopeType.GROUP.ordinal -> ProfileScope.Group(id)
            else -> error("Wrong type inserted into the fragment newInstance() method.")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ScFragmentDocsContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            docsContentAdapter = DocsContentAdapter(newViewHolderSettings())
            adapter = docsContentAdapter
            itemAnimator = null
            // The adapter is assigned before this decoration is created because the decoration
            // registers its data observer on the adapter it finds at construction. Headers are the
            // items whose view type equals the date header layout id.
            addItemDecoration(HeaderItemDecoration(this) { position ->
                docsContentAdapter.getItemViewType(position) == R.layout.sc_date_time_header
            })
        }
        // Tied to the view's lifecycle, so no state is rendered after onDestroyView has cleared
        // the binding.
        viewModel.state.observe(viewLifecycleOwner) { state -> renderState(state) }
    }

    /**
     * One settings object shared by the adapter's view holders. The two empty LiveData are later
     * filled by renderState through its selection fields.
     */
    private fun newViewHolderSettings() = DocsContentViewHolderSettings(
        Glide.with(this),
        RequestOptions(),
        resources.getInteger(R.integer.sc_anim_duration_in_ms),
        DocsContentActionsImpl(),
        SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()),
        getString(R.string.sc_docs_size_and_date_time),
        MutableLiveData(),
        MutableLiveData(),
    )

    private fun renderState(state: DocsContentState) {
        // A null list is shown as empty. The selection values are set on the main thread, where
        // this observer runs.
        docsContentAdapter.submitDocsContent(state.docsContent ?: emptyList())
        docsContentAdapter.settings.selectedDocsIdsLiveData.value = state.selectedDocsContentIds
        docsContentAdapter.settings.isSelectionContentModeOnLiveData.value = state.isSelectionContentModeOn
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        private const val KEY_TYPE = "DocsContentFragment_TYPE"
        private const val KEY_ID = "DocsContentFragment_ID"
        private const val KEY_OPTIONAL_ID = "DocsContentFragment_OPTIONAL_ID"
        private const val DATE_TIME_PATTERN = "dd.MM.yyyy HH:mm"

        const val TAG = "DocsContentFragment"

        /**
         * Stores the scope as type ordinal, id and optionalId, and profileScope reads the same
         * keys back. Reordering ProfileScopeType would therefore change how saved arguments are
         * read.
         */
        fun newInstance(scope: ProfileScope): DocsContentFragment {
            return DocsContentFragment().apply {
                arguments = bundleOf(
                    KEY_TYPE to scope.type.ordinal,
                    KEY_ID to scope.id,
                    KEY_OPTIONAL_ID to scope.optionalId,
                )
            }
        }
    }

    private inner class DocsContentActionsImpl : DocsContentActions {

        /**
         * Opens the file in an app that handles ACTION_VIEW for it and grants that app read access
         * to the URI. A detached fragment does nothing. When no app resolves the intent, a toast
         * with the given text replaces the launch.
         */
        override fun openFile(fileUri: Uri, noAppToOpenUriTextRes: Int) {
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndNormalize(fileUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val context = context ?: return
            if (intent.resolveActivity(context.packageManager) == null) {
                showLongToast(noAppToOpenUriTextRes)
            } else {
                startActivity(intent)
            }
        }

        override fun showLongToast(@StringRes textRes: Int) {
            // The call is qualified because an unqualified showLongToast here would resolve to
            // this method and call itself.
            this@DocsContentFragment.showLongToast(textRes)
        }

        /**
         * These three forward the document id to the view model.
         */
        override fun selectDocContent(id: Long) = viewModel.selectDocContent(id)

        override fun unselectDocContent(id: Long) = viewModel.unselectDocContent(id)

        override fun startOrResumeDownloadDocContent(id: Long) = viewModel.startOrResumeDownloadDocContent(id)
    }
}
