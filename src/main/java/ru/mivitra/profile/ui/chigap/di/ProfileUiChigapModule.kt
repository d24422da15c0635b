/*
 * Registers the profile screen's fragments and view model in a Koin module. Two fragment factories
 * sit under string qualifiers: one takes a Uri supplied at resolution time and builds the fragment
 * through newInstance, and the other uses the no-argument constructor. The view model receives the
 * Android application and ten dependencies resolved by type, each of which must be declared in
 * some loaded module or creation fails.
 */
package ru.mivitra.profile.ui.chigap.di

import android.net.Uri
import androidx.fragment.app.Fragment
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.torronor.lib.android.helpers.phonenumber.decorator.PhoneNumberDecorator
import ru.mivitra.torronor.lib.android.savetogallery.api.SaveToGalleryInteractor
import ru.mivitra.profile.domain.core.TorronorProfileComponent
import ru.mivitra.profile.domain.interactors.AvatarInteractor
import ru.mivitra.profile.domain.interactors.LogoutInteractor
import ru.mivitra.profile.domain.interactors.UserInteractor
import ru.mivitra.profile.domain.validators.NickNameValidator
import ru.mivitra.profile.ui.chigap.modules.ProfileFragment
import ru.mivitra.profile.ui.chigap.modules.ProfileViewModel
import ru.mivitra.settings.general.di.SettingsFeature
import ru.mivitra.settings.modules.base.interactors.RoutingInteractor

val profileUiChigapModule = module {
    // The caller must supply the Uri as a resolution parameter (for example via parametersOf) when
    // asking for this qualifier, since the lambda destructures the first parameter.
    factory<Fragment>(named("ProfileModuleStartFragmentWithAvatar")) { (uri: Uri) ->
        ProfileFragment.newInstance(uri)
    }

    // Being a factory, every lookup yields a new fragment instance rather than a shared one.
    factory<Fragment>(named("ProfileModuleStartFragment")) {
        ProfileFragment()
    }

    viewModel {
        // Each get resolves by type alone with no qualifier, and the arguments must stay in the
        // constructor's parameter order.
        ProfileViewModel(
            androidApplication(),
            get<UserInteractor>(),
            get<LogoutInteractor>(),
            get<AvatarInteractor>(),
            get<NickNameValidator>(),
            get<SaveToGalleryInteractor>(),
            get<RoutingInteractor>(),
            get<TorronorProfileComponent.Config>(),
            get<PhoneNumberDecorator>(),
            get<SettingsProvider>(),
            get<SettingsFeature.Config>()
        )
    }
}
