/*
 * Declares the contract for the phone-number registration screen. Implementations react to the
 * view's calls by posting MsisdnViewState values into the shared states LiveData, which the view
 * observes.
 */
package ru.mivitra.registration.ui.chigap.modules.msisdn

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import ru.mivitra.region.models.Region

abstract class MsisdnViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The view observes this and the implementations post to it; every screen change travels
     * through this one stream.
     */
    val states = MutableLiveData<MsisdnViewState>()

    abstract fun onStart()

    /**
     * isMigration defaults to false, and legacyPreferences may be null.
     */
    abstract fun registerMsisdn(
            msisdn: String, region: Region, isAgreement: Boolean, isMigration: Boolean = false,
            legacyPreferences: SharedPreferences?)

    abstract fun setEmptyState()

    abstract fun onAgreementClick()

    abstract fun onAgreementChangeState(isSelected: Boolean)

    abstract fun onThemeScaleChangeState(isSwitchOn: Boolean)

    abstract fun onThemeScaleSetState(isSwitchOn: Boolean)

    abstract fun hideSnackbar()

}
