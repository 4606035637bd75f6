/*
 * Holds one set of screen, camera, radar, volume and vehicle-type settings as public byte fields.
 * Each field pairs by name with a code in the nested SettingType table, and mSettingType holds the
 * parameter type. Nothing here computes or checks a value: writers assign the public fields
 * directly, and readers use either the fields or the matching getm… getter, which returns the same
 * byte. Every field starts at 0 until assigned.
 */
package com.fentavan.can.service.data;

public class CentralState_Original
{
	/**
	 * As interface members these codes are implicitly public static final byte constants, so they
	 * can serve as case labels in a switch on a byte. They cover 0x01 through 0x15 with no gaps or
	 * repeats, and none is 0, so a default mSettingType of 0 matches no code.
	 */
	public interface SettingType {
			byte ScreenSetting				 = 0x01;		 // 屏幕设置（标定、翻转等）
			byte CameraSetting				 = 0x02;		 // 摄像头设置
			byte RadarSwitch				 = 0x03;		 // 雷达开关
			byte TrailSwitch				 = 0x04;		 // 拖车开关
			byte FrontCamera				 = 0x05;		 // 前摄像头位置（展锐给安卓的）
			byte RightCamera				 = 0x06;		 // 右摄像头位置 (同上)
			byte VolumeNavi                  = 0x07;		 // 导航音量
			byte VolumeMusic                 = 0x08;		 // 音乐音量 (级性调节)
			byte VolumeTel                   = 0x09;		 // 蓝牙音量 
			byte VolumeTxz                   = 0x0A;		 // 提示音类音量 (级性调节)
			byte RelaySwitch				 = 0x0B;		 // 继电器开关
			byte Reset                       = 0x0C;		 // 恢复出厂设置
			byte OriginalVehicleVideo		 = 0x0D;		 // 原车视频通路
			byte IDriveType                  = 0x0E;		 // 原车宝马例车型
			byte EVOType                     = 0x0F;		 // 原车宝马例EVO车型
			byte ReverseDelay                = 0x10;		 // 雷达倒车是否开启延时
			byte MAPKey                      = 0x11;		 // 宝马例CIC上的MAP键
			byte ScreenType                  = 0x12;		 // TFT\IPS
			byte AUXActivation               = 0x13;		 // AUX视频通路激活
			/**
			 * CameraType is declared before ScreenSize even though its code is one higher; only
			 * the values matter, and the next unused code is 0x16.
			 */
			byte CameraType                  = 0x15;		 // 0:AHD, 1:CVBS, 2:一键通, 3:MHD
			byte ScreenSize                  = 0x14;		 // 宝马例屏幕尺寸
	}
		/**
		 * Each getter returns its field unchanged; because byte is signed, a raw value above 0x7F
		 * widens to a negative int unless masked with 0xFF.
		 */
		public byte getmSettingType()            {return mSettingType;              	}
		public byte getmScreenSetting()          {return mScreenSetting;         	   	}
		public byte getmCameraSetting()          {return mCameraSetting;         	   	}
		public byte getmRadarSwitch()            {return mRadarSwitch;         	    	}
		public byte getmTrailSwitch()            {return mTrailSwitch;         	    	}
		public byte getmFrontCamera()            {return mFrontCamera;              	}
		public byte getmRightCamera()            {return mRightCamera;         	    	}
		public byte getmVolumeNavi()             {return mVolumeNavi;         	    	}
		public byte getmVolumeMusic()            {return mVolumeMusic;         	    	}
		public byte getmVolumeTel()              {return mVolumeTel;         	    	}
		public byte getmVolumeTxz()              {return mVolumeTxz;         	    	}
		public byte getmReset()                  {return mReset;         			   	}
		public byte getmRelaySwitch()            {return mRelaySwitch;         			}
		public byte getmCameraType()             {return mCameraType;         			}
		public byte getmOriginalVehicleVideo()   {return mOriginalVehicleVideo;         }
		public byte getmIDriveType()             {return mIDriveType;					}
		public byte getmEVOType()				 {return mEVOType;						}
		public byte getmScreenType()			 {return mScreenType;					}
		public byte getmReverseDelay()			 {return mReverseDelay;					}
		public byte getmMAPKey()				 {return mMAPKey;						}
		public byte getmScreenSize()			 {return mScreenSize;					}
		public byte getmAUXActivation()			 {return mAUXActivation;				}

    public byte mSettingType                     ;//参数类型
    /**
     * The uncommented fields below each match the SettingType constant of the same name without
     * the m prefix, and their getter is getm plus that name; declaration order plays no part in
     * the pairing.
     */
    public byte mScreenSetting                   ;
    public byte mCameraSetting                   ;
    public byte mRadarSwitch                     ;
    public byte mTrailSwitch                     ;
    public byte mFrontCamera                     ;
    public byte mRightCamera                     ;
    public byte mVolumeNavi                      ;
    public byte mVolumeMusic                     ;
    public byte mVolumeTel                       ;
    public byte mVolumeTxz                       ;
    public byte mRelaySwitch                     ;
    public byte mReset                           ;
    public byte mOriginalVehicleVideo            ;
    public byte mIDriveType                      ;
    public byte mEVOType                         ;
    public byte mScreenType						;
    public byte mReverseDelay					;
    public byte mMAPKey							;
    public byte mScreenSize						;
    public byte mAUXActivation					;
    public byte mCameraType                      ;
}
