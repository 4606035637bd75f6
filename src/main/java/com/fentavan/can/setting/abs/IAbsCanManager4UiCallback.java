/*
 * Callback through which a manager hands version information text back to the UI.
 */
package com.fentavan.can.setting.abs;

public interface IAbsCanManager4UiCallback {

    public void responseVersionInfo(String info);
}
