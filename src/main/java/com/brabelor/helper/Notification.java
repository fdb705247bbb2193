package com.brabelor.helper;

/**
 * This is for getting the Notification data .
 * From DB to Object Notification class
 */

public class Notification {
	
	
	/**
	 * Holds one notification_news row. The id stays 0 until it is set.
	 */
	String strNotificationText = null;
	int strNotificationTextId;
	
	
	public String getStrNotificationText() {
		return strNotificationText;
	}
	public int getstrNotificationTextId(){
		return strNotificationTextId;
	}
	
	
	public void setStrNotificationText(String strNotificationText) {
		this.strNotificationText = strNotificationText;
	}
	
	
	public void setstrNotificationTextId(int strNotificationTextId){
		this.strNotificationTextId=strNotificationTextId;
		
	}

}
