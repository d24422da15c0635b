package ru.mivitra.cmp.plibwrapper;

public final class R {
    private R() {}
}
