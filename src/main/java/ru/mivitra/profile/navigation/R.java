package ru.mivitra.profile.navigation;

public final class R{
    private R(){}
}
