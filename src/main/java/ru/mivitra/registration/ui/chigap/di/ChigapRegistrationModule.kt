package ru.mivitra.registration.ui.chigap.di

import androidx.fragment.app.Fragment
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.registration.ui.chigap.modules.msisdn.DefaultMsisdnViewModel
import ru.mivitra.registration.ui.chigap.modules.msisdn.MsisdnFragment
import ru.mivitra.registration.ui.chigap.modules.msisdn.MsisdnViewModel
import ru.mivitra.registration.ui.chigap.modules.password.PasswordViewModel
import ru.mivitra.registration.ui.chigap.modules.verification.VerificationViewModel
import ru.mivitra.registration.ui.chigap.router.AuthRouter
import ru.mivitra.registration.ui.chigap.router.RegistrationAuthRouter
import ru.mivitra.shared.android.router.NavHostActivity
import ru.mivitra.shared.android.router.Router

val chigapRegistrationModule = module {

    // Resolved only by the qualifier "AuthModuleStartFragment". Koin hands over parameters by
    // position, so callers must pass them in this exact order. Any of them may be null.
    factory<Fragment>(named("AuthModuleStartFragment")) { (startAuthStepRaw: Int?, fromDeviceCall: String?, fromPersonalAccount: Boolean?, cardReaderId: Int?) ->
        MsisdnFragment.newInstance(
            startAuthStepRaw, fromDeviceCall, fromPersonalAccount, cardReaderId)
    }

    // A factory, so every lookup builds a new router around the activity passed in. The module
    // never holds on to it.
    factory<AuthRouter> { (activity: NavHostActivity) ->
        RegistrationAuthRouter(Router(activity), androidApplication())
    }

    viewModel<MsisdnViewModel> {
        DefaultMsisdnViewModel(
            application = androidApplication(),
            authInteractor = this.get(),
            passwordAuthInteractor = this.get(),
            uidGenerator = this.get(),
            config = this.get(),
            settingProvider = this.get(),
            sessionInteractor = this.get(),
            languageInteractor = this.get(),
        )
    }

    // Both parameters are Strings, so passing them in swapped order still compiles but mixes them
    // up. The number comes first, then the uid.
    viewModel<VerificationViewModel> { (
        number: String, uid: String ) ->
        VerificationViewModel(
            application = androidApplication(),
            authInteractor = this.get(),
            sessionInteractor = this.get(),
            languageInteractor = this.get(),
            timerManager = this.get(),
            number = number,
            uid = uid,
        )
    }

    // The number comes first, then the uid. Swapped Strings would not be caught at compile time.
    viewModel<PasswordViewModel> { (number: String, uid: String) ->
        PasswordViewModel(
            application = androidApplication(),
            passwordAuthInteractor = get(),
            languageInteractor = get(),
            sessionInteractor = get(),
            settingProvider = get(),
            number = number,
            uid = uid
        )
    }
}
