package com.symelio.tcell.di.injections

import com.symelio.tcell.di.injections.components.coreDataDbInFileModule
import com.symelio.tcell.di.injections.components.injectConfCall
import com.symelio.tcell.di.injections.components.injectHelperModules
import com.symelio.tcell.di.injections.components.injectInAgreementModule
import com.symelio.tcell.di.injections.components.injectInCalDav
import com.symelio.tcell.di.injections.components.injectInCallLog
import com.symelio.tcell.di.injections.components.injectInChat
import com.symelio.tcell.di.injections.components.injectInChatListModules
import com.symelio.tcell.di.injections.components.injectInContactProfile
import com.symelio.tcell.di.injections.components.injectInContactsList
import com.symelio.tcell.di.injections.components.injectInDialer
import com.symelio.tcell.di.injections.components.injectInLanguageSelectorModule
import com.symelio.tcell.di.injections.components.injectInNotifications
import com.symelio.tcell.di.injections.components.injectInPlib
import com.symelio.tcell.di.injections.components.injectInProfile
import com.symelio.tcell.di.injections.components.injectInRbContactProfile
import com.symelio.tcell.di.injections.components.injectInRegistrationModule
import com.symelio.tcell.di.injections.components.injectInSettings
import com.symelio.tcell.di.injections.components.injectInSharedContent
import com.symelio.tcell.di.injections.components.injectInSipCall
import com.symelio.tcell.di.injections.components.injectMediaCompressingConfig
import com.symelio.tcell.di.injections.components.injectPolyLog
import com.symelio.tcell.di.injections.components.contactXModules
import com.symelio.tcell.di.injections.components.themeUtilsSupportedThemeRefsModule
import com.symelio.tcell.di.injections.delegates.OnlineIconByComboStatusDelegate
import org.koin.core.module.Module
import ru.mivitra.android.torronor.app.domain.messaging.di.EwDomainMessagingComponent
import ru.mivitra.torronor.app.ew.shared.common.delegates.EwCommonDependencies

// All Koin modules of the application, in registration order
val injections: List<Module> = listOf(
    coreDataDbInFileModule,
    injectInContactProfile,
    *injectInContactsList,
    injectInProfile,
    injectInChat,
    *injectInChatListModules,
    injectInSipCall,
    injectInNotifications,
    injectInSettings,
    injectInCallLog,
    injectInRegistrationModule,
    injectInRbContactProfile,
    injectInDialer,
    themeUtilsSupportedThemeRefsModule,
    injectInPlib,
    injectInAgreementModule,
    injectInSharedContent,
    injectInCalDav,
    injectMediaCompressingConfig,
    *injectHelperModules,
    *contactXModules,
    injectConfCall,
    injectInLanguageSelectorModule,
    *EwCommonDependencies.koinModules,
    EwDomainMessagingComponent.koinModule,
    OnlineIconByComboStatusDelegate.koinModule,
    injectPolyLog
)
