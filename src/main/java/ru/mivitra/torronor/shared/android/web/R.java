package ru.mivitra.torronor.shared.android.web;

public final class R{
    private R(){}
}
