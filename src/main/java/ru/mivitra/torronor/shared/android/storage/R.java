package ru.mivitra.torronor.shared.android.storage;

public final class R {
    private R() {}
}
