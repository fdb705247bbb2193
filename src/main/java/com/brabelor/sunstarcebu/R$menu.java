package com.brabelor.sunstarcebu;

public final class R$menu {
    public static final int asplash_screen = 0x7f0c0000;
}
