package com.fentavan.can.setting.ui.cansetting;

import android.app.Fragment;

/**
 * CAN设置页(MainActivity显示)：当前车型的设置列表
 */
public class SettingFragment extends Fragment {
}
