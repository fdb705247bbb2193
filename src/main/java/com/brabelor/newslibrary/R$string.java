package com.brabelor.newslibrary;

public final class R$string
{
 public static final int app_name = 0x7f0a000d;
}
