package ru.mivitra.torronor.languageselector.interactor;

@SuppressWarnings("unused")
public final class R {
    private R() {
    }
}
