/*
 * Checks the app's cold start under AppStartRunner. The Application must be App, with Firebase set
 * up by its providers. With no session, the launcher MainActivity must hand off to
 * LanguageSelectorActivity, which must show LanguageSelectorFragment. The visible view tree is
 * then written out recursively, one line per view and two spaces of indent per level, with class
 * name, resource entry name and any text.
 */
package com.symelio.tcell

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.symelio.tcell.ui.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.mivitra.torronor.appbase.ui.LanguageSelectorActivity
import ru.mivitra.torronor.languageselector.ui.chigap.LanguageSelectorFragment

/**
 * The app's start: Robolectric creates App from the manifest (its content providers first, as
 * Android does), the launcher intent starts MainActivity, and with no session the app moves on to
 * the language selection. The screen's view tree is written to target/start/first-screen.txt.
 */
@RunWith(AppStartRunner::class)
class AppStartTest {

    @Test
    fun withoutASessionTheLauncherLeadsToTheLanguageSelection() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // Idling the main looper lets posted work run before the started activity is read.
        ShadowLooper.idleMainLooper()

        val next = shadowOf(main).nextStartedActivity
        assertEquals(LanguageSelectorActivity::class.java.name, next.component?.className)
        val selector = Robolectric.buildActivity(LanguageSelectorActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()

        // single fails unless exactly one fragment is visible.
        val shown = selector.supportFragmentManager.fragments.single { it.isVisible }
        assertTrue(shown is LanguageSelectorFragment)

        val tree = StringBuilder()
        dump(selector.window.decorView, 0, tree)
        File("target/start").mkdirs()
        File("target/start/first-screen.txt").writeText(tree.toString())
        println(tree)
    }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // getResourceEntryName throws for ids that are not in the resources, such as generated
        // ones; runCatching leaves such a view without a #id.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (id != null) out.append(" #").append(id)
        if (text != null) out.append(" \"").append(text).append('"')
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }
}
