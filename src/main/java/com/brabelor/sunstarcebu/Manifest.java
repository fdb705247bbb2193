package com.brabelor.sunstarcebu;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
	/**
	 * C2D_MESSAGE carries the package name as a prefix, so the permission is specific to this
	 * app's push messages.
	 */
	public static final class permission {
		/** Permission to receive remote notifications from Google Play
        Services
         */
		public static final String C2D_MESSAGE = "com.brabelor.sunstarcebu.permission.C2D_MESSAGE";
		/** Permission to keep the device from sleeping
         */
		public static final String WAKE_LOCK = "android.permission.WAKE_LOCK";
	}
}
