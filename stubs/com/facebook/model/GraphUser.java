// Stand-in for the Facebook SDK 3 GraphUser (a sign-in service, not rebuilt here).
package com.facebook.model;

public interface GraphUser {

	String getName();

	GraphPlace getLocation();

	Object getProperty(String propertyName);
}
