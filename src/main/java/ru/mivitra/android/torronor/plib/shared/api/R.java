package ru.mivitra.android.torronor.plib.shared.api;

public final class R {
    private R() { }
}
