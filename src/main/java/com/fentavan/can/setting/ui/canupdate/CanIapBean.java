package com.fentavan.can.setting.ui.canupdate;

/**
 * CANBOX升级包信息，具体内容由各CAN商的协议提供
 */
public class CanIapBean {
}
