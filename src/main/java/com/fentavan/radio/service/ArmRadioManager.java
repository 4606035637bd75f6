package com.fentavan.radio.service;

import android.content.Context;

import com.fentavan.radio.arm.sprd.SprdRadioManager;

/**
 * MTK平台(platform 8, radio_type 13)的ARM内置收音机. 没有文件描述MTK后端: 它与展讯一样是ARM芯片内置FM
 * (RadioService 也给它类型3), 所以沿用展讯后端及其FM芯片接口.
 */
public class ArmRadioManager extends SprdRadioManager {

    public ArmRadioManager(Context context) {
        super(context);
    }
}
