/*
 * Holds the string keys that link controls in a UI scheme to widget modules; there are no methods,
 * and nothing changes at run time. Each value is a lower-case module prefix followed by the
 * constant's name with its leading mAction_ or mAttr_ removed. For example,
 * mAttr_BtMusicWidget__TrackName is "btmusicwidget" + "BtMusicWidget__TrackName". Every mAction_
 * key sits under a "2" marker and every mAttr_ key under a "3" marker, except the first block,
 * which has no marker. All members are public static final String literals, so the compiler copies
 * each value into any class that reads it, and a changed value only reaches that class once it is
 * rebuilt.
 */
package com.talterio;

/**
 * UI方案ActionKey键通用定义
 * 
 * */
public class ActionKeyCommon {

	// //////////////////////////////////////////////////////////////////////////=
	// Widget切换
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	public static final String mAttr_nwdwidgetexchange_Common__Music = "nwdwidgetexchangenwdwidgetexchange_Common__Music";// 音乐
	/**
	 * In this block the module word appears twice in every value, because the name part itself
	 * starts with "nwdwidgetexchange". Radio, for example, becomes "nwdwidgetexchange" +
	 * "nwdwidgetexchange_Common__Radio". Code that strips or adds the prefix has to leave the
	 * inner copy in place, or the result matches no key here.
	 */
	public static final String mAttr_nwdwidgetexchange_Common__KWMusic = "nwdwidgetexchangenwdwidgetexchange_Common__KWMusic";// 酷我音乐
	public static final String mAttr_nwdwidgetexchange_Common__BtMusic = "nwdwidgetexchangenwdwidgetexchange_Common__BtMusic";// 蓝牙音乐
	public static final String mAttr_nwdwidgetexchange_Common__Radio = "nwdwidgetexchangenwdwidgetexchange_Common__Radio";// 收音
	public static final String mAttr_nwdwidgetexchange_Common__DefiaultShow = "nwdwidgetexchangenwdwidgetexchange_Common__DefiaultShow";// 默认显示
	/**
	 * These six keys are all mAttr_ names, and no mAction_ key anywhere uses the nwdwidgetexchange
	 * prefix. Any action for this group therefore has to be keyed elsewhere.
	 */
	public static final String mAttr_nwdwidgetexchange_Common__Exchange = "nwdwidgetexchangenwdwidgetexchange_Common__Exchange";// 切换按钮

	// //////////////////////////////////////////////////////////////////////////=
	// 蓝牙音乐
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 2
	public static final String mAction_BtMusicWidget__PlayPause = "btmusicwidgetBtMusicWidget__PlayPause";// 播放、暂停
	/**
	 * The Prev and Next keys carry the btmusicwidget prefix. The MusicWidget block further down
	 * uses PlayPre and PlayNext under musicwidget. Because the prefixes differ, keys with the same
	 * meaning in the two blocks never produce equal strings.
	 */
	public static final String mAction_BtMusicWidget__Prev = "btmusicwidgetBtMusicWidget__Prev";// 上一首
	public static final String mAction_BtMusicWidget__Next = "btmusicwidgetBtMusicWidget__Next";// 下一首
	/**
	 * ForcePlay and ForceStop are separate strings from PlayPause. Each of the five action keys
	 * here has its own value, so a lookup by string reaches exactly one of them.
	 */
	public static final String mAction_BtMusicWidget__ForcePlay = "btmusicwidgetBtMusicWidget__ForcePlay";// 强制播放
	public static final String mAction_BtMusicWidget__ForceStop = "btmusicwidgetBtMusicWidget__ForceStop";// 强制停止

	// 3
	public static final String mAttr_BtMusicWidget__ConnectShowCtrls = "btmusicwidgetBtMusicWidget__ConnectShowCtrls";// 连接：可见控制件
	/**
	 * The connect key spells its word in full while the disconnect key uses the short form
	 * "Disconn". The strings are compared exactly, case included, so "Disconnect" in place of
	 * "Disconn" would match nothing in this class.
	 */
	public static final String mAttr_BtMusicWidget__DisconnShowCtrls = "btmusicwidgetBtMusicWidget__DisconnShowCtrls";// 断开：可见控制件
	/**
	 * PlayStatus and PauseStatus are two separate binding keys rather than one key with a value.
	 * This lets each state be bound to its own control.
	 */
	public static final String mAttr_BtMusicWidget__PlayStatus = "btmusicwidgetBtMusicWidget__PlayStatus";// 播放
	public static final String mAttr_BtMusicWidget__PauseStatus = "btmusicwidgetBtMusicWidget__PauseStatus";// 暂停
	/**
	 * ArtistName and TrackName close the Bluetooth music block. Like the rest of the block, their
	 * values are "btmusicwidget" plus the name part, for example
	 * "btmusicwidgetBtMusicWidget__ArtistName".
	 */
	public static final String mAttr_BtMusicWidget__ArtistName = "btmusicwidgetBtMusicWidget__ArtistName";// 歌手（蓝牙设备）：文本
	public static final String mAttr_BtMusicWidget__TrackName = "btmusicwidgetBtMusicWidget__TrackName";// 歌名（蓝牙设备）：文本

	// //////////////////////////////////////////////////////////////////////////=
	// 远程摄像头
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 2
	public static final String mAction_RemoteCamWidget__SwitchCamera = "remotecamerawidgetRemoteCamWidget__SwitchCamera";// 切换摄像头
	/**
	 * The prefix here is "remotecamerawidget", while the name part says "RemoteCamWidget", so the
	 * prefix is not just the name in lower case. Lower-casing the name part would give
	 * "remotecamwidget", which no value in this block starts with.
	 */
	public static final String mAction_RemoteCamWidget__TakePicture = "remotecamerawidgetRemoteCamWidget__TakePicture";// 拍照
	public static final String mAction_RemoteCamWidget__Recording = "remotecamerawidgetRemoteCamWidget__Recording";// 录像
	public static final String mAction_RemoteCamWidget__OpenPreview = "remotecamerawidgetRemoteCamWidget__OpenPreview";// 打开预览
	public static final String mAction_RemoteCamWidget__ClosePreview = "remotecamerawidgetRemoteCamWidget__ClosePreview";// 关闭预览
	/**
	 * OpenClosePreview sits beside the separate OpenPreview and ClosePreview keys. All three
	 * values differ, so a binding to one of them is never triggered by the other two.
	 */
	public static final String mAction_RemoteCamWidget__OpenClosePreview = "remotecamerawidgetRemoteCamWidget__OpenClosePreview";// 开启关闭预览

	// 3
	public static final String mAttr_RemoteCamWidget__FrontShow = "remotecamerawidgetRemoteCamWidget__FrontShow";// 正面显示
	/**
	 * FrontShow and RearShow begin the Front/Rear naming used throughout this block. Front and
	 * Rear are always the last word of the name, so each pair differs only in its ending.
	 */
	public static final String mAttr_RemoteCamWidget__RearShow = "remotecamerawidgetRemoteCamWidget__RearShow";// 反面显示
	public static final String mAttr_RemoteCamWidget__SignalStatus = "remotecamerawidgetRemoteCamWidget__SignalStatus";// 信号状态
	/**
	 * RecordingTime has no Front or Rear ending. RecordingTimeFront and RecordingTimeRear below
	 * are distinct keys, giving three separate strings for recording time.
	 */
	public static final String mAttr_RemoteCamWidget__RecordingTime = "remotecamerawidgetRemoteCamWidget__RecordingTime";// 录像时间
	public static final String mAttr_RemoteCamWidget__MicState = "remotecamerawidgetRemoteCamWidget__MicState";// 麦克风状态
	/**
	 * PreviewSurfaceFront and PreviewSurfaceRear pair with the plain PreviewSurface key at the end
	 * of the block. As with RecordingTime and RecordingIcon, the plain key and its two suffixed
	 * forms are three different values.
	 */
	public static final String mAttr_RemoteCamWidget__PreviewSurfaceFront = "remotecamerawidgetRemoteCamWidget__PreviewSurfaceFront";// 正面预览：容器
	public static final String mAttr_RemoteCamWidget__PreviewSurfaceRear = "remotecamerawidgetRemoteCamWidget__PreviewSurfaceRear";// 反面预览：容器
	public static final String mAttr_RemoteCamWidget__RecordingTimeFront = "remotecamerawidgetRemoteCamWidget__RecordingTimeFront";// 正面录像时间
	public static final String mAttr_RemoteCamWidget__RecordingTimeRear = "remotecamerawidgetRemoteCamWidget__RecordingTimeRear";// 反面录像的时间
	/**
	 * RecordingIconFront, RecordingIconRear and the plain RecordingIcon form a trio. Each has its
	 * own value, so binding only the plain key does not bind either side.
	 */
	public static final String mAttr_RemoteCamWidget__RecordingIconFront = "remotecamerawidgetRemoteCamWidget__RecordingIconFront";// 正面录像：图标可见
	public static final String mAttr_RemoteCamWidget__RecordingIconRear = "remotecamerawidgetRemoteCamWidget__RecordingIconRear";// 反面录像：图标可见
	/**
	 * PreviewOpenShowCtrl and PreviewCloseShowCtrl end in "Ctrl" in the singular. The radio and
	 * music blocks use "Ctrls" instead, so similar keys across widgets cannot be matched by one
	 * shared suffix.
	 */
	public static final String mAttr_RemoteCamWidget__PreviewOpenShowCtrl = "remotecamerawidgetRemoteCamWidget__PreviewOpenShowCtrl";// 预览开启显示的控件
	public static final String mAttr_RemoteCamWidget__PreviewCloseShowCtrl = "remotecamerawidgetRemoteCamWidget__PreviewCloseShowCtrl";// 预览关闭显示的控件
	public static final String mAttr_RemoteCamWidget__RecordingIcon = "remotecamerawidgetRemoteCamWidget__RecordingIcon";// 录像：图标可见
	public static final String mAttr_RemoteCamWidget__PreviewSurface = "remotecamerawidgetRemoteCamWidget__PreviewSurface";// 预览：容器

