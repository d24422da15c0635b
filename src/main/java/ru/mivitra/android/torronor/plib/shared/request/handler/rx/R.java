package ru.mivitra.android.torronor.plib.shared.request.handler.rx;

public final class R {
    private R() { }
}
