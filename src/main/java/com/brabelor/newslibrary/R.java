package com.brabelor.newslibrary;

public final class R {
	public static final class drawable
	{
		public static final int background_fill = 0x7f020086;
		public static final int bg_fill = 0x7f020088;
		public static final int ic_launcher = 0x7f0200d1;
		public static final int prgrs = 0x7f0200e0;
		public static final int progress = 0x7f0200e1;
		public static final int progress_fill = 0x7f0200e2;
		public static final int progss_fill_for_player = 0x7f0200e3;
	}
	public static final class string
	{
		public static final int app_name = 0x7f0a000d;
	}
	public static final class style
	{
		public static final int AppBaseTheme = 0x7f0b0059;
		public static final int AppTheme = 0x7f0b005a;
	}
}
