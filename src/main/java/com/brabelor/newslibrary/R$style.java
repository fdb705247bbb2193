package com.brabelor.newslibrary;

public final class R$style
{
 public static final int AppBaseTheme = 0x7f0b0059;
 public static final int AppTheme = 0x7f0b005a;
}
