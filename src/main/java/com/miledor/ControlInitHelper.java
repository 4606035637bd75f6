/*
 * Keeps a per-page record of each named control's display state and content, and saves and
 * restores it through one delimited string in SharedPreferences. The context must implement
 * IUpdateView; setViewDisplay and setViewContent record state, saveCtrlsToDB serializes it, and
 * InitCtrlsFromDB parses it and pushes it back to the views. Each entry is written as name,
 * display, content and other fields, and other-field slots hold key/value runs. List controls are
 * read from their live view when saving instead of from the record. A registered broadcast
 * receiver saves on one MCU state, and a save with flag 0 or any value other than 1 or 2
 * unregisters that receiver.
 */
package com.miledor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.talterio.ICustomControl;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ControlInitHelper {
	private static final String TAG="ControlInitHelper";
	private static final String CtrlType_ImageView="ImageView";
	private static final String CtrlType_TextView="TextView";
	private static final String CtrlType_DigitalImageView="com.obtevo.digitalimageview.DigitalImageView";
    private static final String CtrlType_ListView="com.obtevo.listviewex.ListViewEx";
    private static final String CtrlType_ProgressBar="com.obtevo.seekbarex.SeekBarEx";
    private static final String CtrlType_CheckBox="com.obtevo.checkboxex.CheckBoxEx";
	
	/**
	 * Literal separators used when writing: controls are joined by Split_Ctrl, each control's four
	 * fields by Split_Param, and values inside a field by Split_Value.
	 */
	private static final String Split_Ctrl="?@?";
	private static final String Split_Param="?*?";
	private static final String Split_Value="?$?";
	/**
	 * Regex forms of the separators, needed because String.split takes a regular expression and
	 * '?', '*' and '$' are metacharacters there.
	 */
	private static final String Split_Ctrl2="\\?\\@\\?";
	private static final String Split_Param2="\\?\\*\\?";
	private static final String Split_Value2="\\?\\$\\?";
	/**
	 * Restored values starting with this prefix are blanked instead of being sent to the view.
	 */
	private static final String FilterMedia="content:";
	
	/**
	 * Recorded state of one control; mContentList holds the main values and mOtherList holds flat
	 * key/value runs such as "color", value.
	 */
	public class CtrlInitParam
	{
		String mCtrlName;
		String mCtrlType;
		String mDisplay;
		List<String> mContentList;
		List<String> mOtherList;
		
		public CtrlInitParam(String ctrlName,String ctrlType)
		{
			mContentList=new ArrayList<String>();
			mOtherList=new ArrayList<String>();
			mCtrlName=ctrlName;
			mCtrlType=ctrlType;
			// "empty" means no display state was recorded, and InitCtrlsFromDB skips restoring
			// display for it.
			mDisplay="empty";
		}
	}
	
	private String mPageName=null;
	private Context mContext=null;
	/**
	 * Filled once by the constructor; names are matched in list order, so with duplicate names
	 * only the first entry is ever updated or restored.
	 */
	private List<CtrlInitParam> ControlList=new ArrayList<CtrlInitParam>();
	/**
	 * When false, InitCtrlsFromDB skips setViewDisplay calls and then saves the current state and
	 * sets the flag back to true.
	 */
	private boolean mbDoDisplay=true;
    /**
     * Guards unregisterReceiver so the receiver is removed at most once.
     */
    private boolean mbRegister;

    private BroadcastReceiver mOsSleepReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i(TAG,"receive action="+action);
            if ("com.fentavan.action.ACTION_MCU_STATE_CHANGE".equals(action)) {
                byte mcuState = intent.getByteExtra("extra_mcu_state", (byte) 1);
                Log.i(TAG, "mcuState = " + mcuState);
                // Only state 3 triggers a save; a missing extra reads as 1 and is ignored.
                switch (mcuState){
                    case 3:
                        saveCtrlsToDB(1);
                        break;
                    default:
                        break;
                }
            }
        }
    };

	/**
	 * Registers the receiver at once, so a save with a flag other than 1 or 2 must follow to
	 * unregister it.
	 */
	public ControlInitHelper(Context ctx,String pagename,String strArray[][]){
        mContext=ctx;
        mPageName=pagename;

        mContext.registerReceiver(mOsSleepReceiver,new IntentFilter("com.fentavan.action.ACTION_MCU_STATE_CHANGE"));
        mbRegister = true;

        if (strArray != null){
            for (int index = 0 ; index < strArray.length ; index ++){
                // Each row gives the name in column 0 and the type in column 1; further columns
                // are ignored.
                ControlList.add(new CtrlInitParam(strArray[index][0] , strArray[index][1]));
            }
        }
	}
	
	/**
	 * Flag 1 always writes, even an empty string; flag 2 writes only non-empty output; any other
	 * flag writes non-empty output and then unregisters the receiver.
	 */
	public void saveCtrlsToDB(int nUpdateView){
        Log.d(TAG, "saveCtrlsToDB flags="+nUpdateView);
		StringBuilder builder = new StringBuilder();
		for(int ctrlindex=0;ctrlindex<ControlList.size();ctrlindex++){
			// Example output for one text control: "title?*?empty?*?Hello?*?color?$?#fff".
			if(ctrlindex!=0)builder.append(Split_Ctrl);
			builder.append(ControlList.get(ctrlindex).mCtrlName);
			builder.append(Split_Param);
			builder.append(ControlList.get(ctrlindex).mDisplay);
			builder.append(Split_Param);
			if(CtrlType_ListView.equals(ControlList.get(ctrlindex).mCtrlType)){
				View ctrlview=null;
				Object listContent=null;
				// List content comes from the view itself because setViewContent stores nothing
				// for list controls.
				ctrlview = ((IUpdateView)mContext).getViewByName(ControlList.get(ctrlindex).mCtrlName);
				if(ctrlview!=null){
					listContent = ((ICustomControl) ctrlview).getViewObjectContent("all_data", null);
					if(listContent!=null){
						int index=0;
						@SuppressWarnings("unchecked")
						List<HashMap<String, String>> listItems=(List<HashMap<String, String>>)listContent;
						for(int itemindex=0;itemindex<listItems.size();itemindex++){
							Iterator<HashMap.Entry<String, String>> iterator=listItems.get(itemindex).entrySet().iterator();
							while(iterator.hasNext()){
								// The row count is written once, before the first key, giving e.g.
								// "2?$?a?$?1?$?b?$?2?$?a?$?3?$?b?$?4" for two maps of two entries
								// each.
								if(index==0)builder.append(listItems.size());
								builder.append(Split_Value);
								HashMap.Entry<String, String> keyvalue=iterator.next();
								builder.append(keyvalue.getKey());
								builder.append(Split_Value);
								builder.append(keyvalue.getValue());
								index++;
							}
						}
						// The fourth field of a list entry holds the selection index; it is
						// written only when the view returned content.
						builder.append(Split_Param);
						builder.append(((ICustomControl) ctrlview).getViewContent("getSelIndex", null));
					}
				}
			}else{
				for(int contentindex=0;contentindex<ControlList.get(ctrlindex).mContentList.size();contentindex++){
					if(contentindex!=0)builder.append(Split_Value);
					builder.append(ControlList.get(ctrlindex).mContentList.get(contentindex));
				}
				builder.append(Split_Param);
				for(int otherindex=0;otherindex<ControlList.get(ctrlindex).mOtherList.size();otherindex++){
					if(otherindex!=0)builder.append(Split_Value);
					builder.append(ControlList.get(ctrlindex).mOtherList.get(otherindex));
				}
			}
		}
		if(nUpdateView==1){
			SharedPreferences.Editor  prefs =  mContext.getSharedPreferences("nwdshare", 0).edit(); 
			prefs.putString("nwdviewsinit", builder.toString());
			prefs.apply();
		}else if(nUpdateView==2){
            if(builder.length()>0){
                //这里目前直接用String,如果长度超多一定长度可以用零时文件
                SharedPreferences.Editor  prefs =  mContext.getSharedPreferences("nwdshare", 0).edit();
                prefs.putString("nwdviewsinit", builder.toString());
                prefs.apply();
            }
        }else{
            if(builder.length()>0){
                SharedPreferences.Editor  prefs =  mContext.getSharedPreferences("nwdshare", 0).edit();
                prefs.putString("nwdviewsinit", builder.toString());
                prefs.apply();
                // apply() writes to disk asynchronously; when the low_ram property is set the
                // thread pauses 100 ms after queuing the write.
                try {
                    if(isLowram()) {
                        Log.i(TAG,"lowram is need sleep 30ms for saveing!");
                        Thread.sleep(100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                if(mbRegister){
                    mContext.unregisterReceiver(mOsSleepReceiver);
                    mbRegister = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}
	
	/**
	 * An exception while parsing stops at that point, so entries after it are not restored, but
	 * the trailing mbDoDisplay step still runs.
	 */
	public void InitCtrlsFromDB(){
		SharedPreferences prefs =  mContext.getSharedPreferences("nwdshare", 0); 
		String saveStr=prefs.getString("nwdviewsinit", "");
		String strType=null;
		String[] strCtrls,strParams,strValueDis,strValues;
		boolean bFind=false;
		
		Log.i(TAG,"ControlsInitFromDB---str="+saveStr);
		if(saveStr==null||saveStr.isEmpty()){
            if(!mbDoDisplay){
                //当前帧所有控件都不显示，不需要初始化控件
                saveCtrlsToDB(2);
                mbDoDisplay=true;
            }
			return;
		}
		
		try{
			// String.split drops trailing empty strings, so "title?*?empty?*?Hello?*?" gives three
			// fields; the length checks below depend on that.
			strCtrls=saveStr.split(Split_Ctrl2);
			for(int ctrlindex=0;ctrlindex<strCtrls.length;ctrlindex++){
				strParams=strCtrls[ctrlindex].split(Split_Param2);
				bFind=false;
				if(strParams.length>0){
					for(int ctrlindex2=0;ctrlindex2<ControlList.size();ctrlindex2++){
						if(strParams[0].equals(ControlList.get(ctrlindex2).mCtrlName)){
							bFind=true;
							strType=ControlList.get(ctrlindex2).mCtrlType;
							break;
						}
					}
				}
				// Saved names with no matching control are skipped.
				if(!bFind)continue;
				
				Log.i(TAG,"ControlInitHelper---name="+strParams[0]);
				if(strParams.length>1){
					Log.i(TAG,"ControlInitHelper---display="+strParams[1]);
					if(!strParams[1].equals("empty")&&mbDoDisplay){
						((IUpdateView)mContext).setViewDisplay(strParams[0], strParams[1]);
					}
				}
				// The fourth field is applied before the content field, so colors, ranges and the
				// list selection are set before the values.
				if(strParams.length>3){
					strValueDis=strParams[3].split(Split_Value2);
					if(CtrlType_TextView.equals(strType)){
                        for(int index=0;index<strValueDis.length;index++){
                            // The other-list holds key/value pairs; each pair is sent as a
                            // two-element array, and index++ skips over the value.
                            if(strValueDis[index].equals("color")||strValueDis[index].equals("setselected") || strValueDis[index].equals("setenabled")){
                                if(index+1<strValueDis.length){
                                    String[] strValuescolor={strValueDis[index],strValueDis[index+1]};
                                    ((IUpdateView)mContext).setViewContent(strParams[0], strValuescolor);
                                    index++;
                                }
                            }
                        }
					}else if(CtrlType_ProgressBar.equals(strType)){
                        // Any value containing '#' is taken as the color; only the first one is
                        // sent, on its own.
                        bFind=false;
                        String[] strColorValue=new String[0];
                        for(int index=0;index<strValueDis.length;index++){
                            if(strValueDis[index].contains("#")){
                                bFind=true;
                                strColorValue=new String[]{strValueDis[index]};
                                break;
                            }
                        }
                        if(bFind){
                            ((IUpdateView)mContext).setViewContent(strParams[0], strColorValue);
                        }
                        for(int index=0;index<strValueDis.length;index++){
                            if(strValueDis[index].equals("PregressMax")){
                                if(index+1<strValueDis.length){
                                    String[] strValuescolor={strValueDis[index],strValueDis[index+1]};
                                    ((IUpdateView)mContext).setViewContent(strParams[0], strValuescolor);
                                    index++;
                                }
                            }else if(strValueDis[index].equals("RangeMinMax")){
                                if(index+3<strValueDis.length){
                                    String[] rangestrs={strValueDis[index],strValueDis[index+1],strValueDis[index+2],strValueDis[index+3]};
                                    ((IUpdateView)mContext).setViewContent(strParams[0], rangestrs);
                                    index+=3;
                                }
                            }
                        }
                    }else if(CtrlType_ListView.equals(strType)){
                        // For lists the fourth field is the saved selection; a value that fails to
                        // parse gives 0, and 0 or less restores nothing.
                        int sel = stringToInt(strParams[3]);
                        // restore the saved selection line of the list
                        if(sel > 0 ){
                            String[] values = {"setGotoLine", String.valueOf(sel), "false"};
                            ((IUpdateView)mContext).setViewContent(strParams[0], values);
                        }
                    }
				}
				if(strParams.length>2){
					strValues=strParams[2].split(Split_Value2);

					for(int index=0;index<strValues.length;index++){
						if(strValues[index]!=null&&strValues[index].startsWith(FilterMedia)){
							strValues[index]="";
							continue;
						}
					}
					// A single empty value means nothing was saved; this continue moves on to the
					// next control.
					if(strValues.length==1&&strValues[0].isEmpty())continue;
                    if(CtrlType_ListView.equals(strType)){
                        if(strValues.length>1){
                            int index=0;
                            String[][] array;
                            // Rows come from the leading count and columns from the remainder: for
                            // nine values with count 2, col = 8/2 = 4, and value i fills
                            // array[(i-1)/4][(i-1)%4]. A count of 0 divides by zero, and the
                            // generic catch below ends the restore.
                            int col,row=stringToInt(strValues[index]);
                            col=(strValues.length-1)/row;
                            array = (String[][]) Array.newInstance(String.class, row, col);
                            for(index=1;index<strValues.length;index++){
                                array[(index-1)/col][(index-1)%col]=strValues[index];
                            }
                            ((IUpdateView)mContext).setViewObjectContent(strParams[0], "update_all", mPageName, array);
                        }
                    }else{
                        ((IUpdateView)mContext).setViewContent(strParams[0], strValues);
                    }
				}
			}
		}catch(ArrayIndexOutOfBoundsException e){
			e.printStackTrace();
		}catch(NumberFormatException e){
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}

        // Runs after both successful and failed parsing, so a suppressed-display init still saves
        // the current state.
        if(!mbDoDisplay){
            //当前帧所有控件都不显示，不需要初始化控件
            saveCtrlsToDB(2);
            mbDoDisplay=true;
        }
	}
	
	/**
	 * The values are copied into a new list, so later changes to the caller's array do not reach
	 * the record; only the first control with this name is updated.
	 */
	public void setViewContent(String name,String[] strValues){
		int index;
		List<String> strList=new ArrayList<String>(Arrays.asList(strValues));
		for(index=0;index<ControlList.size();index++){
			if(!name.equals(ControlList.get(index).mCtrlName))continue;
			String sType=ControlList.get(index).mCtrlType;
			if(CtrlType_ImageView.equals(sType)){
				ControlList.get(index).mContentList=strList;
			}else if(CtrlType_TextView.equals(sType)){
				// A text control's first value selects a keyed update into mOtherList; any other
				// input replaces the content list.
				if(strList.size()>1&&strList.get(0).startsWith("color")){		//特殊处理，color第一个值表示color
					putOtherValue(ControlList.get(index).mOtherList, "color", strList.get(1));
				}else if(strList.size()>1&&strList.get(0).startsWith("setselected")){
                    putOtherValue(ControlList.get(index).mOtherList, "setselected", strList.get(1));
                }else if(strList.size()>1&&strList.get(0).startsWith("setenabled")){
                    putOtherValue(ControlList.get(index).mOtherList, "setenabled", strList.get(1));
                }else{
                    ControlList.get(index).mContentList=strList;
                }
			}else if(CtrlType_ProgressBar.equals(sType)){
				// For a progress control, a color value overwrites the first '#' entry already
				// present or is inserted at position 0, where restore finds it first.
				if(strList.get(0).contains("#")){
					int colorindex=-1;
					for(int i=0;i<ControlList.get(index).mOtherList.size();i++){
						if(ControlList.get(index).mOtherList.get(i).contains("#")){colorindex=i;break;}
					}
					if(colorindex>=0)ControlList.get(index).mOtherList.set(colorindex, strList.get(0));
					else ControlList.get(index).mOtherList.add(0, strList.get(0));
				}else if(strList.get(0).equals("PregressMax")){
					// An existing PregressMax key has only its value replaced; otherwise the whole
					// array, key included, is appended.
					int findindex=ControlList.get(index).mOtherList.indexOf("PregressMax");
					if(findindex>=0){
						if(ControlList.get(index).mOtherList.size()>findindex+1&&strList.size()>1)
							ControlList.get(index).mOtherList.set(findindex+1, strList.get(1));
					}else{
						ControlList.get(index).mOtherList.addAll(strList);
					}
				}else if(strList.get(0).equals("RangeMinMax")){
					int findindex=ControlList.get(index).mOtherList.indexOf("RangeMinMax");
					if(findindex>=0){
						if(ControlList.get(index).mOtherList.size()>findindex+3&&strList.size()>3){
							ControlList.get(index).mOtherList.set(findindex+1, strList.get(1));
							ControlList.get(index).mOtherList.set(findindex+2, strList.get(2));
							ControlList.get(index).mOtherList.set(findindex+3, strList.get(3));
						}
					}else{
						ControlList.get(index).mOtherList.addAll(strList);
					}
				}else{
					ControlList.get(index).mContentList=strList;
				}
			}else if(CtrlType_ListView.equals(sType)){
			}else{
				ControlList.get(index).mContentList=strList;
			}
			// List controls fall through to here with nothing recorded, since their content is
			// read from the view when saving.
			break;
		}
	}
	
	/**
	 * Display is stored as given, and only for the first matching name; unknown names are ignored.
	 */
	public void setViewDisplay(String name,String display){
		int index;
		for(index=0;index<ControlList.size();index++){
			if(!name.equals(ControlList.get(index).mCtrlName))continue;
			ControlList.get(index).mDisplay=display;
			break;
		}
	}
	
	public void setViewPos(String name,Rect rect){
		
	}

    private static void putOtherValue(List<String> list, String key, String value)
    {
        int findindex = list.indexOf(key);
        // Example: with ["color","#f00"], putting "color","#0f0" replaces index 1; a key that is
        // the last element, with no value after it, gets a new key/value pair appended.
        if (findindex >= 0 && findindex + 1 < list.size()) {
            list.set(findindex + 1, value);
        } else {
            list.add(key);
            list.add(value);
        }
    }

    /**
     * Reads a boolean system property; false when the property is unset.
     */
    private static boolean isLowram()
    {
        return SystemProperties.getBoolean("ro.nwd.config.low_ram", false);
    }

    /**
     * Returns 0 for null, empty or unparsable input, so callers treat 0 as the absence of a value.
     */
    private int stringToInt(String v) {
        int ret = 0;
        if (!TextUtils.isEmpty(v)) {
            try {
                ret = Integer.parseInt(v);
            } catch (Exception e) {
            }
        }

        return ret;
    }

	/**
	 * Pass false before InitCtrlsFromDB to restore values without changing view display.
	 */
	public void setInitFlag(boolean display) {
		mbDoDisplay=display;
	}
}
