package ru.mivitra.torronor.shared.android.bot;

@SuppressWarnings("unused")
public final class R {
    private R() {
    }
}
