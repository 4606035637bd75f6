package com.fentavan.can.service.data;

/**
 * One setting row: a type code and value plus resource ids. All are public and 0 until set.
 */
public class Comset {
    public int id; // 数据id
    public byte mSettingType; // 设置类型
    public byte mSettingValue; // 设置值
    public int textResourceId;  // 设置类型值为字符串
    public int imgResourceId; //设置类型对应图片
}
