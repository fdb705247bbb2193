/*
 * Holds app-wide settings as mutable static fields that any class can read or overwrite; several
 * start as null and must be filled before use, while the sharing text, dialog title, selected
 * category and counters have starting values.
 */
package com.brabelor.data;

import java.util.HashMap;
import java.util.List;

public class Constant
{
	public static String custThemeTitleBarColor=null;	
	public static int Textsize;
	public static HashMap<String,String> hsmapUrls=null;
	public static int iaddCounter=0;
	public static int iaddTotalCount=2;
	public static String[] arrName=null;
	public static String SelectedCategoryName = "Home";
	public static boolean bisFB=false;
	public static HashMap<String, List<String>> childs;
	public static List<String> CatName;
	public static String[] arrUrl=null;
	public static String Sharing_Common_String = "Checkout amazing 'Daily Harbor' app at Google Play Store";
	public static String App_Playstore_Link="http://dailyharbor.example/android";
	public static String strThemeName=null;
	public static String DialogTitle = "Daily Harbor";
}
