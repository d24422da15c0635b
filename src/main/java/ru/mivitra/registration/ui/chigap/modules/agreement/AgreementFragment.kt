/*
 * Shows the user agreement in a WebView whose address comes from the injected registration Config,
 * with a toolbar whose up arrow acts as back. The binding lives between onCreateView and
 * onDestroyView, and the toolbar and page are set up only after the view exists.
 */
package ru.mivitra.registration.ui.chigap.modules.agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import ru.mivitra.registration.ui.chigap.R
import ru.mivitra.registration.ui.chigap.databinding.MrFragmentAgreementBinding
import ru.mivitra.registration.ui.chigap.di.config.RegistrationComponent

/**
 * The user agreement, opened from the number screen; back returns there.
 */
class AgreementFragment : Fragment() {

    private var _binding: MrFragmentAgreementBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    private val config: RegistrationComponent.Config by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MrFragmentAgreementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setTitle(R.string.fragment_agreement_toolbar_title)
            }
        }
        // Without this the fragment gets no onOptionsItemSelected call for the up arrow.
        setHasOptionsMenu(true)
        // getString turns the resource id into the URL text before it is loaded.
        binding.webView.loadUrl(getString(config.termsAndConditionsLinkId))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
