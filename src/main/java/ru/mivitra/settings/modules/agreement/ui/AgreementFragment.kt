/*
 * Shows the user agreement screen by setting the toolbar title and then loading a URL into the
 * layout's web view. The URL comes from the Koin-provided agreement config.
 */
package ru.mivitra.settings.modules.agreement.ui

import android.os.Bundle

import org.koin.android.ext.android.getKoin

import ru.mivitra.settings.modules.agreement.R
import ru.mivitra.settings.modules.agreement.databinding.FragmentAgreementBinding
import ru.mivitra.settings.modules.base.ui.BaseFragment

class AgreementFragment: BaseFragment<FragmentAgreementBinding>(FragmentAgreementBinding::inflate) {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbar(R.string.fragment_agreement_toolbar_title)
        // Koin resolves the config here and throws if no Config definition is registered.
        loadUserAgreement(getKoin().get<AgreementComponent.Config>())
    }

    private fun loadUserAgreement(config: AgreementComponent.Config) {
        // The config stores a resource id, so getString produces the URL text.
        binding.webView.loadUrl(getString(config.linkPublicLicense))
    }
}
