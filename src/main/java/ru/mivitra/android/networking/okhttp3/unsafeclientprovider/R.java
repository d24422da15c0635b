package ru.mivitra.android.networking.okhttp3.unsafeclientprovider;

public final class R {
    private R() {}



}
