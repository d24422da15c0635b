package ru.mivitra.torronor.languageselector.config;

@SuppressWarnings("unused")
public final class R {
    private R() {
    }
}
