/*
 * Checks FileManagerDatabase upgrades and one queue lookup. oldFile writes a database file by hand
 * with cache and QueueItem tables of an older schema, one cached message file row, and a given
 * user version. FileManagerDatabase.get then opens that file, so its migrations run. The row
 * survives an upgrade from version 6, is gone after one from version 4, and a queued contact
 * avatar download is found by file id in an in-memory database.
 */
package ru.mivitra.cmp.filemanager.data.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mivitra.cmp.filemanager.data.entities.Variant
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileManagerDatabaseTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /** A file of an older schema, with one message file row of that schema in the cache. */
    private fun oldFile(name: String, version: Int) {
        // getDatabasePath gives where the named database is opened, and its folder may not exist
        // yet in a fresh sandbox.
        val file = app.getDatabasePath(name).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            // The filenameByUser column exists only from version 5 on, so both the column and its
            // value are added only then.
            val filename = if (version >= 5) "`filenameByUser` TEXT, " else ""
            execSQL("CREATE TABLE `cache` (`sourceService` INTEGER NOT NULL, `fileId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, " +
                "`profileId` TEXT NOT NULL, `smsCenterMessageId` INTEGER NOT NULL, `relativePath` TEXT NOT NULL, `localSize` INTEGER NOT NULL, " +
                "`srcSize` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `checksum` TEXT NOT NULL, `variant` INTEGER NOT NULL, $filename" +
                "PRIMARY KEY(`sourceService`, `chatId`, `profileId`, `smsCenterMessageId`, `variant`))")
            execSQL("CREATE TABLE `QueueItem` (`taskId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `direction` INTEGER NOT NULL, " +
                "`sourceService` INTEGER NOT NULL, `fileId` INTEGER, `chatId` INTEGER, `profileId` TEXT, `smsCenterMessageId` INTEGER, " +
                "`cachePath` TEXT, `remoteSize` INTEGER NOT NULL, `localSize` INTEGER NOT NULL, `timeCreated` INTEGER NOT NULL)")
            // The row has the Message source, fileId 7, chatId 0, an empty profile, message id 70
            // and the Original variant; findMessageFile looks it up by 7, 70 and Original.
            execSQL("INSERT INTO `cache` VALUES (${FileSourceService.Message.ordinal}, 7, 0, '', 70, 'files/a.jpg', 10, 10, 0, 'abc', " +
                "${Variant.Original.ordinal}${if (version >= 5) ", 'a.jpg'" else ""})")
            // setVersion writes SQLite's user version, which decides which migrations run on open.
            setVersion(version)
            // The file is closed so the database class opens it fresh.
            close()
        }
    }

    private fun findMessageFile(db: FileManagerDatabase) =
        db.cacheDao().findMessageFile(7, 70, Variant.Original).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun upgradeFromVersion6KeepsCachedFiles() {
        oldFile("fm6.db", 6)
        val db = FileManagerDatabase.get(app, "fm6.db")

        val item = findMessageFile(db)!!
        // After the upgrade uuid reads as an empty string, while filenameByUser keeps the stored
        // value.
        assertEquals("", item.uuid)
        assertEquals("a.jpg", item.filenameByUser)
        assertEquals(10L, item.dstSize)
        assertEquals(0, item.lastDownloadResult)
        // A download starts by looking up its queued task; there is none here.
        assertNull(Single.fromCallable { Optional.ofNullable(db.queueDao().findAccountAvatarDownload(7)) }
            .subscribeOn(Schedulers.io()).blockingGet().orElse(null))
        db.close()
    }

    @Test
    fun upgradeFromVersion4DropsLoadedFileRefs() {
        oldFile("fm4.db", 4)
        val db = FileManagerDatabase.get(app, "fm4.db")

        // The row written under version 4 is not found after the upgrade.
        assertNull(findMessageFile(db))
        db.close()
    }

    @Test
    fun queuedAccountAvatarDownloadIsFound() {
        val db = FileManagerDatabase.get(app, "", memoryOnly = true)
        // A queue row with direction 2, the Contact source, file id 8 and a cache path; the lookup
        // below asks for file id 8.
        db.openHelper.writableDatabase.execSQL("INSERT INTO `QueueItem` (`direction`, `sourceService`, `fileId`, `cachePath`, " +
            "`remoteSize`, `localSize`, `timeCreated`) VALUES (2, ${FileSourceService.Contact.ordinal}, 8, 'avatars/b.jpg', 20, 0, 5)")

        val task = Single.fromCallable { Optional.ofNullable(db.queueDao().findAccountAvatarDownload(8)) }
            .subscribeOn(Schedulers.io()).blockingGet().orElse(null)
        // task?. makes a missing task fail on the value instead of with a null crash.
        assertEquals("avatars/b.jpg", task?.cachePath)
        db.close()
    }
}
