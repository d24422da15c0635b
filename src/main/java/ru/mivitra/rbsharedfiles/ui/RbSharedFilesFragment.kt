/*
 * Shows the shared files of one contact or group profile in a three-column grid. newInstance packs
 * the scope into the arguments, scope decodes it lazily, and the view model from Koin receives it.
 * render copies each state into the progress bar, the adapter and the error snackbar, whose retry
 * action posts LoadSharedFiles again. Clicks on items go to the host activity, used as navigator.
 */
package ru.mivitra.rbsharedfiles.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScopeType
import ru.mivitra.torronor.shared.android.view.utils.createErrorSnackbar
import ru.mivitra.torronor.shared.android.view.utils.setVisible
import ru.mivitra.rbsharedfiles.domain.di.RbBaseSharedFilesFragment
import ru.mivitra.rbsharedfiles.domain.model.RbSharedFile
import ru.mivitra.rbsharedfiles.navigation.RbSharedFilesNavigator
import ru.mivitra.rbsharedfiles.ui.databinding.FragmentSharedfilesBinding
import ru.mivitra.rbsharedfiles.ui.mvi.RbSharedFilesIntent
import ru.mivitra.rbsharedfiles.ui.mvi.RbSharedFilesState
import ru.mivitra.rbsharedfiles.ui.recycler.RbSharedFilesAdapter
import ru.mivitra.shared.android.utils.init

internal class RbSharedFilesFragment : RbBaseSharedFilesFragment<RbSharedFilesIntent, RbSharedFilesState, Any>(
    RbSharedFilesIntent.LoadSharedFiles
) {

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_TYPE = "type"

        /**
         * Stores the type as its enum ordinal plus the id, so Group(42) becomes GROUP.ordinal and
         * 42.
         */
        fun newInstance(scope: ProfileScope) = RbSharedFilesFragment().withArguments {
            putInt(KEY_TYPE, scope.type.ordinal)
            putLong(KEY_ID, scope.id)
        }
    }

    private var _binding: FragmentSharedfilesBinding? = null

    private var errorSnackbar: Snackbar? = null

    /**
     * Rebuilt from the arguments on first use. requireArguments throws if the fragment was not
     * created through newInstance, and any ordinal other than CONTACT or GROUP fails via error().
     */
    private val scope: ProfileScope by lazy {
        val id = requireArguments().getLong(KEY_ID)
        when (requireArguments().getInt(KEY_TYPE)) {
            ProfileScopeType.CONTACT.ordinal -> {
                ProfileScope.Contact(id)
            }
            ProfileScopeType.GROUP.ordinal -> {
                ProfileScope.Group(id)
            }

            else -> error("Wrong type inserted into the fragment newInstance() method.")
        }
    }

    /**
     * Lazy, so the adapter outlives view recreation.
     */
    private val adapter: RbSharedFilesAdapter by lazy {
        RbSharedFilesAdapter(this::onFileClick)
    }

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding
        get() = _binding!!

    /**
     * The host activity must implement RbSharedFilesNavigator, or this cast throws
     * ClassCastException on the first click.
     */
    private val navigator: RbSharedFilesNavigator
        get() = activity as RbSharedFilesNavigator

    override fun render(state: RbSharedFilesState) {
        with(binding) {
            sharedfilesProgressbar.isVisible = state.isLoading
            adapter.items = state.payload
            // Null-safe because the snackbar exists only from onViewCreated until onDestroyView.
            errorSnackbar?.setVisible(state.error != null)
        }
    }

    override fun provideViewModel(): RbSharedFilesViewModel {
        // Hands the decoded scope to the view model definition as a Koin parameter.
        return getViewModel { parametersOf(scope) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSharedfilesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorSnackbar = view.createErrorSnackbar(R.string.chatbackground_loading_error) {
            postIntent(RbSharedFilesIntent.LoadSharedFiles)
        }

        with(binding) {
            sharedfilesRecycler.init(adapter, GridLayoutManager(context, 3))
        }
    }

    override fun onDestroyView() {
        // Cleared before _binding is nulled, because the binding getter throws after that.
        // Detaching the adapter keeps the recycler from staying registered with the longer-lived
        // adapter.
        errorSnackbar = null
        binding.sharedfilesRecycler.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Starts [navigator] navigation on click.
     *
     * @param file File clicked
     */
    private fun onFileClick(file: RbSharedFile): Unit = when (file) {
        is RbSharedFile.Image -> navigator.openGallery(file)
        is RbSharedFile.Video -> navigator.openVideo(file)
    }
}
