/*
 * Loads the app's resources under Robolectric and checks that every static int id in the listed R
 * classes resolves to a resource entry with the field's own name. It then checks that one string
 * reads its English text.
 */
package ru.mivitra.rbresources.common

import android.app.Application
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckedInRTest {

    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun checkedInIdsNameTheAppsResources() {
        listOf(
            R.string::class.java, R.plurals::class.java, R.color::class.java,
            ru.mivitra.region.R.string::class.java,
            ru.mivitra.torronor.shared.android.time.R.string::class.java,
            com.google.android.gms.maps.R.id::class.java,
        ).forEach { type ->
            type.declaredFields.filter { Modifier.isStatic(it.modifiers) }.forEach { field ->
                assertEquals(type.name, field.name, resources.getResourceEntryName(field.getInt(null)))
            }
        }
        assertEquals("New group", resources.getString(R.string.newchat_group))
    }
}
