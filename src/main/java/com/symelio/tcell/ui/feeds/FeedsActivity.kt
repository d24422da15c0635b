/*
 * Hosts the feeds screen: on a fresh start it reads the scope extra from the launching intent and
 * shows a FeedsFragment for that scope through the router.
 */
package com.symelio.tcell.ui.feeds

import android.os.Bundle
import com.symelio.tcell.R
import ru.mivitra.torronor.appbase.ui.TorronorBaseActivity

class FeedsActivity : TorronorBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nav_host)
        // On recreation the restored fragments are kept.
        if (savedInstanceState != null) return

        // A missing or unknown extra, such as null, falls back to NEWS.
        val scope = when(intent.getStringExtra(FeedsFragment.FEEDS_SCOPE_ARG_KEY)){
            FeedsFragmentScope.NEWS.name -> FeedsFragmentScope.NEWS
            FeedsFragmentScope.OFFERS.name -> FeedsFragmentScope.OFFERS
            else -> FeedsFragmentScope.NEWS
        }

        router.showFragment(FeedsFragment.newInstance(scope))
    }
}