	// //////////////////////////////////////////////////////////////////////////=
	// 电话
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 2
	public static final String mAction_PhoneWidget_Common__QuickDialButton1 = "phonewidgetPhoneWidget_Common__QuickDialButton1";// 快捷拨号1
	/**
	 * The quick-dial buttons are numbered 1 to 10, with no 0, and the number ends the value.
	 * "…QuickDialButton1" is therefore a leading part of "…QuickDialButton10", and a startsWith
	 * test would mistake button 10 for button 1; only an exact comparison tells them apart.
	 */
	public static final String mAction_PhoneWidget_Common__QuickDialButton2 = "phonewidgetPhoneWidget_Common__QuickDialButton2";// 快捷拨号2
	public static final String mAction_PhoneWidget_Common__QuickDialButton3 = "phonewidgetPhoneWidget_Common__QuickDialButton3";// 快捷拨号3
	public static final String mAction_PhoneWidget_Common__QuickDialButton4 = "phonewidgetPhoneWidget_Common__QuickDialButton4";// 快捷拨号4
	public static final String mAction_PhoneWidget_Common__QuickDialButton5 = "phonewidgetPhoneWidget_Common__QuickDialButton5";// 快捷拨号5
	public static final String mAction_PhoneWidget_Common__QuickDialButton6 = "phonewidgetPhoneWidget_Common__QuickDialButton6";// 快捷拨号6
	public static final String mAction_PhoneWidget_Common__QuickDialButton7 = "phonewidgetPhoneWidget_Common__QuickDialButton7";// 快捷拨号7
	public static final String mAction_PhoneWidget_Common__QuickDialButton8 = "phonewidgetPhoneWidget_Common__QuickDialButton8";// 快捷拨号8
	public static final String mAction_PhoneWidget_Common__QuickDialButton9 = "phonewidgetPhoneWidget_Common__QuickDialButton9";// 快捷拨号9
	public static final String mAction_PhoneWidget_Common__QuickDialButton10 = "phonewidgetPhoneWidget_Common__QuickDialButton10";// 快捷拨号10
	/**
	 * QuickConnectButton1 to 10 pair by number with QuickConnectText1 to 10 in the binding block,
	 * just as QuickDialButtonN pairs with QuickDialTextN. That makes ten buttons and ten texts for
	 * each kind.
	 */
	public static final String mAction_PhoneWidget_Common__QuickConnectButton1 = "phonewidgetPhoneWidget_Common__QuickConnectButton1";// 快捷连接1
	public static final String mAction_PhoneWidget_Common__QuickConnectButton2 = "phonewidgetPhoneWidget_Common__QuickConnectButton2";// 快捷连接2
	public static final String mAction_PhoneWidget_Common__QuickConnectButton3 = "phonewidgetPhoneWidget_Common__QuickConnectButton3";// 快捷连接3
	public static final String mAction_PhoneWidget_Common__QuickConnectButton4 = "phonewidgetPhoneWidget_Common__QuickConnectButton4";// 快捷连接4
	public static final String mAction_PhoneWidget_Common__QuickConnectButton5 = "phonewidgetPhoneWidget_Common__QuickConnectButton5";// 快捷连接5
	public static final String mAction_PhoneWidget_Common__QuickConnectButton6 = "phonewidgetPhoneWidget_Common__QuickConnectButton6";// 快捷连接6
	public static final String mAction_PhoneWidget_Common__QuickConnectButton7 = "phonewidgetPhoneWidget_Common__QuickConnectButton7";// 快捷连接7
	public static final String mAction_PhoneWidget_Common__QuickConnectButton8 = "phonewidgetPhoneWidget_Common__QuickConnectButton8";// 快捷连接8
	public static final String mAction_PhoneWidget_Common__QuickConnectButton9 = "phonewidgetPhoneWidget_Common__QuickConnectButton9";// 快捷连接9
	public static final String mAction_PhoneWidget_Common__QuickConnectButton10 = "phonewidgetPhoneWidget_Common__QuickConnectButton10";// 快捷连接10
	/**
	 * DisConnect is the last name that uses "PhoneWidget_Common__". From ToPowerUp onward the
	 * names use "PhoneWidget_Commons__" with an s, and the s is part of each string. So no single
	 * prefix string covers the whole phone block.
	 */
	public static final String mAction_PhoneWidget_Common__DisConnect = "phonewidgetPhoneWidget_Common__DisConnect";// 断开连接
	public static final String mAction_PhoneWidget_Commons__ToPowerUp = "phonewidgetPhoneWidget_Commons__ToPowerUp";// 打开设备（开机）
	public static final String mAction_PhoneWidget_Commons__PhoneHangUp = "phonewidgetPhoneWidget_Commons__PhoneHangUp";// 来电挂机/去电挂机
	public static final String mAction_PhoneWidget_Commons__VoiceSwitch = "phonewidgetPhoneWidget_Commons__VoiceSwitch";// 语音切换
	/**
	 * DialingAnswering and PhoneHangUp are separate keys. The binding block in turn splits hang-up
	 * into IncomingCallHangUp and HangUp, so the binding block has two hang-up strings to this
	 * block's one.
	 */
	public static final String mAction_PhoneWidget_Commons__DialingAnswering = "phonewidgetPhoneWidget_Commons__DialingAnswering";// 拨打/来电接听
	public static final String mAction_PhoneWidget_Commons__ActionMute = "phonewidgetPhoneWidget_Commons__ActionMute";// 静音
	/**
	 * This key must be used exactly as spelled, "BtPhoneAcyivity", because any comparison against
	 * it is made on the exact characters.
	 */
	public static final String mAction_PhoneWidget_Commons__BtPhoneAcyivity = "phonewidgetPhoneWidget_Commons__BtPhoneAcyivity";// 蓝牙电话Activity

	// 3
	public static final String mAttr_PhoneWidget_Common__QuickDialText1 = "phonewidgetPhoneWidget_Common__QuickDialText1";// 快捷拨号1
	/**
	 * QuickDialText1 to 10 take the same indexes as the QuickDialButton actions. The same trap
	 * applies: "…QuickDialText1" is a leading part of "…QuickDialText10", so matching has to be
	 * exact.
	 */
	public static final String mAttr_PhoneWidget_Common__QuickDialText2 = "phonewidgetPhoneWidget_Common__QuickDialText2";// 快捷拨号2
	public static final String mAttr_PhoneWidget_Common__QuickDialText3 = "phonewidgetPhoneWidget_Common__QuickDialText3";// 快捷拨号3
	public static final String mAttr_PhoneWidget_Common__QuickDialText4 = "phonewidgetPhoneWidget_Common__QuickDialText4";// 快捷拨号4
	public static final String mAttr_PhoneWidget_Common__QuickDialText5 = "phonewidgetPhoneWidget_Common__QuickDialText5";// 快捷拨号5
	public static final String mAttr_PhoneWidget_Common__QuickDialText6 = "phonewidgetPhoneWidget_Common__QuickDialText6";// 快捷拨号6
	public static final String mAttr_PhoneWidget_Common__QuickDialText7 = "phonewidgetPhoneWidget_Common__QuickDialText7";// 快捷拨号7
	public static final String mAttr_PhoneWidget_Common__QuickDialText8 = "phonewidgetPhoneWidget_Common__QuickDialText8";// 快捷拨号8
	public static final String mAttr_PhoneWidget_Common__QuickDialText9 = "phonewidgetPhoneWidget_Common__QuickDialText9";// 快捷拨号9
	public static final String mAttr_PhoneWidget_Common__QuickDialText10 = "phonewidgetPhoneWidget_Common__QuickDialText10";// 快捷拨号10
	/**
	 * QuickConnectText1 to 10 end the numbered run of the binding block. That run holds twenty
	 * keys, ten for quick dial and ten for quick connect.
	 */
	public static final String mAttr_PhoneWidget_Common__QuickConnectText1 = "phonewidgetPhoneWidget_Common__QuickConnectText1";// 快捷连接1
	public static final String mAttr_PhoneWidget_Common__QuickConnectText2 = "phonewidgetPhoneWidget_Common__QuickConnectText2";// 快捷连接2
	public static final String mAttr_PhoneWidget_Common__QuickConnectText3 = "phonewidgetPhoneWidget_Common__QuickConnectText3";// 快捷连接3
	public static final String mAttr_PhoneWidget_Common__QuickConnectText4 = "phonewidgetPhoneWidget_Common__QuickConnectText4";// 快捷连接4
	public static final String mAttr_PhoneWidget_Common__QuickConnectText5 = "phonewidgetPhoneWidget_Common__QuickConnectText5";// 快捷连接5
	public static final String mAttr_PhoneWidget_Common__QuickConnectText6 = "phonewidgetPhoneWidget_Common__QuickConnectText6";// 快捷连接6
	public static final String mAttr_PhoneWidget_Common__QuickConnectText7 = "phonewidgetPhoneWidget_Common__QuickConnectText7";// 快捷连接7
	public static final String mAttr_PhoneWidget_Common__QuickConnectText8 = "phonewidgetPhoneWidget_Common__QuickConnectText8";// 快捷连接8
	public static final String mAttr_PhoneWidget_Common__QuickConnectText9 = "phonewidgetPhoneWidget_Common__QuickConnectText9";// 快捷连接9
	public static final String mAttr_PhoneWidget_Common__QuickConnectText10 = "phonewidgetPhoneWidget_Common__QuickConnectText10";// 快捷连接10
	/**
	 * ConnectShow and DisConnectShow are a visibility pair. Their values differ only by the "Dis"
	 * inside the name part: "phonewidgetPhoneWidget_Common__ConnectShow" against
	 * "phonewidgetPhoneWidget_Common__DisConnectShow".
	 */
	public static final String mAttr_PhoneWidget_Common__ConnectShow = "phonewidgetPhoneWidget_Common__ConnectShow";// 连接界面
	public static final String mAttr_PhoneWidget_Common__DisConnectShow = "phonewidgetPhoneWidget_Common__DisConnectShow";// 断开连接
	/**
	 * PinCode, ConnectDevice, ConnectTip and BtDevice still use the "_Common__" form. The next key
	 * switches to "_Commons__", so these four cannot share a prefix with the call-state keys that
	 * follow.
	 */
	public static final String mAttr_PhoneWidget_Common__PinCode = "phonewidgetPhoneWidget_Common__PinCode";// 配对码
	public static final String mAttr_PhoneWidget_Common__ConnectDevice = "phonewidgetPhoneWidget_Common__ConnectDevice";// 设备连接中
	public static final String mAttr_PhoneWidget_Common__ConnectTip = "phonewidgetPhoneWidget_Common__ConnectTip";// 连接提示
	public static final String mAttr_PhoneWidget_Common__BtDevice = "phonewidgetPhoneWidget_Common__BtDevice";// 蓝牙设备
	public static final String mAttr_PhoneWidget_Commons__IncomingCallHangUp = "phonewidgetPhoneWidget_Commons__IncomingCallHangUp";// 来电挂机
	/**
	 * Mute and NoMute are two binding keys, so muted and unmuted states can each have their own
	 * control. The phone action ActionMute is a single key.
	 */
	public static final String mAttr_PhoneWidget_Commons__Mute = "phonewidgetPhoneWidget_Commons__Mute";// 静音：状态显示
	public static final String mAttr_PhoneWidget_Commons__NoMute = "phonewidgetPhoneWidget_Commons__NoMute";// 未静音：状态显示
	public static final String mAttr_PhoneWidget_Commons__SwitchDeviceSound = "phonewidgetPhoneWidget_Commons__SwitchDeviceSound";// 切换设备声音：容器
	public static final String mAttr_PhoneWidget_Commons__HangUp = "phonewidgetPhoneWidget_Commons__HangUp";// 去电挂机：容器
	public static final String mAttr_PhoneWidget_Commons__Tips = "phonewidgetPhoneWidget_Commons__Tips";// 提示文本框
	/**
	 * LogoNotConnected and Answer are among the call-state bindings that use "_Commons__". Like
	 * every key in this class, their values start with "phonewidget".
	 */
	public static final String mAttr_PhoneWidget_Commons__LogoNotConnected = "phonewidgetPhoneWidget_Commons__LogoNotConnected";// 未连接蓝牙：状态显示
	public static final String mAttr_PhoneWidget_Commons__Answer = "phonewidgetPhoneWidget_Commons__Answer";// 来电接听：状态显示
	public static final String mAttr_PhoneWidget_Commons__NameDisplay = "phonewidgetPhoneWidget_Commons__NameDisplay";// 姓名：控件，类型TextView
	public static final String mAttr_PhoneWidget_Commons__Number_Display = "phonewidgetPhoneWidget_Commons__Number_Display";// 号码：控件，类型TextView
	public static final String mAttr_PhoneWidget_Commons__OncallTime = "phonewidgetPhoneWidget_Commons__OncallTime";// 通话时间：控件，类型TextView

