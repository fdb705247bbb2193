package com.brabelor.sunstarcebu;

public final class R$integer {
    public static final int abs__max_action_buttons = 0x7f090000;
    public static final int google_play_services_version = 0x7f090001;
}
