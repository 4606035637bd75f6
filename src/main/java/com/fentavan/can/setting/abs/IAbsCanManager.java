/*
 * Contract for a manager that takes UI callbacks and queries information by a one-byte key.
 */
package com.fentavan.can.setting.abs;

public interface IAbsCanManager {

    public void registCallback(IAbsCanManager4UiCallback iCanManager4UiCallback);

    public void unRegistCallback(IAbsCanManager4UiCallback iCanManager4UiCallback);

    public void queryInfo(byte key);
}
