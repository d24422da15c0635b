/*
 * Maps navigation destinations to activity launches. The profile destination opens
 * ChigapProfileActivity. The news and offers destinations both open FeedsActivity and differ only
 * in the string extra they pass. Every other destination falls back to BaseNavigator.
 */
package com.symelio.tcell.navigation

import android.app.Activity
import android.content.Intent
import com.symelio.tcell.ui.ChigapProfileActivity
import com.symelio.tcell.ui.feeds.FeedsActivity
import ru.mivitra.torronor.appbase.navigation.BaseNavigator
import ru.mivitra.torronor.appbase.navigation.Destination

class ChigapNavigator(
    private val activity: Activity,
    mainIntentClass: Class<*>
) : BaseNavigator(activity, mainIntentClass) {

    override fun navigate(destination: Destination) {
        when (destination) {
            is Destination.ProfileScreen ->
                activity.startActivity(Intent(activity, ChigapProfileActivity::class.java))

            is Destination.NewsFeedScreen ->
                activity.startActivity(Intent(activity, FeedsActivity::class.java).apply {
                    // The key and the value are plain string literals, so they must stay in sync
                    // with whatever reads this extra in FeedsActivity.
                    putExtra(
                        "feeds_scope_args",
                        "NEWS"
                    )
                })

            is Destination.OffersFeedScreen ->
                activity.startActivity(Intent(activity, FeedsActivity::class.java).apply {
                    putExtra(
                        "feeds_scope_args",
                        "OFFERS"
                    )
                })

            else -> super.navigate(destination)
        }
    }
}
