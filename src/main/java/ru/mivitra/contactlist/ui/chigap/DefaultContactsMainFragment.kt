/*
 * Hosts the contacts screen: a pager of contact-list tabs plus an add-contact button that asks the
 * activity to open the system add-contact screen. The pager adapter is built once the view exists
 * and is dropped with the view, and the fragment passes resume and visibility changes on to it.
 */
package ru.mivitra.contactlist.ui.chigap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.mivitra.contactlist.api.ContactsMainFragment
import ru.mivitra.contactlist.ui.chigap.databinding.ContactslistMainFragmentBinding
import ru.mivitra.contactlist.ui.chigap.navigation.ChigapContactsListNavigator
import ru.mivitra.shared.android.utils.hideKeyboard
import ru.mivitra.shared.android.utils.setOnClick

public class DefaultContactsMainFragment : ContactsMainFragment() {

    private var _binding: ContactslistMainFragmentBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var adapter: ContactsFragmentsAdapter? = null
    override val layoutResource: Int = R.layout.contactslist_main_fragment

    /**
     * Casts the current activity, so the hosting activity must implement
     * ChigapContactsListNavigator or the add-contact click throws.
     */
    private val navigator get() = activity as ChigapContactsListNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ContactslistMainFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = provideAdapter()
        binding.contactslistMainViewpager.adapter = adapter
        initClicks()
    }

    private fun initClicks() {
        binding.contactslistMainAddContact.setOnClick { navigator.openAndroidAddContactScreen() }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before the view exists or after it is gone, and then nothing else is
        // done.
        val view = view ?: return
        if (!isVisibleToUser) view.hideKeyboard()
        adapter?.updateUserVisibleHint(isVisibleToUser)
    }

    override fun onResume() {
        super.onResume()
        // Re-selects the pager's current item so that page is resumed again together with this
        // fragment.
        adapter?.resumeActiveFragment(binding.contactslistMainViewpager.currentItem)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the binding and adapter do not keep the destroyed views alive.
        _binding = null
        adapter = null
    }

    private fun provideAdapter(): ContactsFragmentsAdapter =
        ContactsFragmentsAdapter(
            viewPager = binding.contactslistMainViewpager,
            tabLayout = binding.contactslistMainTabs,
            tabResource = R.layout.contactslist_tab,
            fragmentManager = childFragmentManager
        )

    public companion object {
        public fun newInstance(): DefaultContactsMainFragment {
            return DefaultContactsMainFragment()
        }
    }
}
