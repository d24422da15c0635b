package ru.mivitra.torronor.languageselector.navigation;

@SuppressWarnings("unused")
public final class R {
    private R() {
    }
}
