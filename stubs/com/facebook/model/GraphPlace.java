// Stand-in for the Facebook SDK 3 GraphPlace (a sign-in service, not rebuilt here).
package com.facebook.model;

public interface GraphPlace {

	String getName();
}
