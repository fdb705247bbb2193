package com.brabelor.helper;

/**
 * Constant Variable to Show URL and Date Formant
 */

public class ConstantLib {
/**
 * Empty until assigned; arrUrl starts with no entries.
 */
public static String strDirectoryPath="";
public static String strDirectoryName="";
public static String[] arrUrl=new String[0];
public static String strDateFormat="";
}
