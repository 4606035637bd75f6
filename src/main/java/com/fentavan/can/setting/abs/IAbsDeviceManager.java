/*
 * Contract for a device manager that registers and unregisters UI callbacks, queries by a one-byte
 * key, and takes air-conditioning setting requests as an AirConditionState.
 */
package com.fentavan.can.setting.abs;

import com.fentavan.can.service.data.AirConditionState;

public interface IAbsDeviceManager {

    public void registCallback(IAbsDeviceManager4UiCallback iAbsDeviceManager4UiCallback);

    public void unRegistCallback(IAbsDeviceManager4UiCallback iAbsDeviceManager4UiCallback);

    public void queryInfo( byte key);

    public void requestAcSetting(AirConditionState airConditionState);
}
