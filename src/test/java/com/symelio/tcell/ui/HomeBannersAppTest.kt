package com.symelio.tcell.ui

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.symelio.tcell.AppStartRunner
import com.symelio.tcell.ContentAppSupport.chooseContentUrl
import com.symelio.tcell.R
import com.symelio.tcell.await
import com.symelio.tcell.di.ContentUrlByPrefs
import com.symelio.tcell.signIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import portal.PortalServer

/**
 * Home's carousel shows the banners the portal holds in the app's language (Tajik, as no other is
 * chosen), and not those of another language.
 */
@RunWith(AppStartRunner::class)
class HomeBannersAppTest {

    @Test
    fun theCarouselShowsThePortalsBannersOfTheAppsLanguage() {
        val server = BackendServer().start(0)
        val portal = PortalServer().start(0)
        val offers = portal.addBanner(3, "https://www.example/offers", 0x1e88e5)
        val news = portal.addBanner(3, "https://www.example/news", 0x43a047)
        val english = portal.addBanner(2, "https://www.example/en", 0xe53935)
        chooseContentUrl(ContentUrlByPrefs.BANNERS_URL_CHOSEN, portal.url())
        signIn(server, "992900000001")
        // Home fetches banners once its cache is 15 minutes older than the wall clock, which
        // Robolectric starts near 0.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(16))

        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        val home = await { main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment? }
        // The carousel loops: the first banner comes again after the last.
        val links = await { home.bannerAdapter.items.map { it.imageLink }.takeIf { it.size == 3 } }
        assertEquals(setOf(offers, news), links.toSet())
        assertFalse(english in links)
        val carousel = main.findViewById<RecyclerView>(R.id.banner_recycler_view)
        val first = await { carousel.findViewHolderForAdapterPosition(0) }
        // The first page shows its picture, fetched from the portal, in place of the placeholder.
        await { links[0]!!.removePrefix(portal.url().removeSuffix("/")) in portal.served() }
        val picture = first.itemView.findViewById<ImageView>(R.id.banner_image)
        await { picture.isShown && picture.width > 0 && picture.height > 0 && picture.drawable !is GradientDrawable }
        server.close()
        portal.close()
    }
}
