package com.miledor;

import android.graphics.Rect;
import android.view.View;

//每个自定义的父类必须实现这个接口
public interface IUpdateView
{
    /**
     * Looks up a control by the same string id that getViewPos and setViewPos take.
     */
    public View getViewByName(String srcId);
    /**
     * 获取控件的位置信息
     * @param srcId
     * @return Rect类型的数据
     */
    public Rect getViewPos(String srcId);
    
    /**
     * 更新指定控件的位置
     * @param srcId
     * @param srcRect
     */
    public void setViewPos(String srcId, Rect srcRect);
    
    /**
     * 返回是否拥有指定id的控件
     * @param viewId
     * @return int[]  0：有指定子控件      1：在该id自控件中保存       长度大于0时才足以分析下一层级
     */
    public int[] getHaveActChildId(int viewId);
    
    /**
     * 获取控件的属性值
     * @param ctrlName
     * @param ctrlAttr
     * @return viewContent
     */
    public String getViewContent(String ctrlName, String ctrlAttr);
    
    /**
     * 设置控件的属性值
     * @param srcId
     * @param attrList
     */
    public void setViewContent(String srcId, String[] attrList);
    
    /**
     * 设置其他类型的属性值，参数列表按列出的先后顺序设置相应属性
     * @param src_id
     * @param content
     */
    public void setViewObjectContent(String src_id, Object... content);
    
    /**
     * 如果包含子控件，进行子控件替换
     * @param patentCtrlName
     * @param replaceCtrl
     */
    public void setCtrlsMapByName(String patentCtrlName, View replaceCtrl);
    
    /**
     * 设置默认的组控件中焦点控件的优先级设置，方便进入后的焦点控件指定
     * @param ctrlName
     */
    public void setGroupCursor(String ctrlName);
    
    /**
     * 将配置文件等其他文件内容传递给xml或其他自定义集合类进行后续POST配置性操作
     * @param src_id
     * @param attrItemsName
     */
    public void notifyInterfaceContent(String src_id, String... attrItemsName);
    
    /**
     * 将源控件的内容通知到其他控件集合中
     * @param src_id
     * @param notifierInter
     * @param objs
     */
    public void notifyContainerContent(String src_id, String notifierInter, Object... objs);
    
    /**
     * 进行形态切换，预留设置
     */
    public void resolutionChange(int nowWidth, int nowHeight,int nowDensity);
    
    /**
     * 配置文件中控件属性的改变
     * @param src_id
     * @param keyValueSet
     */
    public void viewsAttrChange(String src_id, String... keyValueSet);
    
    /**
     * 预留在自定义中进行回复操作的接口
     */
    public void systemReturn();

    /**
     * 预留可事件分拣操作，自定义的都通过此接口进行
     * @param ctrlName
     * @param action
     * @param keyValues
     * @return
     */
    public boolean sendEvent(String ctrlName, String action, String... keyValues);
    
    /**
     * 独立控件添加动画媒介
     * @param ctrlName
     * @param resId
     */
    public void setViewAnimation(String ctrlName, String resId);
    
    /**
     * 切换屏显
     * @param srcId
     * @param disPlay
     */
    public void setViewDisplay(String srcId, String disPlay);
    
    /**控件的色彩设置
     * 
     * @param ctrlName
     * @param colorValue
     */
    public void setViewColor(String ctrlName, String colorValue);
    
    /**
     * 获取当前子控件显示状态
     * @param src_id
     * @return
     */
    public String getViewDisplay(String src_id);
    
    /**
     * Focus, enabled and selected states travel as strings in both directions, like setViewDisplay
     * and getViewDisplay; each implementation decides which spellings it accepts.
     */
    public void setViewFocused(String src_id, String isFoc);
    
    public String getViewFocused(String src_id);
    
    public String getViewEnabled(String src_id);
    
    public String getViewSelected(String src_id);
    
    public void setViewEnabled(String src_id, String isEnabled);
    
    public void setViewSelected(String src_id, String isSel);
    
    /**
     * 通知内容已改变
     */
    public void contentChange();
    
    public boolean isLoadedLogic();
    
    /**
     * Receives the name of the control whose animation ended, the same kind of name
     * setViewAnimation takes.
     */
    public void onAnimationFinish(String ctrlName);
    
    /**
     * The split-screen type is passed as a string; each implementation decides which values it
     * understands.
     */
    public void setSplitScreenView(String src_id, String type);
}
