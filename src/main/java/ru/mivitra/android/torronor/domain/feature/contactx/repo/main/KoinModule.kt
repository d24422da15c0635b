/*
 * Koin modules, exposed as extension properties on repository companions, bind each repository
 * interface to a factory that builds its implementation from dependencies in the same Koin graph.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.repo.main

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.mivitra.android.torronor.domain.feature.contactx.db.blacklist.dao.BlackListDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXDCacheDao
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.torronor.core.repo.contact.BlackListRepo
import ru.mivitra.torronor.core.repo.contact.ContactsRepo

val ContactsRepo.Companion.koinModule: Module
    get() = module {
        // Builds a new ContactXRepo on every injection.
        factory<ContactsRepo> {
            ContactXRepo(
                get<ContactXDCacheDao>()
            )
        }
    }

val BlackListRepo.Companion.koinStubModule: Module
    get() = module {
        // Needs no dependencies, unlike koinModule below, which binds the same type.
        factory<BlackListRepo> {
            BlackListStubRepo()
        }
    }

val BlackListRepo.Companion.koinModule: Module
    get() = module {
        factory<BlackListRepo> {
            // Each of these three dependencies must be declared in a loaded module.
            ContactXBlackListRepo(
                get<BlackListDao>(),
                get<ContactXDCacheDao>(),
                get<TorronorBackend.ContactService>(),
            )
        }
    }