	// //////////////////////////////////////////////////////////////////////////=
	// 收音机
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 2
	public static final String mAction_RadioWidget_Common__AMS = "radiowidgetRadioWidget_Common__AMS";// 自动存台
	/**
	 * The radio actions come in three direction pairs: Next/Pre, SearchNext/SearchPre and
	 * SeekNext/SeekPre. They use "Pre", not "Prev" as in the Bluetooth music block. Together with
	 * AMS, Band, Intro and OpenRadio they make ten keys, listed in alphabetical order.
	 */
	public static final String mAction_RadioWidget_Common__Band = "radiowidgetRadioWidget_Common__Band";// 波段切换
	public static final String mAction_RadioWidget_Common__Intro = "radiowidgetRadioWidget_Common__Intro";// 浏览电台
	public static final String mAction_RadioWidget_Common__Next = "radiowidgetRadioWidget_Common__Next";// 下一个
	public static final String mAction_RadioWidget_Common__OpenRadio = "radiowidgetRadioWidget_Common__OpenRadio";// 打开收音机
	public static final String mAction_RadioWidget_Common__Pre = "radiowidgetRadioWidget_Common__Pre";// 上一个
	public static final String mAction_RadioWidget_Common__SearchNext = "radiowidgetRadioWidget_Common__SearchNext";// 向后搜索
	/**
	 * SearchPre and SearchNext differ from SeekPre and SeekNext only in the verb. A one-word slip
	 * still gives a valid key for the other action, not an error.
	 */
	public static final String mAction_RadioWidget_Common__SearchPre = "radiowidgetRadioWidget_Common__SearchPre";// 向前搜索
	public static final String mAction_RadioWidget_Common__SeekNext = "radiowidgetRadioWidget_Common__SeekNext";// 向后调频
	public static final String mAction_RadioWidget_Common__SeekPre = "radiowidgetRadioWidget_Common__SeekPre";// 向前调频

	// 3
	public static final String mAttr_RadioWidget_Common__CommonRadioSlider = "radiowidgetRadioWidget_Common__CommonRadioSlider";// 频率滑块
	/**
	 * The radio binding keys are also listed in alphabetical order, from CommonRadioSlider to
	 * UnitMhz. The order only helps with reading; it has no effect on the values.
	 */
	public static final String mAttr_RadioWidget_Common__CurrentBandType = "radiowidgetRadioWidget_Common__CurrentBandType";// 当前波段
	public static final String mAttr_RadioWidget_Common__CurrentFreq = "radiowidgetRadioWidget_Common__CurrentFreq";// 当前频率
	public static final String mAttr_RadioWidget_Common__CurrentPsName = "radiowidgetRadioWidget_Common__CurrentPsName";// 当前电台名称
	public static final String mAttr_RadioWidget_Common__DefShowCtrls = "radiowidgetRadioWidget_Common__DefShowCtrls";// 默认：可见控制
	/**
	 * The slider maximum and minimum keys carry an "Lb" before CommonRadioSlider, so neither is
	 * the slider key with something added at the end. "…LbCommonRadioSliderMax" does not start
	 * with "…CommonRadioSlider".
	 */
	public static final String mAttr_RadioWidget_Common__LbCommonRadioSliderMax = "radiowidgetRadioWidget_Common__LbCommonRadioSliderMax";// 频率滑块最大值
	public static final String mAttr_RadioWidget_Common__LbCommonRadioSliderMin = "radiowidgetRadioWidget_Common__LbCommonRadioSliderMin";// 频率滑块最小值
	public static final String mAttr_RadioWidget_Common__OpenShowCtrls = "radiowidgetRadioWidget_Common__OpenShowCtrls";// 打开：可见控制
	/**
	 * There are four RadioState…ShowCtrls keys, for Intro, Normal, Scan and Search, plus
	 * DefShowCtrls and OpenShowCtrls. That gives six visibility keys in this block, each with its
	 * own value.
	 */
	public static final String mAttr_RadioWidget_Common__RadioStateIntroShowCtrls = "radiowidgetRadioWidget_Common__RadioStateIntroShowCtrls";// 浏览状态：可见控制
	public static final String mAttr_RadioWidget_Common__RadioStateNormalShowCtrls = "radiowidgetRadioWidget_Common__RadioStateNormalShowCtrls";// 普通状态：可见控制
	public static final String mAttr_RadioWidget_Common__RadioStateScanShowCtrls = "radiowidgetRadioWidget_Common__RadioStateScanShowCtrls";// 扫描状态：可见控制
	public static final String mAttr_RadioWidget_Common__RadioStateSearchShowCtrls = "radiowidgetRadioWidget_Common__RadioStateSearchShowCtrls";// 搜索状态：可见控制
	public static final String mAttr_RadioWidget_Common__ScaleSliderFreq = "radiowidgetRadioWidget_Common__ScaleSliderFreq";// 频率刻度滑块
	/**
	 * UnitKhz and UnitMhz are separate bindings, one for each frequency unit.
	 */
	public static final String mAttr_RadioWidget_Common__UnitKhz = "radiowidgetRadioWidget_Common__UnitKhz";// 单位KHz
	public static final String mAttr_RadioWidget_Common__UnitMhz = "radiowidgetRadioWidget_Common__UnitMhz";// 单位MHz

	// //////////////////////////////////////////////////////////////////////////=
	// 时间日历
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 2
	public static final String mAction_CalendarWidget_Common__OpenCalendar = "calendarwidgetCalendarWidget_Common__OpenCalendar";// 打开日历
	/**
	 * SwipeLoadCalendarList is one of the two calendar actions. The matching list binding,
	 * Calendar_List, is a different string, so an action key and a binding key never collide here.
	 */
	public static final String mAction_CalendarWidget_Common__SwipeLoadCalendarList = "calendarwidgetCalendarWidget_Common__SwipeLoadCalendarList";// 滑动加载日历列表

	// 3
	public static final String mAttr_CalendarWidget_Common__Calendar_Date = "calendarwidgetCalendarWidget_Common__Calendar_Date";// 日历日期
	/**
	 * Most calendar binding names start "Calendar_" after the "CalendarWidget_Common__" part.
	 * Date, Week, Time, AMPM and New_Calendar_Holidays do not, so the block has no single inner
	 * prefix.
	 */
	public static final String mAttr_CalendarWidget_Common__Calendar_Old_calendar = "calendarwidgetCalendarWidget_Common__Calendar_Old_calendar";// 农历
	public static final String mAttr_CalendarWidget_Common__Calendar_Term = "calendarwidgetCalendarWidget_Common__Calendar_Term";// 节气
	public static final String mAttr_CalendarWidget_Common__Calendar_Day_Holiday = "calendarwidgetCalendarWidget_Common__Calendar_Day_Holiday";// 日历天节假日
	public static final String mAttr_CalendarWidget_Common__New_Calendar_Holidays = "calendarwidgetCalendarWidget_Common__New_Calendar_Holidays";// 新日历节假日
	public static final String mAttr_CalendarWidget_Common__Calendar_List = "calendarwidgetCalendarWidget_Common__Calendar_List";// 日历列表
	public static final String mAttr_CalendarWidget_Common__Other_Date_Base_Map = "calendarwidgetCalendarWidget_Common__Other_Date_Base_Map";// 其它日期的底图
	public static final String mAttr_CalendarWidget_Common__Current_Date_Chart = "calendarwidgetCalendarWidget_Common__Current_Date_Chart";// 当前日期图表
	public static final String mAttr_CalendarWidget_Common__Date = "calendarwidgetCalendarWidget_Common__Date";// 日期
	/**
	 * Date_Year, Date_Month and Date_Day are separate from the plain Date key above them and from
	 * Date_MonthLang below. That is five date keys in all.
	 */
	public static final String mAttr_CalendarWidget_Common__Date_Year = "calendarwidgetCalendarWidget_Common__Date_Year";// 年
	public static final String mAttr_CalendarWidget_Common__Date_Month = "calendarwidgetCalendarWidget_Common__Date_Month";// 月
	public static final String mAttr_CalendarWidget_Common__Date_Day = "calendarwidgetCalendarWidget_Common__Date_Day";// 日
	public static final String mAttr_CalendarWidget_Common__Date_MonthLang = "calendarwidgetCalendarWidget_Common__Date_MonthLang";// 当前日历月份：多语言
	public static final String mAttr_CalendarWidget_Common__Week = "calendarwidgetCalendarWidget_Common__Week";// 星期
	public static final String mAttr_CalendarWidget_Common__Time = "calendarwidgetCalendarWidget_Common__Time";// 时间（混合式）
	/**
	 * The name part keeps its mixed case in the value, for example
	 * "calendarwidgetCalendarWidget_Common__Time_HOUR" next to "…Time_Seconds". Because case
	 * counts, "Time_Hour" would not match.
	 */
	public static final String mAttr_CalendarWidget_Common__Time_HOUR = "calendarwidgetCalendarWidget_Common__Time_HOUR";// 时间-时：数字型
	public static final String mAttr_CalendarWidget_Common__Time_MINUTE = "calendarwidgetCalendarWidget_Common__Time_MINUTE";// 时间-分：数字型
	/**
	 * Time_Seconds completes the numeric hour-minute-second set. The plain Time key above is
	 * separate from all three.
	 */
	public static final String mAttr_CalendarWidget_Common__Time_Seconds = "calendarwidgetCalendarWidget_Common__Time_Seconds";// 时间-秒：数字型
	public static final String mAttr_CalendarWidget_Common__AMPM = "calendarwidgetCalendarWidget_Common__AMPM";// 上午/下午
	/**
	 * Date_FromSystem is the last calendar key. Like the others, its value begins
	 * "calendarwidget".
	 */
	public static final String mAttr_CalendarWidget_Common__Date_FromSystem = "calendarwidgetCalendarWidget_Common__Date_FromSystem";// 系统时间来源日期

	// //////////////////////////////////////////////////////////////////////////
	// 仪表盘
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 2
	public static final String mAction_CanSpead__BtnSwitchSpeedMode = "canspeadwidgetCanSpead__BtnSwitchSpeedMode";// 切换速度模式
	/**
	 * All three action values begin "canspeadwidgetCanSpead__". The prefix is spelled "spead", and
	 * that spelling must be kept when building or matching these strings.
	 */
	public static final String mAction_CanSpead__BtnSwitchSpeedReceivingSource = "canspeadwidgetCanSpead__BtnSwitchSpeedReceivingSource";// 切换速度接收来源
	public static final String mAction_CanSpead__BtnRoadDemonstration = "canspeadwidgetCanSpead__BtnRoadDemonstration";// 道路演示

