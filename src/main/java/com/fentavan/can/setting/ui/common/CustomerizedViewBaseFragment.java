package com.fentavan.can.setting.ui.common;

import com.fentavan.can.setting.ui.cansetting.SettingFragment;

/**
 * 特色车型(CanConfig.isCustomerizedView)页面的基类(MainActivity显示)：
 * 与SettingFragment一样列出当前车型的header并按点击打开页面，特色车型的页面在子类中换掉显示方式
 */
public class CustomerizedViewBaseFragment extends SettingFragment {
}
