/*
 * Configures the contacts list screen through Koin by binding a ContactsListComponent.Config with
 * two scoped tabs, and pairs it with the adapter factory module from the contact list presentation
 * package.
 */
package com.symelio.tcell.di.injections.components

import com.symelio.tcell.R
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope
import ru.mivitra.contactList.main.core.ContactsListComponent
import ru.mivitra.contactlist.presentation.recycler.chigap.ContactListAdapterFactory

val injectInContactsList: Array<Module> = arrayOf(
            module {
                // The override flag lets this Config replace an earlier binding of the same type
                // instead of causing a definition clash. As a single, the same Config object goes
                // to every consumer.
                single<ContactsListComponent.Config>(override = true) {
                    // The tabs are passed in this list order: TORRONOR scope first, then LOCAL.
                    ContactsListComponent.Config(
                        listOf(
                            ContactsListComponent.Tab(
                                R.string.contacts_tab_torronor,
                                ContactsScope.TORRONOR,
                                false,
                                true,
                            ),
                            ContactsListComponent.Tab(
                                R.string.contacts_tab_all,
                                ContactsScope.LOCAL,
                                false,
                                true,
                            )
                        ),
                        true,
                    )
                }
            },
            ContactListAdapterFactory.koinModule
        )
