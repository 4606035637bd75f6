/*
 * Callback that receives air-conditioning state updates once registered with an IAbsDeviceManager.
 */
package com.fentavan.can.setting.abs;

import com.fentavan.can.service.data.AirConditionState;

public interface IAbsDeviceManager4UiCallback {

    public void responseAirState(AirConditionState state);
}
