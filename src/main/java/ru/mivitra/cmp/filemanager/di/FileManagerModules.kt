/*
 * Koin wiring for the file manager: a single database instance supplies both DAO singletons, and
 * the file manager and file-info use case are singletons whose arguments Koin resolves by type.
 */
package ru.mivitra.cmp.filemanager.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.mivitra.cmp.filemanager.GetFileInfoUseCase
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.filemanager.api.PlibFileManager
import ru.mivitra.cmp.filemanager.data.dao.CacheDao
import ru.mivitra.cmp.filemanager.data.dao.QueueDao
import ru.mivitra.cmp.filemanager.data.db.FileManagerDatabase
import ru.mivitra.cmp.filemanager.helpers.compressor.Compressor
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageUtils

val fileManagerModule = module {
    single<FileManager> {
        PlibFileManager(
            get(),
            get(),
        )
    }

    // The database is opened once under the name pfmanager.db, and the cache and queue DAOs below
    // share this instance.
    single<FileManagerDatabase> { FileManagerDatabase.get(androidContext(), "pfmanager.db") }

    single<CacheDao> { get<FileManagerDatabase>().cacheDao() }

    single<QueueDao> { get<FileManagerDatabase>().queueDao() }

    single<GetFileInfoUseCase> {
        GetFileInfoUseCase(
            get(),
            get(),
        )
    }

    // Each injection gets a new Compressor built with the app cache directory, looked up by the
    // qualifier declared below; Koin resolves it at creation, so declaration order doesn't matter.
    factory<Compressor> { Compressor(get(named("DeprecatedFileManagerCacheDir"))) }

    single(named("DeprecatedFileManagerCacheDir")) { androidContext().cacheDir }
    single(named("default")) { FilemanagerStorageUtils.getFilemanagerStorageParams(androidContext()) }
}
