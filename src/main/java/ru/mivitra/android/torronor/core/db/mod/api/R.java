package ru.mivitra.android.torronor.core.db.mod.api;

public final class R {

    private R() {
    }

}
