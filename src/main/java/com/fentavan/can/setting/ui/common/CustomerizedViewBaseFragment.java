package com.fentavan.can.setting.ui.common;

import android.app.Fragment;

/**
 * 特色车型(CanConfig.isCustomerizedView)页面的基类(MainActivity显示)
 */
public class CustomerizedViewBaseFragment extends Fragment {
}