	// 3
	public static final String mAttr_CanSpead__FrontCover = "canspeadwidgetCanSpead__FrontCover";// 前盖
	/**
	 * FrontCover, TrunkLid and the four door keys are separate binding keys. CarDoorGroup below is
	 * one more distinct key, not a combination of these.
	 */
	public static final String mAttr_CanSpead__TrunkLid = "canspeadwidgetCanSpead__TrunkLid";// 后盖
	public static final String mAttr_CanSpead__LeftFrontDoor = "canspeadwidgetCanSpead__LeftFrontDoor";// 左前门
	public static final String mAttr_CanSpead__RightFrontDoor = "canspeadwidgetCanSpead__RightFrontDoor";// 右前门
	public static final String mAttr_CanSpead__LeftBackDoor = "canspeadwidgetCanSpead__LeftBackDoor";// 左后门
	public static final String mAttr_CanSpead__RightBackDoor = "canspeadwidgetCanSpead__RightBackDoor";// 右后门
	public static final String mAttr_CanSpead__SkyWindow = "canspeadwidgetCanSpead__SkyWindow";// 天窗
	public static final String mAttr_CanSpead__BrakePullWarn = "canspeadwidgetCanSpead__BrakePullWarn";// 手刹警告
	public static final String mAttr_CanSpead__SeatBeltWarn = "canspeadwidgetCanSpead__SeatBeltWarn";// 安全带警告
	/**
	 * ChkILLState keeps the upper-case "ILL" in its value, so the string has to be written with
	 * exactly that case.
	 */
	public static final String mAttr_CanSpead__ChkILLState = "canspeadwidgetCanSpead__ChkILLState";// ILL状态
	public static final String mAttr_CanSpead__CarDoorGroup = "canspeadwidgetCanSpead__CarDoorGroup";// 车门组
	/**
	 * InstantanSpeedLevelContent, InstantanSpeedContent and EngineSpeedContent are three separate
	 * text bindings. SpeedLevel below is a fourth key, distinct from the level-content one.
	 */
	public static final String mAttr_CanSpead__InstantanSpeedLevelContent = "canspeadwidgetCanSpead__InstantanSpeedLevelContent";// 速度等级或速度内容
	public static final String mAttr_CanSpead__InstantanSpeedContent = "canspeadwidgetCanSpead__InstantanSpeedContent";// 瞬时速度内容
	public static final String mAttr_CanSpead__EngineSpeedContent = "canspeadwidgetCanSpead__EngineSpeedContent";// 发动机转速内容
	public static final String mAttr_CanSpead__SpeedLevel = "canspeadwidgetCanSpead__SpeedLevel";// 速度等级

	/**
	 * The High, Mid and Low keys split speed display into three separate bindings, one per level.
	 */
	public static final String mAttr_CanSpead__SpeedHighShow = "canspeadwidgetCanSpead__SpeedHighShow";// 高速图标
	public static final String mAttr_CanSpead__SpeedMidShow = "canspeadwidgetCanSpead__SpeedMidShow";// 中速图标
	public static final String mAttr_CanSpead__SpeedLowShow = "canspeadwidgetCanSpead__SpeedLowShow";// 低速图标

	/**
	 * The kmph and mph mode keys are a pair. In the mph key the "mph" comes straight after
	 * "Speed", giving "canspeadwidgetCanSpead__SpeedmphMode".
	 */
	public static final String mAttr_CanSpead__SpeedkmphMode = "canspeadwidgetCanSpead__SpeedkmphMode";// 公里/小时模式
	public static final String mAttr_CanSpead__SpeedmphMode = "canspeadwidgetCanSpead__SpeedmphMode";// 英里/小时模式

	/**
	 * The two progress keys are spelled "Prgress" in both the name and the value, and the string
	 * only matches when written that way.
	 */
	public static final String mAttr_CanSpead__InstantanSpeedPrgress = "canspeadwidgetCanSpead__InstantanSpeedPrgress";
	public static final String mAttr_CanSpead__EngineSpeedPrgress = "canspeadwidgetCanSpead__EngineSpeedPrgress";

	/**
	 * SpeedDrivingAcarAnime and SpeedStartAnime are two separate animation bindings.
	 */
	public static final String mAttr_CanSpead__SpeedDrivingAcarAnime = "canspeadwidgetCanSpead__SpeedDrivingAcarAnime";
	public static final String mAttr_CanSpead__SpeedStartAnime = "canspeadwidgetCanSpead__SpeedStartAnime";
	
	/**
	 * These three animation-related keys each have their own value, as with every CanSpead
	 * binding.
	 */
	public static final String mAttr_CanSpead__SpeedAnimeAutoShowHideImage = "canspeadwidgetCanSpead__SpeedAnimeAutoShowHideImage";//速度动画自动可见
	public static final String mAttr_CanSpead__GroupShowSpeedStartAnimeEnd = "canspeadwidgetCanSpead__GroupShowSpeedStartAnimeEnd";//是否显示速度
	public static final String mAttr_CanSpead__SpeedLevelAnimatior = "canspeadwidgetCanSpead__SpeedLevelAnimatior";//速度等级动画
	
	/**
	 * SpeedChangedImage, HasSpeedShowImage and NoSpeedShowImage are three image bindings. The Has
	 * and No pair differ only in that word.
	 */
	public static final String mAttr_CanSpead__SpeedChangedImage = "canspeadwidgetCanSpead__SpeedChangedImage";//速度变化动画图像
	public static final String mAttr_CanSpead__HasSpeedShowImage = "canspeadwidgetCanSpead__HasSpeedShowImage";//已开启HUD的图像
	public static final String mAttr_CanSpead__NoSpeedShowImage = "canspeadwidgetCanSpead__NoSpeedShowImage";//未开启HUD的图像

	/**
	 * The GPS keys use the "canspeadwidget" prefix even though their name part starts "CanGPS__",
	 * so they share a module prefix with the speed keys. Latitude, for example, is
	 * "canspeadwidget" + "CanGPS__Latitude".
	 */
	public static final String mAttr_CanGPS__Accuracy = "canspeadwidgetCanGPS__Accuracy";// GPS精度
	public static final String mAttr_CanGPS__Altitude = "canspeadwidgetCanGPS__Altitude";// GPS海拔
	public static final String mAttr_CanGPS__CompassProgress = "canspeadwidgetCanGPS__CompassProgress";// 指南针进度
	public static final String mAttr_CanGPS__Latitude = "canspeadwidgetCanGPS__Latitude";// GPS纬度
	public static final String mAttr_CanGPS__Longitude = "canspeadwidgetCanGPS__Longitude";// GPS经度

	// //////////////////////////////////////////////////////////////////////////
	// 天气
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 2
	public static final String mAction_Weatherwidget_Common__RefreshWeather = "weatherwidgetWeatherwidget_Common__RefreshWeather";// 刷新天气

	// 3
	public static final String mAttr_WeatherWidget__City = "weatherwidgetWeatherWidget__City";
	/**
	 * The one weather action uses "Weatherwidget_Common__" with a lower-case w, while every
	 * binding here uses "WeatherWidget__". All of them share the "weatherwidget" prefix.
	 */
	public static final String mAttr_WeatherWidget__Icon = "weatherwidgetWeatherWidget__Icon";
	public static final String mAttr_WeatherWidget__Temp = "weatherwidgetWeatherWidget__Temp";
	public static final String mAttr_WeatherWidget__DressingIndex = "weatherwidgetWeatherWidget__DressingIndex";
	public static final String mAttr_WeatherWidget__UvIndex = "weatherwidgetWeatherWidget__UvIndex";
	public static final String mAttr_WeatherWidget__CarWashIndex = "weatherwidgetWeatherWidget__CarWashIndex";
	public static final String mAttr_WeatherWidget__MotorIndex = "weatherwidgetWeatherWidget__MotorIndex";
	public static final String mAttr_WeatherWidget__ColdIndex = "weatherwidgetWeatherWidget__ColdIndex";
	public static final String mAttr_WeatherWidget__AllergyIndex = "weatherwidgetWeatherWidget__AllergyIndex";
	/**
	 * The Contentfour4, Contentthree3, Contenttwo2 and Contentfive5 keys spell the number as a
	 * word and a digit. They are separate from Content2 to Content5 below: "…Contenttwo2" and
	 * "…Content2" are different strings, and there is no Contentone1.
	 */
	public static final String mAttr_WeatherWidget__Contentfour4 = "weatherwidgetWeatherWidget__Contentfour4";
	public static final String mAttr_WeatherWidget__Contentthree3 = "weatherwidgetWeatherWidget__Contentthree3";
	public static final String mAttr_WeatherWidget__Contenttwo2 = "weatherwidgetWeatherWidget__Contenttwo2";
	public static final String mAttr_WeatherWidget__Contentfive5 = "weatherwidgetWeatherWidget__Contentfive5";
	/**
	 * The plain Content key acts as the unnumbered first member of Content2 to Content5. Icon with
	 * Icon2 to Icon5, and Temp with Temp2 to Temp5, follow the same pattern.
	 */
	public static final String mAttr_WeatherWidget__Content = "weatherwidgetWeatherWidget__Content";
	public static final String mAttr_WeatherWidget__Content2 = "weatherwidgetWeatherWidget__Content2";
	public static final String mAttr_WeatherWidget__Content3 = "weatherwidgetWeatherWidget__Content3";
	public static final String mAttr_WeatherWidget__Content4 = "weatherwidgetWeatherWidget__Content4";
	public static final String mAttr_WeatherWidget__Content5 = "weatherwidgetWeatherWidget__Content5";
	/**
	 * The date2 to date5 keys start with a lower-case d and have no plain or date1 form.
	 * WindDirection2 to 5 and WindScale2 to 5 also start at 2 with no unnumbered key.
	 */
	public static final String mAttr_WeatherWidget__date2 = "weatherwidgetWeatherWidget__date2";
	public static final String mAttr_WeatherWidget__date3 = "weatherwidgetWeatherWidget__date3";
	public static final String mAttr_WeatherWidget__date4 = "weatherwidgetWeatherWidget__date4";
	public static final String mAttr_WeatherWidget__date5 = "weatherwidgetWeatherWidget__date5";
	public static final String mAttr_WeatherWidget__Icon2 = "weatherwidgetWeatherWidget__Icon2";
	public static final String mAttr_WeatherWidget__Icon3 = "weatherwidgetWeatherWidget__Icon3";
	public static final String mAttr_WeatherWidget__Icon4 = "weatherwidgetWeatherWidget__Icon4";
	public static final String mAttr_WeatherWidget__Icon5 = "weatherwidgetWeatherWidget__Icon5";
	/**
	 * DayTemperatureRange and WindLevelTodayDay are single keys with no numbered companions,
	 * unlike the per-day sets around them.
	 */
	public static final String mAttr_WeatherWidget__DayTemperatureRange = "weatherwidgetWeatherWidget__DayTemperatureRange";
	public static final String mAttr_WeatherWidget__WindDirection2 = "weatherwidgetWeatherWidget__WindDirection2";
	public static final String mAttr_WeatherWidget__WindDirection3 = "weatherwidgetWeatherWidget__WindDirection3";
	public static final String mAttr_WeatherWidget__WindDirection4 = "weatherwidgetWeatherWidget__WindDirection4";
	public static final String mAttr_WeatherWidget__WindDirection5 = "weatherwidgetWeatherWidget__WindDirection5";
	public static final String mAttr_WeatherWidget__WindLevelTodayDay = "weatherwidgetWeatherWidget__WindLevelTodayDay";
	public static final String mAttr_WeatherWidget__Temp2 = "weatherwidgetWeatherWidget__Temp2";
	public static final String mAttr_WeatherWidget__Temp3 = "weatherwidgetWeatherWidget__Temp3";
	public static final String mAttr_WeatherWidget__Temp4 = "weatherwidgetWeatherWidget__Temp4";
	public static final String mAttr_WeatherWidget__Temp5 = "weatherwidgetWeatherWidget__Temp5";
	/**
	 * SunriseTime and SunsetTime are separate bindings with the usual weather prefix, for example
	 * "weatherwidgetWeatherWidget__SunsetTime".
	 */
	public static final String mAttr_WeatherWidget__SunriseTime = "weatherwidgetWeatherWidget__SunriseTime";
	public static final String mAttr_WeatherWidget__SunsetTime = "weatherwidgetWeatherWidget__SunsetTime";
	public static final String mAttr_WeatherWidget__WindScale2 = "weatherwidgetWeatherWidget__WindScale2";
	public static final String mAttr_WeatherWidget__WindScale3 = "weatherwidgetWeatherWidget__WindScale3";
	public static final String mAttr_WeatherWidget__WindScale4 = "weatherwidgetWeatherWidget__WindScale4";
	public static final String mAttr_WeatherWidget__WindScale5 = "weatherwidgetWeatherWidget__WindScale5";
	public static final String mAttr_WeatherWidget__SendDataToDynamicBackground = "weatherwidgetWeatherWidget__SendDataToDynamicBackground";// 向动态壁纸发送天气更新后数据

