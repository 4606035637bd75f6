/*
 * Wraps the native FM calls with logging and adapts their results for callers. Power, tune, seek,
 * mute, RDS and device open/close pass straight through to SprdFmNative. autoScan reshapes the raw
 * scan array, handing it to SortStationByStrength when more than 18 stations come back, and that
 * method uses ArrarInclude to avoid choosing one station twice. Audio routing goes through the
 * platform AudioSystem instead of native code, and the only state is the static logger.
 */
package com.fentavan.radio.arm.sprd;

import android.media.AudioSystem;

import com.android.utils.log.JLog;

import java.util.Arrays;

/**
 * SPRD FM Radio Java Native action
 */
public class SprdNativeFun {
      private static final JLog LOG = new JLog("SprdNativeFun",true,3);
      public SprdNativeFun() {
      }

      /**
       * Linear search that stops at the first match, with each short widened to int before
       * comparing. An empty array yields false.
       */
      public boolean ArrarInclude(short[] STMO,int value)
      {
        boolean judge = false;
        for(int i=0; i<STMO.length; i++){
            if(value == STMO[i]){
                judge = true;
                break;
            }
        }
        return judge;
      }

      /**
       * Station holds the frequencies in its first half and their RSSI values in the second half;
       * returns 18 frequencies picked by RSSI order, sorted by station index.
       */
      public short[] SortStationByStrength(short[] Station) {
              // Precondition: Station.length/2 must be at least 18, because the selection loop
              // reads RssiTab_copy[0..17]; autoScan only calls this with more than 18 stations.
              // With an odd length, the last element is ignored because the halves are floored.
              LOG.print("SortStationByStrength  Station.length = " + Station.length);
              short[] RetStation = null;
              RetStation = new short[18];

              // For a 40-element input, FreTab gets elements 0..19 and RssiTab gets 20..39, so
              // station i pairs Station[i] with Station[20+i].
              short FreTab[]= new short[Station.length/2];
              short RssiTab[] = new short[Station.length/2];
              for(int i=0;i<Station.length/2;i++) {
                  FreTab[i] = Station[i];
                  RssiTab[i] = Station[Station.length/2+i];
              }
              int FindFMStationCount = FreTab.length;

              LOG.print("SortStationByStrength  FindFMStationCount = " + FindFMStationCount);
              LOG.print("Start Sort !!!");
              short RssiTab_copy[] = null;
              int m = 0;
              for(int n = 0;n<FindFMStationCount;n++)
              {
                 LOG.print("FreTab["+n+"] = " + FreTab[n] + "  RssiTab = " + RssiTab[n]);
              }

              // A copy is sorted so that RssiTab keeps station order for the lookup below.
              // Arrays.sort orders ascending, so the loop walks the 18 smallest values first.
              RssiTab_copy = new short[RssiTab.length];
              for(int i=0; i<RssiTab.length; i++){
                  RssiTab_copy[i] = RssiTab[i];
              }
              Arrays.sort(RssiTab_copy);

              short index[] = new short[18];
              m=0;

              // For each sorted value, this records a station with that value that is not already
              // in index, so two stations with equal RSSI map to different indices; m counts the
              // recorded picks.
              for(int n0 = 0;n0<18;n0++) {
                  for(int n1 = 0;n1<FindFMStationCount;n1++) {
                      if(RssiTab[n1]==RssiTab_copy[n0]) {
                        if(false == ArrarInclude(index,n1)) {
                            index[m] = (short)n1;
                            m++;
                            break;
                        }
                    }
                  }
              }
              for(int n2 = 0;n2<18;n2++)
              {
                  LOG.print("index["+n2+"] = " + index[n2]
                   + "  RssiTab = " + RssiTab[index[n2]]);
              }
              // Sorting the picked indices returns the frequencies in scan order rather than RSSI
              // order. For example, picks {7, 2, 15} become {2, 7, 15}.
              Arrays.sort(index);
              for(int n3 = 0;n3<18;n3++) {
                  RetStation[n3] = FreTab[index[n3]];
              }
              for(int i=0;i<18;i++){
                 LOG.print("resurt["+i+"] = " + RetStation[i]);
              }
          return RetStation;
      }

      /**
       * The native array holds frequencies followed by RSSI values, so length/2 is the station
       * count. With 1 to 18 stations, only the frequencies are kept; with more than 18,
       * SortStationByStrength cuts them to 18; with 0 stations (length 0 or 1), the result is
       * null. A null native result also yields null, so callers must check for it.
       */
      public int[] autoScan(int start_freq) {
          int Station[] =null;
          short Station_short[] =null;
          short Station_found[] = SprdFmNative.autoScan(start_freq);
          if (Station_found != null) {
              LOG.print("autoScan  find station = " + Station_found.length / 2+" start_freq = "+ start_freq);
              if ((Station_found.length / 2) <= 18 && (Station_found.length / 2) > 0) {
                  Station_short = new short[Station_found.length / 2];
                  for (int i = 0; i < Station_short.length; i++) {
                      Station_short[i] = Station_found[i];
                  }
              } else if ((Station_found.length / 2) > 18) {
                  Station_short = SortStationByStrength(Station_found);
              } else {
                  Station_short = null;
              }
          }


          if(Station_short != null) {
              Station = new int[Station_short.length];
              for(int i=0; i<Station_short.length; i++)
              {
                  Station[i] = (int)Station_short[i];
              }
          }

          return Station;
      }

