package com.fentavan.factory;

import com.fentavan.kernel.source.SettingTableKey;

/**
 * 工厂设置的键值表: 与 SettingTableKey 是同一张表 (如 factory_feature 两边都读写)
 */
public class FactoryTableKey extends SettingTableKey {
}