	// //////////////////////////////////////////////////////////////////////////
	// 切换主题布局
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 3
	public static final String mAttr_LaunchLianYou__WallPaperThemeShow = "nwdlauncher2LaunchLianYou__WallPaperThemeShow";// 壁纸选择主题显示
	/**
	 * The four theme keys form Show/Exit pairs for WallPaper and ZoomOut. This section has only a
	 * "3" block, and its values start "nwdlauncher2".
	 */
	public static final String mAttr_LaunchLianYou__ZoomOutThemeShow = "nwdlauncher2LaunchLianYou__ZoomOutThemeShow";// 缩小浏览主题显示
	public static final String mAttr_LaunchLianYou__WallPaperThemeExit = "nwdlauncher2LaunchLianYou__WallPaperThemeExit";// 壁纸选择主题退出
	public static final String mAttr_LaunchLianYou__ZoomOutThemeExit = "nwdlauncher2LaunchLianYou__ZoomOutThemeExit";// 缩小浏览主题退出

	// //////////////////////////////////////////////////////////////////////////
	// 车辆
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 2
	public static final String mAction_Car__BtnCarColor = "nwdlauncher2Car__BtnCarColor";// 车辆颜色
	/**
	 * The car action keys share the "nwdlauncher2" prefix with the theme, small-window, launcher,
	 * carousel and rotation sections, six sections in all. They have no binding block.
	 */
	public static final String mAction_Car__BtnCarEnv = "nwdlauncher2Car__BtnCarEnv";// 车辆环境
	public static final String mAction_Car__BtnCarPai = "nwdlauncher2Car__BtnCarPai";// 车牌
	public static final String mAction_Car__BtnCarSpeedUp = "nwdlauncher2Car__BtnCarSpeedUp";// 车辆加速
	public static final String mAction_Car__BtnCarStyle = "nwdlauncher2Car__BtnCarStyle";// 车辆样式

	// //////////////////////////////////////////////////////////////////////////
	// 小窗口
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 2
	public static final String mAction_NwdLauncherSmallWindow__StartSmallWindow = "nwdlauncher2NwdLauncherSmallWindow__StartSmallWindow";
	/**
	 * StartSmallWindow3 is one of three small-window start keys, together with the unnumbered one
	 * above and NwdLauncher__StartSmallWindow below. Their name parts differ, so the three values
	 * never collide.
	 */
	public static final String mAction_NwdLauncherSmallWindow__StartSmallWindow3 = "nwdlauncher2NwdLauncherSmallWindow__StartSmallWindow3";

	// //////////////////////////////////////////////////////////////////////////
	// 屏幕关闭
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 2
	public static final String mAction_NwdLauncher__ScreenOff = "nwdlauncher2NwdLauncher__ScreenOff";
	/**
	 * This block starts with ScreenOff but also holds volume, voice, carousel and launch keys.
	 * Every value begins "nwdlauncher2NwdLauncher__".
	 */
	public static final String mAction_NwdLauncher__VolumeMute = "nwdlauncher2NwdLauncher__VolumeMute";
	public static final String mAction_NwdLauncher__VolumeAdd = "nwdlauncher2NwdLauncher__VolumeAdd";
	public static final String mAction_NwdLauncher__VolumeSub = "nwdlauncher2NwdLauncher__VolumeSub";
	public static final String mAction_NwdLauncher__BtnGoogleVoiceGlobalSearch = "nwdlauncher2NwdLauncher__BtnGoogleVoiceGlobalSearch";
	public static final String mAction_NwdLauncher__BtnGoogleVoiceGsaVoiceSearch = "nwdlauncher2NwdLauncher__BtnGoogleVoiceGsaVoiceSearch";
	public static final String mAction_NwdLauncher__BtnGoogleVoiceAssist = "nwdlauncher2NwdLauncher__BtnGoogleVoiceAssist";
	/**
	 * Start360FullScope starts its name part with a digit, giving
	 * "nwdlauncher2NwdLauncher__Start360FullScope".
	 */
	public static final String mAction_NwdLauncher__Start360FullScope = "nwdlauncher2NwdLauncher__Start360FullScope";// 360度全景
	/**
	 * The three carousel actions (open, switch, close) are separate keys. The carousel bindings
	 * live in the LaunchCommon block under a different inner name.
	 */
	public static final String mAction_NwdLauncher__AppleListClick = "nwdlauncher2NwdLauncher__AppleListClick";// 打开苹果风格轮播单击
	public static final String mAction_NwdLauncher__AppleSwitchApple = "nwdlauncher2NwdLauncher__AppleSwitchApple";// 轮播切换
	public static final String mAction_NwdLauncher__AppleCloseApple = "nwdlauncher2NwdLauncher__AppleCloseApple";// 关闭苹果风格轮播
	public static final String mAction_NwdLauncher__StartShadow = "nwdlauncher2NwdLauncher__StartShadow";// 阴影
	public static final String mAction_NwdLauncher__StartPhoneLink = "nwdlauncher2NwdLauncher__StartPhoneLink";// 互联
	/**
	 * StartTimeDelayAPP keeps "APP" in capitals in its value.
	 */
	public static final String mAction_NwdLauncher__StartTimeDelayAPP = "nwdlauncher2NwdLauncher__StartTimeDelayAPP";// 延时启动APP
	public static final String mAction_NwdLauncher__StartSmallWindow = "nwdlauncher2NwdLauncher__StartSmallWindow";// 小窗口
	public static final String mAction_NwdLauncher__ClickWorkspaceList = "nwdlauncher2NwdLauncher__ClickWorkspaceList";// 工作区列表单击

	// //////////////////////////////////////////////////////////////////////////
	// 颜色改变widget
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 2
	public static final String mAction_ColorChange__ColorRed = "colorchangewidgetColorChange__ColorRed";
	/**
	 * ColorRed and SetColorRed are two different keys: "colorchangewidgetColorChange__ColorRed" is
	 * not the same string as "colorchangewidgetColorChange__SetColorRed".
	 */
	public static final String mAction_ColorChange__SetColorRed = "colorchangewidgetColorChange__SetColorRed";
	public static final String mAction_ColorChange__SetColorBlueLow = "colorchangewidgetColorChange__SetColorBlueLow";
	public static final String mAction_ColorChange__SetColorBlueDark = "colorchangewidgetColorChange__SetColorBlueDark";
	public static final String mAction_ColorChange__SetColorPurple = "colorchangewidgetColorChange__SetColorPurple";
	public static final String mAction_ColorChange__SetColorGreenLow = "colorchangewidgetColorChange__SetColorGreenLow";
	public static final String mAction_ColorChange__SetColorGreenDark = "colorchangewidgetColorChange__SetColorGreenDark";
	public static final String mAction_ColorChange__SetColorOrange = "colorchangewidgetColorChange__SetColorOrange";
	public static final String mAction_ColorChange__SetColorDefault = "colorchangewidgetColorChange__SetColorDefault";
	/**
	 * SetColorOK, SetColorAutoOK and SetColorCancel sit among the colour setters but are separate
	 * keys.
	 */
	public static final String mAction_ColorChange__SetColorOK = "colorchangewidgetColorChange__SetColorOK";
	public static final String mAction_ColorChange__SetColorDark = "colorchangewidgetColorChange__SetColorDark";
	public static final String mAction_ColorChange__SetColorAutoOK = "colorchangewidgetColorChange__SetColorAutoOK";
	public static final String mAction_ColorChange__SetColorWrite = "colorchangewidgetColorChange__SetColorWrite";
	public static final String mAction_ColorChange__SetColorCancel = "colorchangewidgetColorChange__SetColorCancel";
	/**
	 * DayNightSwitch and SetColorByPanel are the only two colour actions with comments. Both use
	 * the same "colorchangewidgetColorChange__" prefix as the setters.
	 */
	public static final String mAction_ColorChange__DayNightSwitch = "colorchangewidgetColorChange__DayNightSwitch";// 昼夜模式转换
	public static final String mAction_ColorChange__SetColorByPanel = "colorchangewidgetColorChange__SetColorByPanel";// 通过控制面板设置颜色

	// 3
	public static final String mAttr_ColorChange__ColorDemo = "colorchangewidgetColorChange__ColorDemo";
	/**
	 * ColorDemo and ColorDemo2, and ColorCtrls and ColorCtrls2, are numbered pairs. In each pair
	 * the plain key is the first member, and "…ColorDemo" is a leading part of "…ColorDemo2", so
	 * these need exact matching.
	 */
	public static final String mAttr_ColorChange__ColorChangeGroup = "colorchangewidgetColorChange__ColorChangeGroup";
	public static final String mAttr_ColorChange__ColorCtrls = "colorchangewidgetColorChange__ColorCtrls";
	public static final String mAttr_ColorChange__ColorCtrls2 = "colorchangewidgetColorChange__ColorCtrls2";
	public static final String mAttr_ColorChange__ColorDemo2 = "colorchangewidgetColorChange__ColorDemo2";
	/**
	 * ColorSeletor is spelled this way in the value as well, and the key only matches when written
	 * identically.
	 */
	public static final String mAttr_ColorChange__ColorSeletor = "colorchangewidgetColorChange__ColorSeletor";

