package com.talterio;

import android.graphics.Rect;
import android.view.View;

/**
 * Contract for controls set up from XML attributes, with String and Object forms of the content
 * accessors.
 */
public interface ICustomControl {
    //interface define
    interface OnCustomControlListener{
        /**
         * args is varargs, so listeners can receive an empty array.
         */
        public void sendListenerEvent(View myView, String eventName, String...args);
    }
	
	//constant define
	public static final String CUSTOMCTRL_ATTRKEY = "customctrl_attrkey";
	public static final String CUSTOMCTRL_ACTIONKEY = "customctrl_actionkey"; 
	public static final String CHILD_CONTENT = "child_content";



    /**
     * @Description: set the position of Control in UI system
     * @Param_1 rect: the type of Rect, it describe all 4 edges of Control;
     * */
    void setViewPos(Rect rect);
	
	/**
     * @Description: if never receive this function calling,return null, not throw exception
     * @Param_1 1st Param: the key of attribute to get from XML
     * @Param_2 2nd Param: value,if exceed 1 hold,take them on in one String array; pay attention if don't take,null.
     * @Return Value: return Object: unpack it for further usage.
     * */
    Object getViewObjectContent(String attrKey, String[] attrValues);

    /**
     * @Description: set listener event for outer interface, after creating visual control.
     * @Param_1 event key
     * @Param_2 event listener
     * */
    void setOnCustomControlListener(String eventKey, OnCustomControlListener eventListener);

    void setViewContent(String[] args);
    String getViewContent(String attrKey, String[] attrValues);

    Rect getViewPos();

    /**
     * Accepts any number of values, including none.
     */
    void setViewObjectContent(Object... attrValue);
}
