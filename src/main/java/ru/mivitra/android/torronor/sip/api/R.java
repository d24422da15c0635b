package ru.mivitra.android.torronor.sip.api;

public final class R {
    private R() { }
}