	// //////////////////////////////////////////////////////////////////////////
	// 界面轮播
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 3
	public static final String mAttr_LaunchCommon__HicarExistShow = "nwdlauncher2LaunchCommon__HicarExistShow";
	/**
	 * Three Show/Hide pairs start here, but they are not built alike. The middle pair is
	 * CarkitDegreescameraShow and CarkitDegreescameraExistHide, so swapping "Hide" for "Show" in
	 * the hide key gives "…CarkitDegreescameraExistShow", which is not defined. The other two
	 * pairs both keep "Exist".
	 */
	public static final String mAttr_LaunchCommon__HicarExistHide = "nwdlauncher2LaunchCommon__HicarExistHide";
	public static final String mAttr_LaunchCommon__CarkitDegreescameraShow = "nwdlauncher2LaunchCommon__CarkitDegreescameraShow";
	public static final String mAttr_LaunchCommon__CarkitDegreescameraExistHide = "nwdlauncher2LaunchCommon__CarkitDegreescameraExistHide";
	public static final String mAttr_LaunchCommon__DoubleRecordExistHide = "nwdlauncher2LaunchCommon__DoubleRecordExistHide";
	public static final String mAttr_LaunchCommon__DoubleRecordExistShow = "nwdlauncher2LaunchCommon__DoubleRecordExistShow";
	/**
	 * IndexdotnGroup, AllAppIndexdotnGroup and AppleIndexdotnGroup are three separate dot-group
	 * keys. Each adds its own word before the shared "IndexdotnGroup".
	 */
	public static final String mAttr_LaunchCommon__IndexdotnGroup = "nwdlauncher2LaunchCommon__IndexdotnGroup";
	/**
	 * MuteOff and MuteOn are an icon pair that differ only in their last word.
	 */
	public static final String mAttr_LaunchCommon__MuteOff = "nwdlauncher2LaunchCommon__MuteOff";// 关闭系统静音（图标）
	public static final String mAttr_LaunchCommon__MuteOn = "nwdlauncher2LaunchCommon__MuteOn";// 开启系统静音（图标）
	/**
	 * 3DCarView is the only LaunchCommon name that starts with a digit.
	 */
	public static final String mAttr_LaunchCommon__3DCarView = "nwdlauncher2LaunchCommon__3DCarView";// 仪表盘-视图-3D车图像
	public static final String mAttr_LaunchCommon__BKInAllApp = "nwdlauncher2LaunchCommon__BKInAllApp";// 所有app-界面-背景
	public static final String mAttr_LaunchCommon__ShowInAllApp = "nwdlauncher2LaunchCommon__ShowInAllApp";// 所有app-图标-可见控制："非"属性行为用的控件显示
	public static final String mAttr_LaunchCommon__AllAppIndexdotnGroup = "nwdlauncher2LaunchCommon__AllAppIndexdotnGroup";// 所有app-图标-可见控制："点"显示组
	/**
	 * The four SmallWindow keys are separate bindings. SmallWindowGroup is a leading part of both
	 * SmallWindowGroupHide and SmallWindowGroupList, so matching has to be exact.
	 */
	public static final String mAttr_LaunchCommon__SmallWindowGroup = "nwdlauncher2LaunchCommon__SmallWindowGroup";// 所有app-图标-小窗口按钮
	public static final String mAttr_LaunchCommon__SmallWindowApp = "nwdlauncher2LaunchCommon__SmallWindowApp";// 所有app-图标-小窗口的图标
	public static final String mAttr_LaunchCommon__SmallWindowGroupHide = "nwdlauncher2LaunchCommon__SmallWindowGroupHide";// 所有app-图标-默认隐藏小窗口
	public static final String mAttr_LaunchCommon__SmallWindowGroupList = "nwdlauncher2LaunchCommon__SmallWindowGroupList";// 所有app-图标-显示小窗口名单的区域

	/**
	 * The nine carousel bindings all start "nwdlauncher2LaunchCommon__". Most of them go on with
	 * "Apple"; ThemeGroup does not.
	 */
	public static final String mAttr_LaunchCommon__AppleList = "nwdlauncher2LaunchCommon__AppleList";// 苹果风格轮播|列表
	public static final String mAttr_LaunchCommon__AppleWallPaper = "nwdlauncher2LaunchCommon__AppleWallPaper";// 苹果风格轮播|壁纸
	public static final String mAttr_LaunchCommon__AppleApp = "nwdlauncher2LaunchCommon__AppleApp";// 苹果风格轮播|APP
	public static final String mAttr_LaunchCommon__AppleWallPaperGroup = "nwdlauncher2LaunchCommon__AppleWallPaperGroup";// 苹果风格轮播|壁纸缩小组
	public static final String mAttr_LaunchCommon__AppleIndexdotnGroup = "nwdlauncher2LaunchCommon__AppleIndexdotnGroup";// 苹果风格轮播|点组
	public static final String mAttr_LaunchCommon__AppleListIcon = "nwdlauncher2LaunchCommon__AppleListIcon";// 苹果风格轮播|列表图标
	public static final String mAttr_LaunchCommon__AppleListText = "nwdlauncher2LaunchCommon__AppleListText";// 苹果风格轮播|列表文本
	public static final String mAttr_LaunchCommon__ThemeGroup = "nwdlauncher2LaunchCommon__ThemeGroup";// 苹果风格轮播|主题
	public static final String mAttr_LaunchCommon__AppleStyleHidden = "nwdlauncher2LaunchCommon__AppleStyleHidden";// 苹果风格轮播|风格隐藏组（显示例外）
	/**
	 * The two animation keys here start with a lower-case "animation". This is the only
	 * LaunchCommon name starting in lower case, and the value keeps it.
	 */
	public static final String mAttr_LaunchCommon__animationViewsOnResumeShowed = "nwdlauncher2LaunchCommon__animationViewsOnResumeShowed";// 分离动画控件帧模型，在当前Activity控件可见时可见
	public static final String mAttr_LaunchCommon__animationViewsOnStopHidden = "nwdlauncher2LaunchCommon__animationViewsOnStopHidden";// 分离动画控件帧模型，在当前Activity控件处于"不活动"的状态时隐藏
	/**
	 * ApplicationDisplayHomepageHide and HomeHideCtrls are separate keys, though both concern
	 * hiding the home page.
	 */
	public static final String mAttr_LaunchCommon__ApplicationDisplayHomepageHide = "nwdlauncher2LaunchCommon__ApplicationDisplayHomepageHide";// 应用显示时隐藏主页面
	public static final String mAttr_LaunchCommon__HomeHideCtrls = "nwdlauncher2LaunchCommon__HomeHideCtrls";// 主页需要隐藏的控件
	/**
	 * ShadowReturnToMainScreenAutomatically is one key for both returning and cancelling the
	 * return.
	 */
	public static final String mAttr_LaunchCommon__ShadowReturnToMainScreenAutomatically = "nwdlauncher2LaunchCommon__ShadowReturnToMainScreenAutomatically";// 阴影自动返回主屏/取消自动返回

	// //////////////////////////////////////////////////////////////////////////
	// 旋转屏幕设备
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 3
	public static final String mAttr_RotatableScreen__GroupFull = "nwdlauncher2RotatableScreen__GroupFull";
	/**
	 * The three rotation groups, Full, Vertical and Horizontal, are bindings only. The section has
	 * no action keys.
	 */
	public static final String mAttr_RotatableScreen__GroupVertical = "nwdlauncher2RotatableScreen__GroupVertical";
	public static final String mAttr_RotatableScreen__GroupHorizontal = "nwdlauncher2RotatableScreen__GroupHorizontal";

	// //////////////////////////////////////////////////////////////////////////
	// 媒体图像选择控件
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 2
	public static final String mAction_ImagePickerView__Selete = "imagepickerwidgetImagePickerView__Selete";// 添加图标
	/**
	 * Selete/Delete and Selete2/Delete2 form two numbered pairs, matching
	 * ImageView/ImageViewNOImage and ImageView2/ImageViewNOImage2 in the binding block. "Selete"
	 * is spelled this way in the value.
	 */
	public static final String mAction_ImagePickerView__Delete = "imagepickerwidgetImagePickerView__Delete";// 删除图标
	public static final String mAction_ImagePickerView__Selete2 = "imagepickerwidgetImagePickerView__Selete2";// 添加图标
	public static final String mAction_ImagePickerView__Delete2 = "imagepickerwidgetImagePickerView__Delete2";// 删除图标
	/**
	 * ProportionSwitching is the only image-picker action without a binding counterpart of the
	 * same name.
	 */
	public static final String mAction_ImagePickerView__ProportionSwitching = "imagepickerwidgetImagePickerView__ProportionSwitching";// 头像比例切换
	/**
	 * The value of this action equals the value of mAttr_ImagePickerView__PictureWheelCaster.
	 * Identical string literals are the same interned object, so even == finds them equal, and a
	 * map keyed by the string holds one entry for both.
	 */
	public static final String mAction_ImagePickerView__PictureWheelCaster = "imagepickerwidgetImagePickerView__PictureWheelCaster";// 图片轮播转发

	// 3
	public static final String mAttr_ImagePickerView__ImageView = "imagepickerwidgetImagePickerView__ImageView";// 图片
	public static final String mAttr_ImagePickerView__ImageViewNOImage = "imagepickerwidgetImagePickerView__ImageViewNOImage";// 添加图标
	public static final String mAttr_ImagePickerView__ImageView2 = "imagepickerwidgetImagePickerView__ImageView2";// 图片2：头像图片
	public static final String mAttr_ImagePickerView__ImageViewNOImage2 = "imagepickerwidgetImagePickerView__ImageViewNOImage2";// 添加图标2：头像图片
	/**
	 * AutomaticHidden is a binding with no matching action.
	 */
	public static final String mAttr_ImagePickerView__AutomaticHidden = "imagepickerwidgetImagePickerView__AutomaticHidden";// 自动封底隐藏
	public static final String mAttr_ImagePickerView__PictureWheelCaster = "imagepickerwidgetImagePickerView__PictureWheelCaster";// 图片轮播显示容器

	// //////////////////////////////////////////////////////////////////////////
	// Fast App
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 2
	public static final String mAction_FastApp__BtnAddApp1 = "fastappwidgetFastApp__BtnAddApp1";// 增加快捷APP按钮
	/**
	 * Each of the ten fast-app slots has six keys: BtnAddApp, BtnApp and BtnLongPressApp as
	 * actions, and BtnAddApp, LbNameApp and IconApp as bindings. That makes 6 × 10 = 60 constants
	 * here.
	 */
	public static final String mAction_FastApp__BtnAddApp2 = "fastappwidgetFastApp__BtnAddApp2";// 增加快捷APP按钮
	public static final String mAction_FastApp__BtnAddApp3 = "fastappwidgetFastApp__BtnAddApp3";// 增加快捷APP按钮
	public static final String mAction_FastApp__BtnAddApp4 = "fastappwidgetFastApp__BtnAddApp4";// 增加快捷APP按钮
	public static final String mAction_FastApp__BtnAddApp5 = "fastappwidgetFastApp__BtnAddApp5";// 增加快捷APP按钮
	public static final String mAction_FastApp__BtnAddApp6 = "fastappwidgetFastApp__BtnAddApp6";// 增加快捷APP按钮
	public static final String mAction_FastApp__BtnAddApp7 = "fastappwidgetFastApp__BtnAddApp7";// 增加快捷APP按钮
	public static final String mAction_FastApp__BtnAddApp8 = "fastappwidgetFastApp__BtnAddApp8";// 增加快捷APP按钮
	public static final String mAction_FastApp__BtnAddApp9 = "fastappwidgetFastApp__BtnAddApp9";// 增加快捷APP按钮
	public static final String mAction_FastApp__BtnAddApp10 = "fastappwidgetFastApp__BtnAddApp10";// 增加快捷APP按钮

	/**
	 * The numbers run from 1 to 10, so "fastappwidgetFastApp__BtnApp1" is a leading part of
	 * "…BtnApp10". Only exact comparison keeps slot 1 and slot 10 apart.
	 */
	public static final String mAction_FastApp__BtnApp1 = "fastappwidgetFastApp__BtnApp1";// 快捷APP按钮
	public static final String mAction_FastApp__BtnApp2 = "fastappwidgetFastApp__BtnApp2";// 快捷APP按钮
	public static final String mAction_FastApp__BtnApp3 = "fastappwidgetFastApp__BtnApp3";// 快捷APP按钮
	public static final String mAction_FastApp__BtnApp4 = "fastappwidgetFastApp__BtnApp4";// 快捷APP按钮
	public static final String mAction_FastApp__BtnApp5 = "fastappwidgetFastApp__BtnApp5";// 快捷APP按钮
	public static final String mAction_FastApp__BtnApp6 = "fastappwidgetFastApp__BtnApp6";// 快捷APP按钮
	public static final String mAction_FastApp__BtnApp7 = "fastappwidgetFastApp__BtnApp7";// 快捷APP按钮
	public static final String mAction_FastApp__BtnApp8 = "fastappwidgetFastApp__BtnApp8";// 快捷APP按钮
	public static final String mAction_FastApp__BtnApp9 = "fastappwidgetFastApp__BtnApp9";// 快捷APP按钮
	public static final String mAction_FastApp__BtnApp10 = "fastappwidgetFastApp__BtnApp10";// 快捷APP按钮

