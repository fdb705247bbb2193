package com.brabelor.newslibrary;

public final class R$drawable
{
 public static final int background_fill = 0x7f020086;
 public static final int bg_fill = 0x7f020088;
 public static final int ic_launcher = 0x7f0200d1;
 public static final int prgrs = 0x7f0200e0;
 public static final int progress = 0x7f0200e1;
 public static final int progress_fill = 0x7f0200e2;
 public static final int progss_fill_for_player = 0x7f0200e3;
}
