/*
 * Holds one instance of each feature controller, all created eagerly when PlibRxAdapter is
 * constructed and visible only inside the module. The user status controller is the one controller
 * given a dependency here: a SharedPreferences fetched from Koin under the qualifier
 * account_user_status_prefs.
 */
package ru.mivitra.cmp.plib.core

import android.content.SharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import ru.mivitra.cmp.plib.core.features.billing.BillingController
import ru.mivitra.cmp.plib.core.features.blacklist.BlacklistController
import ru.mivitra.cmp.plib.core.features.chats.ChatsController
import ru.mivitra.cmp.plib.core.features.contacts.ContactController
import ru.mivitra.cmp.plib.core.features.dial.DialController
import ru.mivitra.cmp.plib.core.features.messages.MessageController
import ru.mivitra.cmp.plib.core.features.push.PushTokenController
import ru.mivitra.cmp.plib.core.features.session.SessionController
import ru.mivitra.cmp.plib.core.features.statuses.OnlineStatusController
import ru.mivitra.cmp.plib.core.features.statuses.UserStatusController
import ru.mivitra.cmp.plib.core.features.support.SupportController

class PlibRxAdapter : KoinComponent {

    internal val sessionController = SessionController()
    internal val supportController = SupportController()
    internal val billingController = BillingController()
    internal val profileController = ContactController()
    internal val chatsController = ChatsController()
    internal val messageController = MessageController()
    internal val dialController = DialController()
    internal val pushTokenController = PushTokenController()
    internal val blacklistController = BlacklistController()
    internal val onlineStatusController = OnlineStatusController()
    /**
     * Resolved during construction; if Koin has no SharedPreferences registered under this name,
     * the lookup throws and the adapter cannot be built.
     */
    internal val userStatusController = UserStatusController(
        get<SharedPreferences>(qualifier = named("account_user_status_prefs"))
    )
}