	/**
	 * The long-press keys use the same 1 to 10 numbering as the tap keys, so slot N's tap and long
	 * press differ only by "LongPress".
	 */
	public static final String mAction_FastApp__BtnLongPressApp1 = "fastappwidgetFastApp__BtnLongPressApp1";// 快捷APP按钮长按
	public static final String mAction_FastApp__BtnLongPressApp2 = "fastappwidgetFastApp__BtnLongPressApp2";// 快捷APP按钮长按
	public static final String mAction_FastApp__BtnLongPressApp3 = "fastappwidgetFastApp__BtnLongPressApp3";// 快捷APP按钮长按
	public static final String mAction_FastApp__BtnLongPressApp4 = "fastappwidgetFastApp__BtnLongPressApp4";// 快捷APP按钮长按
	public static final String mAction_FastApp__BtnLongPressApp5 = "fastappwidgetFastApp__BtnLongPressApp5";// 快捷APP按钮长按
	public static final String mAction_FastApp__BtnLongPressApp6 = "fastappwidgetFastApp__BtnLongPressApp6";// 快捷APP按钮长按
	public static final String mAction_FastApp__BtnLongPressApp7 = "fastappwidgetFastApp__BtnLongPressApp7";// 快捷APP按钮长按
	public static final String mAction_FastApp__BtnLongPressApp8 = "fastappwidgetFastApp__BtnLongPressApp8";// 快捷APP按钮长按
	public static final String mAction_FastApp__BtnLongPressApp9 = "fastappwidgetFastApp__BtnLongPressApp9";// 快捷APP按钮长按
	public static final String mAction_FastApp__BtnLongPressApp10 = "fastappwidgetFastApp__BtnLongPressApp10";// 快捷APP按钮长按

	// 3
	public static final String mAttr_FastApp__BtnAddApp1 = "fastappwidgetFastApp__BtnAddApp1";// 增加快捷APP按钮
	/**
	 * Each mAttr_FastApp__BtnAddAppN has the same value as mAction_FastApp__BtnAddAppN. Because
	 * the literals are interned, the two names are interchangeable wherever the string is used,
	 * and the value alone cannot say which constant was meant.
	 */
	public static final String mAttr_FastApp__BtnAddApp2 = "fastappwidgetFastApp__BtnAddApp2";// 增加快捷APP按钮
	public static final String mAttr_FastApp__BtnAddApp3 = "fastappwidgetFastApp__BtnAddApp3";// 增加快捷APP按钮
	public static final String mAttr_FastApp__BtnAddApp4 = "fastappwidgetFastApp__BtnAddApp4";// 增加快捷APP按钮
	public static final String mAttr_FastApp__BtnAddApp5 = "fastappwidgetFastApp__BtnAddApp5";// 增加快捷APP按钮
	public static final String mAttr_FastApp__BtnAddApp6 = "fastappwidgetFastApp__BtnAddApp6";// 增加快捷APP按钮
	public static final String mAttr_FastApp__BtnAddApp7 = "fastappwidgetFastApp__BtnAddApp7";// 增加快捷APP按钮
	public static final String mAttr_FastApp__BtnAddApp8 = "fastappwidgetFastApp__BtnAddApp8";// 增加快捷APP按钮
	public static final String mAttr_FastApp__BtnAddApp9 = "fastappwidgetFastApp__BtnAddApp9";// 增加快捷APP按钮
	public static final String mAttr_FastApp__BtnAddApp10 = "fastappwidgetFastApp__BtnAddApp10";// 增加快捷APP按钮

	/**
	 * LbNameApp1 to 10 are the per-slot name bindings, one for each slot number.
	 */
	public static final String mAttr_FastApp__LbNameApp1 = "fastappwidgetFastApp__LbNameApp1";// 快捷APP名称
	public static final String mAttr_FastApp__LbNameApp2 = "fastappwidgetFastApp__LbNameApp2";// 快捷APP名称
	public static final String mAttr_FastApp__LbNameApp3 = "fastappwidgetFastApp__LbNameApp3";// 快捷APP名称
	public static final String mAttr_FastApp__LbNameApp4 = "fastappwidgetFastApp__LbNameApp4";// 快捷APP名称
	public static final String mAttr_FastApp__LbNameApp5 = "fastappwidgetFastApp__LbNameApp5";// 快捷APP名称
	public static final String mAttr_FastApp__LbNameApp6 = "fastappwidgetFastApp__LbNameApp6";// 快捷APP名称
	public static final String mAttr_FastApp__LbNameApp7 = "fastappwidgetFastApp__LbNameApp7";// 快捷APP名称
	public static final String mAttr_FastApp__LbNameApp8 = "fastappwidgetFastApp__LbNameApp8";// 快捷APP名称
	public static final String mAttr_FastApp__LbNameApp9 = "fastappwidgetFastApp__LbNameApp9";// 快捷APP名称
	public static final String mAttr_FastApp__LbNameApp10 = "fastappwidgetFastApp__LbNameApp10";// 快捷APP名称

	/**
	 * IconApp1 to 10 close the fast-app set. With the names and add keys above, each slot has
	 * three binding keys.
	 */
	public static final String mAttr_FastApp__IconApp1 = "fastappwidgetFastApp__IconApp1";// 快捷APP图标
	public static final String mAttr_FastApp__IconApp2 = "fastappwidgetFastApp__IconApp2";// 快捷APP图标
	public static final String mAttr_FastApp__IconApp3 = "fastappwidgetFastApp__IconApp3";// 快捷APP图标
	public static final String mAttr_FastApp__IconApp4 = "fastappwidgetFastApp__IconApp4";// 快捷APP图标
	public static final String mAttr_FastApp__IconApp5 = "fastappwidgetFastApp__IconApp5";// 快捷APP图标
	public static final String mAttr_FastApp__IconApp6 = "fastappwidgetFastApp__IconApp6";// 快捷APP图标
	public static final String mAttr_FastApp__IconApp7 = "fastappwidgetFastApp__IconApp7";// 快捷APP图标
	public static final String mAttr_FastApp__IconApp8 = "fastappwidgetFastApp__IconApp8";// 快捷APP图标
	public static final String mAttr_FastApp__IconApp9 = "fastappwidgetFastApp__IconApp9";// 快捷APP图标
	public static final String mAttr_FastApp__IconApp10 = "fastappwidgetFastApp__IconApp10";// 快捷APP图标

	// //////////////////////////////////////////////////////////////////////////
	// 选择应用列表
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 2
	public static final String mAction_SmallWindowsWidget_BtnSelect__Application = "smallwindowswidgetSmallWindowsWidget_BtnSelect__Application";// 点击，选择应用
	/**
	 * The selection actions put "BtnSelect" between the widget name and the double underscore, for
	 * example "smallwindowswidget" + "SmallWindowsWidget_BtnSelect__Application".
	 */
	public static final String mAction_SmallWindowsWidget_BtnSelect__ShowHideApplicationListWindow = "smallwindowswidgetSmallWindowsWidget_BtnSelect__ShowHideApplicationListWindow";// 点击，显示/隐藏（选择应用）列表窗口

	// 3
	public static final String mAttr_SmallWindowsWidget_Common__LoadPage = "smallwindowswidgetSmallWindowsWidget_Common__LoadPage";// 加载页面

	/**
	 * The list and its per-app fields all use "SmallWindowsWidget_SmallWindow__". LoadPage above
	 * uses "_Common__" instead, so the binding block has two inner prefixes.
	 */
	public static final String mAttr_SmallWindowsWidget_SmallWindow__List = "smallwindowswidgetSmallWindowsWidget_SmallWindow__List";// 列表：自定义控件
	public static final String mAttr_SmallWindowsWidget_SmallWindow__ApplicationIcon = "smallwindowswidgetSmallWindowsWidget_SmallWindow__ApplicationIcon";// 应用：图标
	public static final String mAttr_SmallWindowsWidget_SmallWindow__ApplicationNeme = "smallwindowswidgetSmallWindowsWidget_SmallWindow__ApplicationNeme";// 应用：名称文本
	/**
	 * ApplicationNeme and SelectIidentifier must be matched with exactly these spellings.
	 */
	public static final String mAttr_SmallWindowsWidget_SmallWindow__ApplicationVersion = "smallwindowswidgetSmallWindowsWidget_SmallWindow__ApplicationVersion";// 应用：版本文本
	public static final String mAttr_SmallWindowsWidget_SmallWindow__SelectIidentifier = "smallwindowswidgetSmallWindowsWidget_SmallWindow__SelectIidentifier";// 应用：选中标识
	public static final String mAttr_SmallWindowsWidget_SmallWindow__Switching = "smallwindowswidgetSmallWindowsWidget_SmallWindow__Switching";// 应用：切换

	// //////////////////////////////////////////////////////////////////////////
	// 状态栏
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 2
	public static final String mAction_StatusbarWidget_ComonKey__ScreenShutKey = "statusbarwidgetStatusbarWidget_ComonKey__ScreenShutKey";// 关闭屏幕
	/**
	 * The actions use "ComonKey" while the Wifi bindings use "CommKey". The two spellings are part
	 * of their strings, so one inner name cannot match both.
	 */
	public static final String mAction_StatusbarWidget_ComonKey__MuteKey = "statusbarwidgetStatusbarWidget_ComonKey__MuteKey";// 声音开关
	public static final String mAction_StatusbarWidget_ComonKey__VolAddKey = "statusbarwidgetStatusbarWidget_ComonKey__VolAddKey";// 音量增加
	public static final String mAction_StatusbarWidget_ComonKey__VolSubKey = "statusbarwidgetStatusbarWidget_ComonKey__VolSubKey";// 音量减小
	public static final String mAction_StatusbarWidget_ComonKey__HomeKey = "statusbarwidgetStatusbarWidget_ComonKey__HomeKey";// HOME功能
	public static final String mAction_StatusbarWidget_ComonKey__BackKey = "statusbarwidgetStatusbarWidget_ComonKey__BackKey";// Back功能

	/**
	 * There are eight TriColorLamp setters: Multi, Light, Red, Green, Blue, Yellow, Purple and
	 * White. Each has one …Show binding with the same colour word, eight keys for eight.
	 */
	public static final String mAction_StatusbarWidget_TriColorLamp__SetMulti = "statusbarwidgetStatusbarWidget_TriColorLamp__SetMulti";// 设置灯光色彩：多彩
	public static final String mAction_StatusbarWidget_TriColorLamp__SetLight = "statusbarwidgetStatusbarWidget_TriColorLamp__SetLight";// 设置灯光色彩：照明
	public static final String mAction_StatusbarWidget_TriColorLamp__SetRed = "statusbarwidgetStatusbarWidget_TriColorLamp__SetRed";// 设置灯光色彩：红
	public static final String mAction_StatusbarWidget_TriColorLamp__SetGreen = "statusbarwidgetStatusbarWidget_TriColorLamp__SetGreen";// 设置灯光色彩：绿
	public static final String mAction_StatusbarWidget_TriColorLamp__SetBlue = "statusbarwidgetStatusbarWidget_TriColorLamp__SetBlue";// 设置灯光色彩：蓝
	public static final String mAction_StatusbarWidget_TriColorLamp__SetYellow = "statusbarwidgetStatusbarWidget_TriColorLamp__SetYellow";// 设置灯光色彩：黄
	public static final String mAction_StatusbarWidget_TriColorLamp__SetPurple = "statusbarwidgetStatusbarWidget_TriColorLamp__SetPurple";// 设置灯光色彩：紫
	public static final String mAction_StatusbarWidget_TriColorLamp__SetWhite = "statusbarwidgetStatusbarWidget_TriColorLamp__SetWhite";// 设置灯光色彩：白

