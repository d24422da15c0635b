package ru.mivitra.android.torronor.core.db.mod.contacts.api.dao
