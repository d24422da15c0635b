/*
 * Shows a contact's or group's shared files in a three-column grid and, on tap, asks the host
 * activity to open an image gallery or a video. newInstance packs a ProfileScope into the
 * arguments, and the lazy scope unpacks it to parametrise the view model. Each rendered state
 * drives the progress bar, the adapter items and a retry snackbar whose action posts
 * LoadSharedFiles again. The binding and snackbar exist only while the view does, but the adapter
 * lives as long as the fragment.
 */
package ru.mivitra.contactprofile.sharedfiles.presentation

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
import ru.mivitra.contactprofile.sharedfiles.R
import ru.mivitra.contactprofile.ui.chigap.databinding.FragmentSharedfilesBinding
import ru.mivitra.contactprofile.sharedfiles.domain.model.SharedFile
import ru.mivitra.contactprofile.sharedfiles.presentation.mvi.SharedFilesIntent
import ru.mivitra.contactprofile.sharedfiles.presentation.mvi.SharedFilesState
import ru.mivitra.contactprofile.sharedfiles.presentation.navigation.SharedFilesNavigator
import ru.mivitra.contactprofile.sharedfiles.presentation.recycler.SharedFilesAdapter
import ru.mivitra.torronor.shared.android.view.BaseFragment
import ru.mivitra.torronor.shared.android.view.utils.createErrorSnackbar
import ru.mivitra.torronor.shared.android.view.utils.setVisible
import ru.mivitra.shared.android.mvi.rx.MviFragment
import ru.mivitra.shared.android.utils.init

internal class SharedFilesFragment: MviFragment<SharedFilesIntent, SharedFilesState, Nothing>(
    SharedFilesIntent.LoadSharedFiles
) {

    private var _binding: FragmentSharedfilesBinding? = null
    private var errorSnackbar: Snackbar? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Fails with an exception if there is no host activity or it does not implement
     * SharedFilesNavigator.
     */
    private val navigator get() = activity as SharedFilesNavigator

    override fun provideViewModel(): SharedFilesViewModel {
        // Reading scope here needs the arguments set by newInstance; requireArguments throws
        // otherwise.
        return getViewModel { parametersOf(scope) }
    }

    private val scope: ProfileScope by lazy {
        val id = requireArguments().getLong(KEY_ID)
        val type = requireArguments().getInt(KEY_TYPE)
        // Maps the stored ordinal back to a scope: GROUP's ordinal with id 5 gives Group(5) and
        // ignores the optional id, while any unknown number throws IllegalStateException.
        when (type) {
            // Ordinal-номер этого енума позволяет выбрать верную ветку в зависимости от того, для
            // кого мы передаем скоуп сюда - для контакта или группы
            ProfileScopeType.CONTACT.ordinal -> ProfileScope.Contact(id, requireArguments().getString(KEY_OPTIONAL_ID))
            ProfileScopeType.GROUP.ordinal -> ProfileScope.Group(id)
            else -> error("Wrong type inserted into the fragment newInstance() method.")
        }
    }

    private val adapter by lazy {
        SharedFilesAdapter(::onFileClick)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If the base class returns no view, _binding stays null and the next line throws.
        _binding = super.onCreateView(inflater, container, savedInstanceState)?.let { FragmentSharedfilesBinding.bind(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorSnackbar = view.createErrorSnackbar(R.string.chatbackground_loading_error) {
            postIntent(SharedFilesIntent.LoadSharedFiles)
        }
        binding.sharedfilesRecycler.init(adapter, GridLayoutManager(context, 3))
    }

    override fun onDestroyView() {
        errorSnackbar = null
        // The adapter outlives the view, so it is detached before the binding is dropped.
        binding.sharedfilesRecycler.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun render(state: SharedFilesState) {
        with(state) {
            binding.sharedfilesProgressbar.isVisible = isLoading
            adapter.items = payload
            // errorSnackbar is null once the view is destroyed, so this call is then skipped.
            errorSnackbar?.setVisible(error != null)
        }
    }

    private fun onFileClick(file: SharedFile) {
        when (file) {
            is SharedFile.Image -> navigator.openGallery(file)
            is SharedFile.Video -> navigator.openVideo(file)
        }
    }

    companion object {

        private const val KEY_ID = "id"
        private const val KEY_TYPE = "type"
        private const val KEY_OPTIONAL_ID = "optionalId"

        fun newInstance(scope: ProfileScope): SharedFilesFragment = withArguments(
            SharedFilesFragment()
        ) {
            // Stores the enum ordinal, so reordering ProfileScopeType changes how already saved
            // arguments are read back in scope.
            putInt(KEY_TYPE, scope.type.ordinal)
            putLong(KEY_ID, scope.id)
            putString(KEY_OPTIONAL_ID, scope.optionalId)
        }
    }
}