	// 3
	public static final String mAttr_StatusbarWidget_CommKey__WifiSignal = "statusbarwidgetStatusbarWidget_CommKey__WifiSignal";// Wifi信号
	/**
	 * WifiWlanName and DefWifiWlanName differ only in the leading "Def".
	 */
	public static final String mAttr_StatusbarWidget_CommKey__WifiWlanName = "statusbarwidgetStatusbarWidget_CommKey__WifiWlanName";// Wifi热点名称
	public static final String mAttr_StatusbarWidget_CommKey__DefWifiWlanName = "statusbarwidgetStatusbarWidget_CommKey__DefWifiWlanName";// 默认Wifi热点名称

	/**
	 * The eight …Show keys come in a different order from the setters. Pairing goes by colour
	 * word, never by position in the file.
	 */
	public static final String mAttr_StatusbarWidget_TriColorLamp__LightShow = "statusbarwidgetStatusbarWidget_TriColorLamp__LightShow";// 三色灯：照明：可见控制
	public static final String mAttr_StatusbarWidget_TriColorLamp__MultiShow = "statusbarwidgetStatusbarWidget_TriColorLamp__MultiShow";// 三色灯：多彩：可见控制
	public static final String mAttr_StatusbarWidget_TriColorLamp__BlueShow = "statusbarwidgetStatusbarWidget_TriColorLamp__BlueShow";// 三色灯：蓝：可见控制
	public static final String mAttr_StatusbarWidget_TriColorLamp__RedShow = "statusbarwidgetStatusbarWidget_TriColorLamp__RedShow";// 三色灯：红：可见控制
	public static final String mAttr_StatusbarWidget_TriColorLamp__PurpleShow = "statusbarwidgetStatusbarWidget_TriColorLamp__PurpleShow";// 三色灯：紫：可见控制
	public static final String mAttr_StatusbarWidget_TriColorLamp__YellowShow = "statusbarwidgetStatusbarWidget_TriColorLamp__YellowShow";// 三色灯：黄：可见控制
	public static final String mAttr_StatusbarWidget_TriColorLamp__GreenShow = "statusbarwidgetStatusbarWidget_TriColorLamp__GreenShow";// 三色灯：绿：可见控制
	public static final String mAttr_StatusbarWidget_TriColorLamp__WhiteShow = "statusbarwidgetStatusbarWidget_TriColorLamp__WhiteShow";// 三色灯：白：可见控制

	// //////////////////////////////////////////////////////////////////////////
	// 昼夜壁纸WIDGET
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////

	// 2
	public static final String mAction_DayNightWidget__WallpaperSelection = "daynightwidgetDayNightWidget__WallpaperSelection";// 壁纸选择
	/**
	 * WallpaperSelection and ShowWallpaperGroup are the two day/night actions. Both begin
	 * "daynightwidgetDayNightWidget__".
	 */
	public static final String mAction_DayNightWidget__ShowWallpaperGroup = "daynightwidgetDayNightWidget__ShowWallpaperGroup";// 显示壁纸组

	// 3
	public static final String mAttr_DayNightWidget__Background = "daynightwidgetDayNightWidget__Background";
	/**
	 * Background, DayBackground and NightBackground are three separate bindings. The plain
	 * Background key is not a leading part of the other two.
	 */
	public static final String mAttr_DayNightWidget__DayBackground = "daynightwidgetDayNightWidget__DayBackground";
	public static final String mAttr_DayNightWidget__NightBackground = "daynightwidgetDayNightWidget__NightBackground";
	/**
	 * ThumbnailGroup and PicBig add "Wallpaper" straight after "DayNightWidget" with no
	 * underscore, giving "daynightwidgetDayNightWidgetWallpaper__PicBig".
	 */
	public static final String mAttr_DayNightWidgetWallpaper__ThumbnailGroup = "daynightwidgetDayNightWidgetWallpaper__ThumbnailGroup";
	public static final String mAttr_DayNightWidgetWallpaper__PicBig = "daynightwidgetDayNightWidgetWallpaper__PicBig";// 大图

	// //////////////////////////////////////////////////////////////////////////
	// MusicWidget
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////
	// 2
	public static final String mAction_MusicWidget_Common__PlayNext = "musicwidgetMusicWidget_Common__PlayNext";// 下一首
	/**
	 * PlayNext, PlayPause and PlayPre use "Pre" like the radio keys. The music action block has
	 * eight keys in all.
	 */
	public static final String mAction_MusicWidget_Common__PlayPause = "musicwidgetMusicWidget_Common__PlayPause";// 播放、暂停
	public static final String mAction_MusicWidget_Common__PlayPre = "musicwidgetMusicWidget_Common__PlayPre";// 上一首
	/**
	 * This action has the same value as mAttr_MusicWidget_Common__ChkLoveCurSong. As interned
	 * literals the two are one string, so no lookup by value can tell them apart.
	 */
	public static final String mAction_MusicWidget_Common__ChkLoveCurSong = "musicwidgetMusicWidget_Common__ChkLoveCurSong";// 标记当前音乐（喜爱）
	/**
	 * The one play-mode action cycles through three states. Each state has its own visibility
	 * binding: AllCircle, OneCircle and Random.
	 */
	public static final String mAction_MusicWidget_Common__BtnRandomCircle = "musicwidgetMusicWidget_Common__BtnRandomCircle";// 播放模式按钮：全部循环/随机循环/单曲循环
	public static final String mAction_MusicWidget_Common__BtnShowHidePlayList = "musicwidgetMusicWidget_Common__BtnShowHidePlayList";// 按下：显示/隐藏播放列表
	public static final String mAction_MusicWidget_Common__ListCoverflow = "musicwidgetMusicWidget_Common__ListCoverflow";// 列表封面流
	/**
	 * OpenNwdMusic keeps its mixed case in the value,
	 * "musicwidgetMusicWidget_Common__OpenNwdMusic".
	 */
	public static final String mAction_MusicWidget_Common__OpenNwdMusic = "musicwidgetMusicWidget_Common__OpenNwdMusic";// 打开自定义音乐

	// 3
	public static final String mAttr_MusicWidget_Common__CurTime = "musicwidgetMusicWidget_Common__CurTime";// 当前歌曲时间
	/**
	 * LyrcView and NoLyrc use the spelling "Lyrc", while OnlineLyricReminder at the end of the
	 * block spells "Lyric". No single substring therefore matches all three.
	 */
	public static final String mAttr_MusicWidget_Common__LyrcView = "musicwidgetMusicWidget_Common__LyrcView";// 歌词视图
	public static final String mAttr_MusicWidget_Common__NoLyrc = "musicwidgetMusicWidget_Common__NoLyrc";// 无歌词显示
	public static final String mAttr_MusicWidget_Common__TotalTime = "musicwidgetMusicWidget_Common__TotalTime";// 总歌曲时间
	public static final String mAttr_MusicWidget_Common__Artist = "musicwidgetMusicWidget_Common__Artist";// 歌手
	public static final String mAttr_MusicWidget_Common__Title = "musicwidgetMusicWidget_Common__Title";// 标题
	public static final String mAttr_MusicWidget_Common__AlbumName = "musicwidgetMusicWidget_Common__AlbumName";// 专辑名称
	public static final String mAttr_MusicWidget_Common__AlbumImage = "musicwidgetMusicWidget_Common__AlbumImage";// 专辑图片
	public static final String mAttr_MusicWidget_Common__ChkLoveCurSong = "musicwidgetMusicWidget_Common__ChkLoveCurSong";// 标记当前音乐（喜爱）：控件|类型ImageButton
	public static final String mAttr_MusicWidget_Common__ProgressBar = "musicwidgetMusicWidget_Common__ProgressBar";// 进度条
	/**
	 * PlayState and PauseState are a visibility pair, as with the Bluetooth music status keys, but
	 * under the musicwidget prefix.
	 */
	public static final String mAttr_MusicWidget_Common__PlayState = "musicwidgetMusicWidget_Common__PlayState";// 外接播放|图标，播放时可见
	public static final String mAttr_MusicWidget_Common__PauseState = "musicwidgetMusicWidget_Common__PauseState";// 外接暂停|图标，停止时可见
	public static final String mAttr_MusicWidget_Common__AllCircle = "musicwidgetMusicWidget_Common__AllCircle";// 全部循环：可见控制
	public static final String mAttr_MusicWidget_Common__OneCircle = "musicwidgetMusicWidget_Common__OneCircle";// 单曲循环：可见控制
	public static final String mAttr_MusicWidget_Common__Random = "musicwidgetMusicWidget_Common__Random";// 随机循环：可见控制
	/**
	 * DefShowCtrls and DefHideCtrls are the show and hide defaults. The radio block has only a
	 * DefShowCtrls key.
	 */
	public static final String mAttr_MusicWidget_Common__DefShowCtrls = "musicwidgetMusicWidget_Common__DefShowCtrls";// 默认：可见控制
	public static final String mAttr_MusicWidget_Common__DefHideCtrls = "musicwidgetMusicWidget_Common__DefHideCtrls";// 默认：枚举隐藏控制
	public static final String mAttr_MusicWidget_Common__OnlineLyricReminder = "musicwidgetMusicWidget_Common__OnlineLyricReminder";// 在线歌词提示

	// //////////////////////////////////////////////////////////////////////////
	// MusicWidget_List
	// 2为定义，
	// 3为绑定
	// //////////////////////////////////////////////////////////////////////////
	// 2
	public static final String mAction_MusicWidget_ListOpt__ListAllTrack = "musicwidgetMusicWidget_ListOpt__ListAllTrack";// 播放所有歌曲

	// 3
	public static final String mAttr_MusicWidget_List__ListAllTrackTitle = "musicwidgetMusicWidget_List__ListAllTrackTitle";// 标题
	/**
	 * The list bindings use "MusicWidget_List__" while the action uses "MusicWidget_ListOpt__". So
	 * "…List__ListAllTrack" and "…ListOpt__ListAllTrack" are different strings, even though their
	 * name endings match.
	 */
	public static final String mAttr_MusicWidget_List__ListAllTrackAlbum = "musicwidgetMusicWidget_List__ListAllTrackAlbum";// 专辑
	public static final String mAttr_MusicWidget_List__ListAllTrackDuration = "musicwidgetMusicWidget_List__ListAllTrackDuration";// 时长
	public static final String mAttr_MusicWidget_List__ListAllTrackPlayIcon = "musicwidgetMusicWidget_List__ListAllTrackPlayIcon";// 播放图标
	public static final String mAttr_MusicWidget_List__ListAllTrack = "musicwidgetMusicWidget_List__ListAllTrack";// 所有列表
	/**
	 * BKListPlay is the last key in the class. Like every list key, it begins
	 * "musicwidgetMusicWidget_List__".
	 */
	public static final String mAttr_MusicWidget_List__BKListPlay = "musicwidgetMusicWidget_List__BKListPlay";// 列表播放中：后台
}