      public boolean closeDev() {
          boolean bRet = false;
          LOG.print("closeDev ");
          bRet = SprdFmNative.closeDev();
          return bRet;
      }

      public int getFreq() {
          LOG.print("getFreq ");
          float freq = -1;
          int iret = -1;
          iret = (int)freq;
          return iret;
      }

      public boolean isFmOn() {
            return true;
      }

       public int isRdsSupported() {
          int support = SprdFmNative.isRdsSupport();
          LOG.print("isRdsSupported="+support);
          return support;
      }

      public boolean openDev() {
          boolean bRet = false;
          LOG.print("openDev ");
          bRet = SprdFmNative.openDev();
          return bRet;
      }

      /**
       * This always passes type 0 to the native powerDown, so no other type can be reached through
       * this wrapper.
       */
      public boolean powerDown() {
          boolean bRet = false;
          LOG.print("powerDown ");
          bRet = SprdFmNative.powerDown(0);
          return bRet;
      }

      public boolean powerUp(float frequency) {
          boolean bRet = false;
          LOG.print("powerUp frequency=" + frequency);
          bRet = SprdFmNative.powerUp(frequency);
          return bRet;
      }

      public float seekStation(float frequency, boolean isUp) {
          LOG.print("seekStation frequency = " +( frequency) + " isUp = " + isUp);
          return SprdFmNative.seek(frequency, isUp);
      }

      /**
       * The FM device's connection state changes only when it differs from the requested one, so
       * repeating a call with the same flag has no further effect. audioPath is ignored, and true
       * is returned whatever the platform calls do.
       */
      public boolean setAudioPathEnable(SprdConstants.AudioPath audioPath, boolean isEnable) {
          int oldState = 0;
          // 16777216: FM output device
          oldState = android.media.AudioSystem.getDeviceConnectionState(16777216, "");
          LOG.print("setAudioPathEnable = " + isEnable + " oldState=" + oldState);
          if (isEnable) {
              if (oldState != android.media.AudioSystem.DEVICE_STATE_AVAILABLE) {
                  android.media.AudioSystem.setDeviceConnectionState(
                          new android.media.AudioDeviceAttributes(16777216, "", ""),
                          android.media.AudioSystem.DEVICE_STATE_AVAILABLE, 0);
              } else {
                  LOG.print("is DEVICE_STATE_AVAILABLE so do nothing");
              }
          } else {
              if (oldState != android.media.AudioSystem.DEVICE_STATE_UNAVAILABLE) {
                  android.media.AudioSystem.setDeviceConnectionState(
                          new android.media.AudioDeviceAttributes(16777216, "", ""),
                          android.media.AudioSystem.DEVICE_STATE_UNAVAILABLE, 0);
              } else {
                  LOG.print("is DEVICE_STATE_UNAVAILABLE so do nothing");
              }
          }
          return true;
      }

      public int setMute(boolean isMute) {
          int bRet = -1;
          LOG.print("setMute isMute = " + isMute);
          bRet = SprdFmNative.setMute(isMute);
          return bRet;
      }

      public int setRdsMode(boolean rdsMode) {
          int bRet = -1;
          LOG.print("setRdsMode  rdsMode =  " + rdsMode);
          bRet = SprdFmNative.setRds(rdsMode);
          return bRet;
      }

      /**
       * Chooses config 1 or 0 for usage 6 based on isSpeaker. audioPath is ignored, and true is
       * returned without checking the outcome.
       */
      public boolean setSpeakerEnable(SprdConstants.AudioPath audioPath, boolean isSpeaker) {
          LOG.print("setSpeakerEnable  isSpeaker =  " + isSpeaker);
          if (isSpeaker) {
              android.media.AudioSystem.setForceUse(6, 1);
          } else {
              android.media.AudioSystem.setForceUse(6, 0);
          }
          return true;
      }

      public boolean setStepType(SprdConstants.StepType stepType) {
          boolean bRet = false;
          return bRet;
      }

      public boolean setVolume(int volume) {
          LOG.print("setVolume volume =" + volume);
          return false;
      }

      public boolean stopScan() {
          boolean bRet = false;
          LOG.print("stopScan ");
          bRet = SprdFmNative.stopScan();
          return bRet;
      }

      /**
       * Unlike seekStation, which returns a float, this reports the native tune result as a
       * success flag, passed back unchanged.
       */
      public boolean tuneRadio(float frequency) {
          boolean bRet = false;
          LOG.print("tuneRadio frequency= " + frequency);
          bRet = SprdFmNative.tune(frequency);
          return bRet;
      }

      public boolean tuneRadioAgain(float frequency) {
          LOG.print("tuneRadioAgain frequency = " + frequency);
          return true;
      }

}
