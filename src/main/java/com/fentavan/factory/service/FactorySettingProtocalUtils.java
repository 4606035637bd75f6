/*
 * Builds the byte frames sent to a microcontroller for factory settings, and decodes the frames it
 * sends back. Each setter asks KernelProtocal for an empty frame with a protocol type and a data
 * type, writes its payload bytes at the data start offset, and has the checksum and end bytes
 * written. It then delivers the frame in one of three ways: IKernelFeature.request, an
 * EMU_SEND_DATA_TO_MCU broadcast, or a UART write. Incoming frames enter through receive, which
 * dispatches on protocol type and then data type to helpers that copy payload bytes into
 * IFactorySettingCallback calls or files on external storage. Table payloads come from files that
 * getFileData reads raw or as hex text via HexToByte. The class keeps no state beyond the static
 * LOG.
 */
package com.fentavan.factory.service;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Hardware;
import android.text.TextUtils;

import com.android.utils.log.JLog;
import com.android.utils.uart.UartCommunication;
import com.android.utils.utils.NwdConfigUtils;
import com.android.utils.utils.PlatformUtils;
import com.android.utils.utils.ReflectUtil;
import com.fentavan.factory.HbsFactorySettingUtil;
import com.fentavan.factory.config.FactoryConfigSetting;
import com.fentavan.kernel.aidl.IKernelFeature;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelConstant;
import com.fentavan.kernel.utils.KernelProtocal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FactorySettingProtocalUtils {
    /**
     * Data type of the two-byte acknowledgement frame built by generateACK. It has the same value
     * as REMOTE_CONTROL_VALUE, but the ACK frame is built under protocol type 0 and remote data
     * under 123, so the protocol type tells them apart in the frames built here.
     */
    private static final byte DATATYPE_PUBLIC_ACK = 0x0F;
    /**
     * Static logger shared by every method of the class, for trace text and frame dumps.
     */
    public static final JLog LOG = new JLog("FactorySettingProtocalUtils", true, 3);

    /**
     * Data types inside protocol type 13 frames. receiveAudio dispatches on them: AUDIO_ALL_GAIN
     * carries one gain per payload byte and AUDIO_FUN_GAIN a mode and gain pair.
     */
    public static final byte AUDIO_ALL_GAIN = 0x02;
    public static final byte AUDIO_FUN_GAIN = 0x03;


    /**
     * The data types from here down to RADIO_ANTENNA_STATE belong to protocol type 123 frames.
     * Each serves as the data type of an outgoing frame, as a case label in responsePublic, or as
     * both, so changing a value can affect sending and receiving together.
     */
    public static final byte TV_MODULE_STYLE = 0x01;

    public static final byte HBS_FACTROY_DATA = 0x00;

    public static final byte REMOTE_CONTROL_VALUE = 0x0F;

    public static final byte PANEL_VALUE = 0x0A;

    public static final byte STEERWHEEL_VALUE = 0x09;

    public static final byte DVR_MODULE_STYLE = 0x04;

    public static final byte DTV_MODULE_STYLE = 0x06;

    public static final byte RADIO_MODULE_STYLE = 0x07;

    public static final byte RADIO_SENSITIVITY_VALUE = 0x08;

    public static final byte RADIO_LIGHTSENSITIVITY_VALUE = 0x0B;

    public static final byte TURBINE_STATE_VALUE = 0x0C;

    public static final byte CARAUDIO_CHANNEL_VALUE = 0x11;

    public static final byte CARAUX_SWITCH_VALUE = 0x12;

    public static final byte SPEAKER_SWITCH_VALUE = 0x13;

    public static final byte MCU_DEFAULT_VALUE = 0x14;

    /**
     * PANEL_STUDY_KEY is only used for sending, by sendPanelStudyKey. PANEL_STUDY_STEP and
     * PANEL_STUDY_ALL_STATE are only matched on receipt, in responsePublic.
     */
    public static final byte PANEL_STUDY_KEY = 0x16;

    public static final byte PANEL_STUDY_STEP = 0x17;

    public static final byte PANEL_STUDY_ALL_STATE = 0x18;

    public static final byte AMP_VALUE = 0x19;

    public static final byte RADIO_ANTENNA_STATE = 0x1A;

    /**
     * Builds an acknowledgement frame of protocol type 0 with two payload bytes: the data type
     * being acknowledged, then the ack code. No checksum is written here, so the frame still needs
     * sendProtocal, as sendAck does, before it is sent.
     */
    public static final byte[] generateACK(byte datatype, byte ack) {//generate null protocal by 2 byte ACK

        // Size 5 leaves room for two payload bytes. Throughout this class the size argument is
        // three more than the number of payload bytes the caller writes.
        byte[] protocal = KernelProtocal.generateNullProtocal(5, (byte) 0, DATATYPE_PUBLIC_ACK);

        int offset = KernelProtocal.getProtocalDataStartOffset(protocal);

        protocal[offset] = datatype;
        protocal[offset + 1] = ack;

        return protocal;
    }

    /**
     * Returns null when the file does not exist. With i other than 1, the file's bytes are read
     * raw by a single read call into an array the size of the file. With i equal to 1, the file is
     * treated as hex text: each line is cut at any "//", the lines are joined, and the joined
     * string goes to HexToByte. The result is then half as long as the joined text, not as long as
     * the file. Exceptions are printed, and whatever aa holds at that moment is returned.
     */
    public static byte[] getFileData(String path, int i) {
        File file = new File(path);
        byte[] aa = null;
        if (file.exists()) {
            // The buffer is sized by casting file.length() to int. In text mode this array is
            // replaced by HexToByte's result, so the size only matters for the raw read.
            aa = new byte[(int) file.length()];
            try {
                FileInputStream is = new FileInputStream(file);
                if (i != 1) {
                    is.read(aa);
                    LOG.print(aa);
                } else {
                    InputStreamReader isr = new InputStreamReader(is, "utf-8");
                    BufferedReader br = new BufferedReader(isr);
                    String mimeTypeLine = null;
                    String s = null;
                    // Each line's text before "//" is appended to the running string s. Example:
                    // the lines "0A0B//first" and "0C" build s = "0A0B0C", which HexToByte turns
                    // into {0x0A, 0x0B, 0x0C}.
                    while ((mimeTypeLine = br.readLine()) != null) {
                        if (!mimeTypeLine.equals("\r\n")) {
                            int index = mimeTypeLine.indexOf("//");
                            if (index != -1) {
                                if (s != null) {
                                    mimeTypeLine = s + mimeTypeLine.substring(0, index);
                                } else {
                                    mimeTypeLine = mimeTypeLine.substring(0, index);
                                }
                            } else {
                                if (s != null) {
                                    mimeTypeLine = s + mimeTypeLine;
                                }
                            }
                            s = mimeTypeLine;
                        }

                    }
                    // If the file has no lines, s is still null here. HexToByte then logs an error
                    // and returns null, so the caller sees the same null as for a missing file.
                    aa = HexToByte(s);
                    if (aa != null) {
                        LOG.print(aa);
                    }
                    isr.close();
                    br.close();
                }
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return aa;
    }

    /**
     * Turns each pair of hex digits into one byte: the high digit times 16 plus the low digit,
     * either letter case allowed. Example "1aF0": 1*16 + 10 = 26 gives 0x1A, and 15*16 + 0 = 240
     * gives 0xF0, which is stored as -16. Null or empty input logs an error and returns null. The
     * output length is length / 2, so a final odd character is not read.
     */
    public static byte[] HexToByte(String string) {
        byte[] set = null;
        if (TextUtils.isEmpty(string)) {
            LOG.print("HexToByte Error");
        } else {
            String table1 = "0123456789abcdef";
            String table2 = "0123456789ABCDEF";
            char[] array = string.toCharArray();
            set = new byte[string.length() / 2];
            int x = 0;
            int y = 0;
            for (int i = 0; i < set.length; i++) {
                // The lowercase table is tried first, and the uppercase table only when the
                // character is not in it. Digits 0-9 always match in the first table.
                if (table1.indexOf(array[i * 2]) != -1) {
                    x = table1.indexOf(array[i * 2]) * 16;
                } else {
                    x = table2.indexOf(array[i * 2]) * 16;
                }
                if (table1.indexOf(array[i * 2 + 1]) != -1) {
                    y = table1.indexOf(array[i * 2 + 1]);
                } else {
                    y = table2.indexOf(array[i * 2 + 1]);
                }
                // Masking with 0xff and casting keeps sums from 128 to 255 as their
                // two's-complement byte, e.g. 240 becomes -16.
                byte a = (byte) ((x + y) & 0xff);
                set[i] = a;
            }
        }
        return set;

    }

    /**
     * Entry point for incoming frames. Protocol type 123 goes to responsePublic and 13 to
     * receiveAudio; any other type is dropped without a callback.
     */
    public static final void receive(byte[] data, IFactorySettingCallback call) {
        byte ptccol = KernelProtocal.getProtocalType(data);
        switch (ptccol) {
            case 123:
                responsePublic(data, call);
                break;
            case 13:
                receiveAudio(data, call);
                break;
        }
    }

    /**
     * Only the two gain data types lead to callbacks; other data types under protocol 13 are
     * ignored.
     */
    public static final void receiveAudio(byte[] data, IFactorySettingCallback call) {
        byte datatype = KernelProtocal.getProtocalDataType(data);
        switch (datatype) {
            case AUDIO_ALL_GAIN:
                responseAllGainValue(data, call);
                break;
            case AUDIO_FUN_GAIN:
                responseGainValue(data, call);
                break;
        }

    }

    /**
     * Sends data type 0xFF under protocol 123 with payload 1. reboot builds the same frame with
     * payload 0, so that single payload byte is what separates the two commands.
     */
    public static final void save(IKernelFeature feature) {
        byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 123, (byte) 0xFF);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        data[offset] = 1;
        sendProtocal(data, feature);
    }

    /**
     * type and ack are cast to bytes, so an int above 255 keeps only its low 8 bits, e.g. 0x10F
     * sends 0x0F.
     */
    public static final void sendAck(IKernelFeature feature, int type, int ack) {
        byte[] data = generateACK((byte) type, (byte) ack);
        sendProtocal(data, feature);
    }

    /**
     * Copies the whole hbs array unchanged into a protocol 123, data type 0x00 frame. That is the
     * data type responsePublic routes to responseHbsData on receipt, as HBS_FACTROY_DATA.
     */
    public static final void sendHbsData(IKernelFeature feature, byte[] hbs) {
        byte[] data = KernelProtocal.generateNullProtocal(3 + hbs.length, (byte) 123, (byte) 0x00);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        System.arraycopy(hbs, 0, data, offset, hbs.length);
        sendProtocal(data, feature);
    }

    /**
     * The key is cast to one byte and sent as the only payload of a PANEL_STUDY_KEY frame.
     */
    public static final void sendPanelStudyKey(IKernelFeature feature, int key) {
        byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 123, PANEL_STUDY_KEY);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        data[offset] = (byte) key;
        sendProtocal(data, feature);
    }

    /**
     * Every method here that takes an IKernelFeature sends through this one. It writes the
     * checksum and end bytes into the frame's trailing bytes, then passes the frame to
     * feature.request. A failing request is only printed, so callers get no sign that the frame
     * was not delivered.
     */
    private static final void sendProtocal(byte[] mData, IKernelFeature feature) {
        KernelProtocal.calCheckSumAndWriteEndOfData(mData);

        try {
            feature.request(mData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The state is cast to one byte. A reply with the same data type comes back through
     * responseAmp.
     */
    public static final void setAmpState(IKernelFeature feature, int state) {
        byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 123, AMP_VALUE);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        data[offset] = (byte) state;
        sendProtocal(data, feature);
    }

    /**
     * Uses protocol type 14 with data type 9, not the protocol 123 family. Here 9 is a data type
     * of that other protocol type, even though STEERWHEEL_VALUE has the same number.
     */
    public static final void setAreaIndex(IKernelFeature feature, byte index) {

        byte[] mData = KernelProtocal.generateNullProtocal(4, (byte) 14, (byte) 9);
        int offset = KernelProtocal.getProtocalDataStartOffset(mData);
        mData[offset] = (byte) index;

        sendProtocal(mData, feature);

    }

    /**
     * The channel is cast to one byte. A reply with this data type reaches responseCarAudioChannel
     * through responsePublic.
     */
    public static final void setCarAudioChannel(IKernelFeature feature, int channel) {
        byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 123, CARAUDIO_CHANNEL_VALUE);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        data[offset] = (byte) channel;
        sendProtocal(data, feature);
    }

    /**
     * Same one-byte layout as setCarAudioChannel, under CARAUX_SWITCH_VALUE; replies go to
     * responseCarAuxSwitch.
     */
    public static final void setCarAuxSwitch(IKernelFeature feature, int index) {
        byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 123, CARAUX_SWITCH_VALUE);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        data[offset] = (byte) index;
        sendProtocal(data, feature);
    }

    /**
     * The style byte is sent as is. A reply with DTV_MODULE_STYLE is decoded by
     * responseDTvModuleStyle.
     */
    public static final void setDTvModuleStyle(IKernelFeature feature, byte style) {
        byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 123, DTV_MODULE_STYLE);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        data[offset] = style;
        sendProtocal(data, feature);
    }


    /**
     * The style byte is sent as is. A reply with DVR_MODULE_STYLE is decoded by
     * responseDVRModuleStyle.
     */
    public static final void setDVRModuleStyle(IKernelFeature feature, byte style) {
        byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 123, DVR_MODULE_STYLE);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        data[offset] = style;
        sendProtocal(data, feature);
    }

    /**
     * Sends a file's raw bytes as a STEERWHEEL_VALUE frame through the feature. A null name or a
     * missing file sends nothing; any non-null name is logged. After each send the calling thread
     * sleeps for 500 ms, so the call blocks for at least that long.
     */
    public final static void setFxpType(IKernelFeature feature, String name) {
        byte[] aa = null;
        if (name != null) {
            File file = new File(name);
            if (file.exists()) {
                // Mode 0 reads raw bytes. Unlike setPanelType, there is no size-based switch to
                // hex text here.
                aa = getFileData(name, 0);
            }
            LOG.print("setFxpType=" + name);
            if (aa != null) {
                byte[] protocal = KernelProtocal.generateNullProtocal(3 + aa.length, (byte) 123, STEERWHEEL_VALUE);
                int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
                System.arraycopy(aa, 0, protocal, offset, aa.length);
                sendProtocal(protocal, feature);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Returns 0 unless PlatformUtils reports platform 3. On that platform it calls
     * Hardware.getMcuType by reflection, and the result stays 0 if the call returns null or
     * throws. The cast expects the reflected value to be an Integer.
     */
    public static int getMcuType() {
        int mcuType = 0;
        if (PlatformUtils.getPlatform() == 3) {
            try {
                Object objMcuType = ReflectUtil.invokeStatic(Hardware.class, "getMcuType", null, null);
                if (objMcuType != null) {
                    mcuType = (Integer) objMcuType;
                }
                LOG.print("getMcuType=" + objMcuType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LOG.print("getMcuType " + mcuType);
        return mcuType;
    }

    /**
     * Broadcast form of setFxpType. A name without any '/' is looked up in the config path's
     * app/fxp folder: "a.bin" becomes getConfigPath() + "/app/fxp/a.bin". The finished frame goes
     * in the "protocal" extra of an EMU_SEND_DATA_TO_MCU broadcast instead of through
     * IKernelFeature, and no sleep follows.
     */
    public final static void setFxpTypeEx(Context context, String name) {
        byte[] aa = null;
        if (name != null) {

            if (name.indexOf("/") == -1) {
                name = NwdConfigUtils.getConfigPath() + "/app/fxp/" + name;
            }

            File file = new File(name);
            if (file.exists()) {
                aa = getFileData(name, 0);
            }
            LOG.print("setFxpTypeEx=" + name);
            if (aa != null) {
                byte[] protocal = KernelProtocal.generateNullProtocal(3 + aa.length, (byte) 123, STEERWHEEL_VALUE);
                int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
                System.arraycopy(aa, 0, protocal, offset, aa.length);

                // The checksum is written here because the broadcast path bypasses sendProtocal,
                // which would otherwise write it.
                KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
                String action = "com.fentavan.action.EMU_SEND_DATA_TO_MCU";
                Intent intent = new Intent(action);
                intent.putExtra("protocal", protocal);
                context.sendBroadcast(intent);
                LOG.print(protocal);
            }
        }

    }

    /**
     * Sends a mode and gain pair as protocol 13, data type AUDIO_FUN_GAIN. This is the same
     * two-byte layout responseGainValue reads from a reply. Both ints are cast to bytes.
     */
    public final static void setGainValue(IKernelFeature feature, int mod, int gain) {
        byte[] protocal = KernelProtocal.generateNullProtocal(5, (byte) 13, AUDIO_FUN_GAIN);
        int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
        protocal[offset] = (byte) mod;
        protocal[offset + 1] = (byte) gain;

        sendProtocal(protocal, feature);

    }

    /**
     * Wraps the bytes from HbsFactorySettingUtil in a frame of protocol type 32 and data type 0.
     * This is a different frame from the protocol 123 one that sendHbsData builds, although both
     * carry HBS-named data.
     */
    public final static void setHbsFactorySetting(Context context, IKernelFeature feature) {
        byte[] data = HbsFactorySettingUtil.getHbsFactorySettingData(context);
        byte[] protocal = KernelProtocal.generateNullProtocal(3 + data.length,
                (byte) 32, (byte) 0);
        int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
        System.arraycopy(data, 0, protocal, offset, data.length);
        sendProtocal(protocal, feature);
    }

    /**
     * Sends time divided by 100 as one byte, dropping the remainder: 1550 sends 15. From 25600
     * upward the quotient no longer fits, e.g. 25600 gives 256, which is cast to 0.
     */
    public static void setIpsDelayTime(Context context, int time) {
        LOG.print("setIpsDelayTime=" + time);
        // Data type 29 under protocol 123 has no named constant in this class.
        byte[] protocal = KernelProtocal.generateNullProtocal(4, (byte) 123, (byte) 29);
        int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
        protocal[offset] = (byte) (time / 100);

        KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
        String action = "com.fentavan.action.EMU_SEND_DATA_TO_MCU";
        Intent intent = new Intent(action);
        intent.putExtra("protocal", protocal);
        context.sendBroadcast(intent);
    }

    /**
     * Same encoding as setIpsDelayTime, under data type 30: time / 100 in one byte, so 3000 sends
     * 30.
     */
    public static void setLowVoltageTime(Context context, int time) {
        LOG.print("setLowVoltageTime=" + time);
        byte[] protocal = KernelProtocal.generateNullProtocal(4, (byte) 123, (byte) 30);
        int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
        protocal[offset] = (byte) (time / 100);

        KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
        String action = "com.fentavan.action.EMU_SEND_DATA_TO_MCU";
        Intent intent = new Intent(action);
        intent.putExtra("protocal", protocal);
        context.sendBroadcast(intent);
    }

    /**
     * Decodes a hex-text file into the payload of a MCU_DEFAULT_VALUE frame and broadcasts it. If
     * the factory config sets default_radio_area to anything but -1, that value overwrites payload
     * byte 3 before framing. So with the property set, the file must decode to at least four
     * bytes. The config object is released before the frame is built.
     */
    public final static void setMcuDefaultValue(Context context, String path) {
        byte[] data = getFileData(path, 1);
        LOG.print("setMcuDefaultValue = " + path);
        if (data != null) {
            FactoryConfigSetting setting = new FactoryConfigSetting();
            int radioArea = setting.getPropertiesInteger("default_radio_area", -1);
            if (radioArea != -1) {
                // Index 3 counts from the start of the decoded file data, not of the frame. After
                // the copy below it sits at data start offset + 3.
                data[3] = (byte) radioArea;
                LOG.print("update default radio area " + radioArea);
            }
            setting.release();

            byte[] protocal = KernelProtocal.generateNullProtocal(3 + data.length,
                    (byte) 123, MCU_DEFAULT_VALUE);
            int offset = KernelProtocal.getProtocalDataStartOffset(protocal);

            System.arraycopy(data, 0, protocal, offset, data.length);

            KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
            String action = "com.fentavan.action.EMU_SEND_DATA_TO_MCU";
            Intent intent = new Intent(action);
            intent.putExtra("protocal", protocal);
            context.sendBroadcast(intent);
            LOG.print(protocal);
        }
    }

    /**
     * Writes the same MCU_DEFAULT_VALUE frame straight to a UART, without the default_radio_area
     * override. Building or writing errors are printed and swallowed.
     */
    public final static void setMcuDefaultValue(UartCommunication uart, String name) {
        byte[] aa = null;
        aa = getFileData(name, 1);
        LOG.print("setMcuDefaultValue=" + name);
        if (aa != null) {
            try {
                byte[] protocal = KernelProtocal.generateNullProtocal(3 + aa.length, (byte) 123, MCU_DEFAULT_VALUE);
                int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
                System.arraycopy(aa, 0, protocal, offset, aa.length);

                KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
                uart.writeData(protocal);
                LOG.print(protocal);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads a panel table file and sends it as a PANEL_VALUE frame through the feature, then
     * sleeps 500 ms. When FactorySettingManager.getMcuType() reports 1, only the 13 bytes at
     * offsets 102 to 114 are kept. A payload shorter than 115 bytes becomes null in that case, and
     * nothing is sent.
     */
    public final static void setPanelType(IKernelFeature feature, String name) {
        File file = new File(name);
        byte[] aa = null;
        if (file.exists()) {
            // files over 150 bytes are read as hex text, smaller ones as raw bytes
            if (file.length() > 150) {
                aa = getFileData(name, 1);
            } else {
                aa = getFileData(name, 0);
            }
            if (FactorySettingManager.getMcuType() == 1 && aa != null) {
                byte[] aa_bak = null;
                // Example: a 120-byte payload keeps bytes 102 to 114. A 100-byte payload leaves
                // aa_bak null, which suppresses the send below.
                if (aa.length >= 115) {
                    aa_bak = new byte[13];
                    System.arraycopy(aa, 102, aa_bak, 0, 13);
                }
                aa = aa_bak;
            }

        }
        LOG.print("setPanelType=" + name);
        if (aa != null) {
            byte[] protocal = KernelProtocal.generateNullProtocal(3 + aa.length, (byte) 123, PANEL_VALUE);
            int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
            System.arraycopy(aa, 0, protocal, offset, aa.length);
            sendProtocal(protocal, feature);

            LOG.print(protocal);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Broadcast form of setPanelType. A bare name is looked up in the config path's app/panel
     * folder, and the MCU type comes from this class's getMcuType instead of
     * FactorySettingManager. A null name does nothing, and no delay follows the broadcast.
     */
    public final static void setPanelTypeEx(Context context, String name) {
        byte[] aa = null;
        if (name != null) {
            if (name.indexOf("/") == -1) {
                name = NwdConfigUtils.getConfigPath() + "/app/panel/" + name;
            }

            File file = new File(name);
            if (file.exists()) {
                // files over 150 bytes are read as hex text, smaller ones as raw bytes
                if (file.length() > 150) {
                    aa = getFileData(name, 1);
                } else {
                    aa = getFileData(name, 0);
                }
                if (getMcuType() == 1 && aa != null) {
                    byte[] aa_bak = null;
                    if (aa.length >= 115) {
                        aa_bak = new byte[13];
                        System.arraycopy(aa, 102, aa_bak, 0, 13);
                    }
                    aa = aa_bak;
                }
            }
            LOG.print("setPanelTypeEx=" + name);
            if (aa != null) {
                byte[] protocal = KernelProtocal.generateNullProtocal(3 + aa.length, (byte) 123, PANEL_VALUE);
                int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
                System.arraycopy(aa, 0, protocal, offset, aa.length);

                KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
                String action = "com.fentavan.action.EMU_SEND_DATA_TO_MCU";
                Intent intent = new Intent(action);
                intent.putExtra("protocal", protocal);
                context.sendBroadcast(intent);
                LOG.print(protocal);
            }
        }

    }

    /**
     * One-byte state under RADIO_ANTENNA_STATE; replies come back through
     * responseRadioAntennaState.
     */
    public final static void setRadioAntennaState(IKernelFeature feature, int state) {
        byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 123, RADIO_ANTENNA_STATE);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        data[offset] = (byte) state;
        sendProtocal(data, feature);
    }

    /**
     * Encodes a signed value as sign and magnitude in one byte. A positive value is sent as is;
     * otherwise the absolute value is sent with the top bit set. Example: 5 sends 0x05 and -5
     * sends 0x85. Zero takes the else branch and sends 0x80.
     */
    public static final void setRadioLightSensitivity(Context context, int sensitivity) {
        byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 123, RADIO_LIGHTSENSITIVITY_VALUE);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        if (sensitivity > 0) {
            data[offset] = (byte) sensitivity;
        } else {
            sensitivity = Math.abs(sensitivity);
            data[offset] = (byte) (sensitivity | Byte.MIN_VALUE);
        }
        KernelProtocal.calCheckSumAndWriteEndOfData(data);

        String action = "com.fentavan.action.EMU_SEND_DATA_TO_MCU";
        Intent intent = new Intent(action);
        intent.putExtra("protocal", data);
        context.sendBroadcast(intent);
    }

    /**
     * Sends the given byte unchanged, with none of the sign-and-magnitude conversion the Context
     * overload applies.
     */
    public static final void setRadioLightSensitivity(IKernelFeature feature, byte type) {
        byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 123, RADIO_LIGHTSENSITIVITY_VALUE);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        data[offset] = type;
        sendProtocal(data, feature);

    }

    /**
     * The style byte is sent as is; replies come back through responseRadioModuleStyle.
     */
    public static final void setRadioModuleStyle(IKernelFeature feature, byte style) {
        byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 123, RADIO_MODULE_STYLE);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        data[offset] = style;
        sendProtocal(data, feature);
    }

    /**
     * Two-byte payload: the station byte, then agc. agc uses the same sign-and-magnitude form as
     * setRadioLightSensitivity, so -3 sends 0x83 and 0 sends 0x80. responseRadioSensitivity reads
     * this layout when a reply has more than one payload byte.
     */
    public static final void setRadioSensitivity(Context context, int station, int agc) {
        byte data[] = KernelProtocal.generateNullProtocal(5, (byte) 123, RADIO_SENSITIVITY_VALUE);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        data[offset] = (byte) station;

        offset++;
        if (agc > 0) {
            data[offset] = (byte) agc;
        } else {
            agc = Math.abs(agc);
            data[offset] = (byte) (agc | Byte.MIN_VALUE);
        }

        KernelProtocal.calCheckSumAndWriteEndOfData(data);

        String action = "com.fentavan.action.EMU_SEND_DATA_TO_MCU";
        Intent intent = new Intent(action);
        intent.putExtra("protocal", data);
        context.sendBroadcast(intent);
    }

    /**
     * Sends both bytes unchanged, without the sign-and-magnitude conversion of the Context
     * overload.
     */
    public static final void setRadioSensitivity(IKernelFeature feature, byte station, byte agc) {
        byte data[] = KernelProtocal.generateNullProtocal(5, (byte) 123, RADIO_SENSITIVITY_VALUE);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        data[offset] = station;
        offset++;
        data[offset] = agc;
        sendProtocal(data, feature);
    }

    /**
     * Always parses the file as hex text (mode 1), and the name is used as given, with no
     * config-path lookup. A missing file gives null and nothing is sent; after a send the caller
     * sleeps 500 ms.
     */
    public final static void setRemoteControlType(IKernelFeature feature, String name) {
        byte[] aa = null;
        aa = getFileData(name, 1);
        LOG.print("setRemoteControlType=" + name);
        if (aa != null) {
            byte[] protocal = KernelProtocal.generateNullProtocal(3 + aa.length, (byte) 123, REMOTE_CONTROL_VALUE);
            int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
            System.arraycopy(aa, 0, protocal, offset, aa.length);
            sendProtocal(protocal, feature);
            LOG.print(protocal);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Broadcast form of setRemoteControlType. A bare name is looked up in the config path's
     * app/remote_control folder, and the file is read as hex text. No delay follows the broadcast.
     */
    public final static void setRemoteTypeEx(Context context, String name) {
        byte[] aa = null;
        if (name != null) {

            if (name.indexOf("/") == -1) {
                name = NwdConfigUtils.getConfigPath() + "/app/remote_control/" + name;
            }

            aa = getFileData(name, 1);
            LOG.print("setRemoteTypeEx=" + name);
            if (aa != null) {
                byte[] protocal = KernelProtocal.generateNullProtocal(3 + aa.length, (byte) 123, REMOTE_CONTROL_VALUE);
                int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
                System.arraycopy(aa, 0, protocal, offset, aa.length);

                KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
                String action = "com.fentavan.action.EMU_SEND_DATA_TO_MCU";
                Intent intent = new Intent(action);
                intent.putExtra("protocal", protocal);
                context.sendBroadcast(intent);
                LOG.print(protocal);
            }
        }

    }

    /**
     * The index is cast to one byte; replies come back through responseSpeakerSwitch.
     */
    public static final void setSpeakerSwitch(IKernelFeature feature, int index) {
        byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 123, SPEAKER_SWITCH_VALUE);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        data[offset] = (byte) index;
        sendProtocal(data, feature);
    }

    /**
     * The state is cast to one byte. Replies with TURBINE_STATE_VALUE are handled inline in
     * responsePublic.
     */
    public static final void setTurbineState(IKernelFeature feature, int state) {
        byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 123, TURBINE_STATE_VALUE);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        data[offset] = (byte) state;
        sendProtocal(data, feature);
    }

    /**
     * Broadcasts one index byte under data type 34 of protocol 123, which has no named constant
     * here.
     */
    public static void setTvAudioChannel(Context context, int index){
        LOG.print("setTvAudioChannel="+index);
        byte[] protocal = KernelProtocal.generateNullProtocal(4, (byte) 123, (byte) 34);
        int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
        protocal[offset] = (byte) index;
        KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
        String action = "com.fentavan.action.EMU_SEND_DATA_TO_MCU";
        Intent intent = new Intent(action);
        intent.putExtra("protocal", protocal);
        context.sendBroadcast(intent);
    }

    /**
     * Broadcast form of the IKernelFeature overload below, with the int index cast to a byte.
     */
    public final static void setTvModuleStyle(Context context, int index) {

        byte[] protocal = KernelProtocal.generateNullProtocal(4, (byte) 123, TV_MODULE_STYLE);
        int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
        protocal[offset] = (byte) index;
        KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
        String action = "com.fentavan.action.EMU_SEND_DATA_TO_MCU";
        Intent intent = new Intent(action);
        intent.putExtra("protocal", protocal);
        context.sendBroadcast(intent);
    }

    public static final void setTvModuleStyle(IKernelFeature feature, byte style) {
        byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 123, TV_MODULE_STYLE);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        data[offset] = style;
        sendProtocal(data, feature);
    }

    /**
     * Data type 32 inside a protocol 123 frame. This is not the protocol type 32 frame that
     * setHbsFactorySetting sends.
     */
    public static void setFxpTolerance(Context context, int index){
        LOG.print("setFxpTolerance="+index);
        byte[] protocal = KernelProtocal.generateNullProtocal(4, (byte) 123, (byte) 32);
        int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
        protocal[offset] = (byte) index;
        KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
        String action = "com.fentavan.action.EMU_SEND_DATA_TO_MCU";
        Intent intent = new Intent(action);
        intent.putExtra("protocal", protocal);
        context.sendBroadcast(intent);
    }

    /**
     * Builds one of two layouts, chosen by isNewEnableSleepPowerOff. New layout: byte 0 is the
     * index for values up to 2 and 3 for anything higher; byte 1 is 0x02, 0x18, 0x30 or 0x48 for
     * index 3 to 6, and 0 otherwise. So index 4 sends [3, 0x18]. Old layout: byte 0 is the index
     * up to 2 and 0 above that. Both layouts are then broadcast.
     */
    public static void enableSleepPowerOff(Context context, int index){
        byte[] protocal = KernelProtocal.generateNullProtocal(5, (byte) 123, (byte) 31);
        int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
        if(isNewEnableSleepPowerOff()) {
            if (index <= 2) {
                protocal[offset] = (byte) index;
            } else {
                protocal[offset] = 3;
            }
            switch (index) {
                case 3:
                    protocal[offset + 1] = 0x02;
                    break;
                case 4:
                    protocal[offset + 1] = 0x18;
                    break;
                case 5:
                    protocal[offset + 1] = 0x30;
                    break;
                case 6:
                    protocal[offset + 1] = 0x48;
                    break;
                default:
                    protocal[offset + 1] = 0x00;
                    break;
            }
        }else{
            // Byte 1 is left untouched on this path. Index 3, 4 or 5 puts 36, 72 or 120 into the
            // cpu_max_working_time settings entry, and every other index writes 0 there.
            int cpuMaxTime = 0;
            if(index <= 2){
                protocal[offset] = (byte) index;
            }else{
                protocal[offset] = 0;
                if(index == 3){
                    cpuMaxTime = 36;
                }else if(index == 4){
                    cpuMaxTime = 72;
                }else if(index == 5){
                    cpuMaxTime = 120;
                }
            }
            SettingTableKey.writeDataToTable(context.getContentResolver(), "cpu_max_working_time", cpuMaxTime);
        }
        LOG.print("enableSleepPowerOff="+index);
        KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
        String action = "com.fentavan.action.EMU_SEND_DATA_TO_MCU";
        Intent intent = new Intent(action);
        intent.putExtra("protocal", protocal);
        context.sendBroadcast(intent);
    }

    /**
     * Broadcasts the index as one byte under data type 27 of protocol 123.
     */
    public static void enableAss(Context context, int index){
        LOG.print("enableAss="+index);
        byte[] protocal = KernelProtocal.generateNullProtocal(4, (byte) 123, (byte) 27);
        int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
        protocal[offset] = (byte) index;
        KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
        String action = "com.fentavan.action.EMU_SEND_DATA_TO_MCU";
        Intent intent = new Intent(action);
        intent.putExtra("protocal", protocal);
        context.sendBroadcast(intent);
    }

    /**
     * True for sub-platform 10 or 13, or platform 8. This selects which enableSleepPowerOff layout
     * is built.
     */
    public static boolean isNewEnableSleepPowerOff(){
        return PlatformUtils.getSubPlatform() == 10
                || PlatformUtils.getSubPlatform() == 13
                || PlatformUtils.getPlatform() == 8;
    }

    /**
     * Broadcasts two separate one-byte frames: antenna state first, under RADIO_ANTENNA_STATE,
     * then amp, under AMP_VALUE. These match the frames setRadioAntennaState and setAmpState send
     * through IKernelFeature. The parameters come in the opposite order to the sends.
     */
    public static final void SendMcuAmpAntennaState(Context context, int amp, int antennaState){
        byte[] protocal = KernelProtocal.generateNullProtocal(4, (byte) 123, RADIO_ANTENNA_STATE);
        int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
        protocal[offset] = (byte) antennaState;
        KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
        Intent intent = new Intent("com.fentavan.action.EMU_SEND_DATA_TO_MCU");
        intent.putExtra("protocal", protocal);
        context.sendBroadcast(intent);
        LOG.print(protocal);

        // A new frame is built instead of rewriting the first one, which has already been put into
        // the first intent.
        protocal = KernelProtocal.generateNullProtocal(4, (byte) 123, AMP_VALUE);
        offset = KernelProtocal.getProtocalDataStartOffset(protocal);
        protocal[offset] = (byte) amp;
        KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
        intent = new Intent("com.fentavan.action.EMU_SEND_DATA_TO_MCU");
        intent.putExtra("protocal", protocal);
        context.sendBroadcast(intent);
        LOG.print(protocal);
    }



    /**
     * Builds a protocol 0, data type 19 frame. Its payload is the protocol type to query, 13 here,
     * followed by mod.
     */
    public static final void startAudioQuery(IKernelFeature feature, byte mod) {
        byte[] protocal = KernelProtocal.generateNullProtocal(5, (byte) 0, (byte) 19);
        int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
        protocal[offset] = 13;
        protocal[offset + 1] = mod;
        sendProtocal(protocal, feature);
    }

    /**
     * Same query frame as startAudioQuery, but the first payload byte is 123, which targets the
     * protocol type that responsePublic handles.
     */
    public static final void startQuery(IKernelFeature feature, byte mod) {
        byte[] protocal = KernelProtocal.generateNullProtocal(5, (byte) 0, (byte) 19);
        int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
        protocal[offset] = 123;
        protocal[offset + 1] = mod;
        sendProtocal(protocal, feature);
    }

    /**
     * Shares data type 0xFF with save; payload 0 here versus 1 there is the only difference.
     */
    public static final void reboot(IKernelFeature feature) {
        byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 123, (byte) 0xFF);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        data[offset] = 0;
        sendProtocal(data, feature);
    }

    /**
     * Data type 0x0E under protocol 123 with payload 0; it has no named constant in this class.
     */
    public static final void reset(IKernelFeature feature) {
        byte[] data = KernelProtocal.generateNullProtocal(4, (byte) 123, (byte) 0x0E);
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        data[offset] = 0;

        sendProtocal(data, feature);
    }

    /**
     * Treats every payload byte as one gain, numbered from 1: a payload [5, -3] calls
     * onGetAudioGain(1, 5), then onGetAudioGain(2, -3). Bytes are sign-extended when passed as
     * ints, so 0xF0 arrives as -16.
     */
    private static final void responseAllGainValue(byte[] data, IFactorySettingCallback call) {
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        int gainValueCount = KernelProtocal.getProtocalDataLength(data);

        for (int i = 0; i < gainValueCount; i++) {
            call.onGetAudioGain(i + 1, data[offset + i]);
        }
    }

    /**
     * The first payload byte is the mode and the second the gain, matching the layout setGainValue
     * writes. Both are passed as signed ints.
     */
    private static final void responseGainValue(byte[] data, IFactorySettingCallback call) {
        int offset = KernelProtocal.getProtocalDataStartOffset(data);

        call.onGetAudioGain(data[offset], data[offset + 1]);
    }

    /**
     * Dispatches protocol 123 frames by data type. Most cases hand off to a response helper.
     * PANEL_VALUE and STEERWHEEL_VALUE copy the payload into a file instead, and only
     * STEERWHEEL_VALUE also reports an ack. MCU_DEFAULT_VALUE and unlisted data types do nothing.
     */
    private static final void responsePublic(byte[] data, IFactorySettingCallback call) {
        byte datatype = KernelProtocal.getProtocalDataType(data);

        LOG.print("datatype=" + datatype);

        switch (datatype) {
            case TV_MODULE_STYLE:
                responseTvModuleStyle(data, call);
                break;
            case RADIO_MODULE_STYLE:
                responseRadioModuleStyle(data, call);
                break;
            case DVR_MODULE_STYLE:
                responseDVRModuleStyle(data, call);
                break;
            case DTV_MODULE_STYLE:
                responseDTvModuleStyle(data, call);
                break;

            case PANEL_VALUE:
                // Copies exactly the declared payload length, so the checksum and end bytes after
                // it are not saved.
                byte[] panel_data = new byte[KernelProtocal.getProtocalDataLength(data)];
                System.arraycopy(data, KernelProtocal.getProtocalDataStartOffset(data), panel_data, 0, panel_data.length);
                // Type 1 stores the file in the panel subfolder chosen by saveDatatoFile.
                saveDatatoFile(panel_data, 1);
                break;
            case STEERWHEEL_VALUE: {
                // The ack carries the frame's protocol type and this data type. It is sent before
                // the file write, so the callback fires even if saving fails.
                call.onGetAck(KernelProtocal.getProtocalType(data), datatype);
                byte[] fxp_data = new byte[KernelProtocal.getProtocalDataLength(data)];
                System.arraycopy(data, KernelProtocal.getProtocalDataStartOffset(data), fxp_data, 0, fxp_data.length);
                saveDatatoFile(fxp_data, 0);
                break;
            }
            case HBS_FACTROY_DATA:
                responseHbsData(data, call);
                break;
            case RADIO_SENSITIVITY_VALUE:
                responseRadioSensitivity(data, call);
                break;
            case RADIO_LIGHTSENSITIVITY_VALUE:
                responseRadioLightSensitivity(data, call);
                break;
            case TURBINE_STATE_VALUE:
                // The byte is widened to int, so values from 0x80 upward arrive negative.
                call.onGetTurbine(data[KernelProtocal.getProtocalDataStartOffset(data)]);
                break;

            case CARAUDIO_CHANNEL_VALUE:
                responseCarAudioChannel(data, call);
                break;
            case CARAUX_SWITCH_VALUE:
                responseCarAuxSwitch(data, call);
                break;
            case SPEAKER_SWITCH_VALUE:
                responseSpeakerSwitch(data, call);
                break;
            case MCU_DEFAULT_VALUE:
                break;
            case PANEL_STUDY_STEP:
                responsePanelStudyStep(data, call);
                break;
            case PANEL_STUDY_ALL_STATE:
                responsePanelStudyAllState(data, call);
                break;
            case AMP_VALUE:
                responseAmp(data, call);
                break;
            case RADIO_ANTENNA_STATE:
                responseRadioAntennaState(data, call);
                break;
        }
    }

    /**
     * Passes the first payload byte, sign-extended, to onGetCarAudioChannel.
     */
    private static final void responseCarAudioChannel(byte[] data, IFactorySettingCallback call) {
        byte state = data[KernelProtocal.getProtocalDataStartOffset(data)];
        call.onGetCarAudioChannel(state);
    }

    /**
     * Passes the first payload byte, sign-extended, to onGetCarAuxState.
     */
    private static final void responseCarAuxSwitch(byte[] data, IFactorySettingCallback call) {
        byte index = data[KernelProtocal.getProtocalDataStartOffset(data)];
        call.onGetCarAuxState(index);
    }

    /**
     * Logs and forwards the first payload byte as the DTV module style.
     */
    private static final void responseDTvModuleStyle(byte[] data, IFactorySettingCallback call) {
        byte style = data[KernelProtocal.getProtocalDataStartOffset(data)];
        LOG.print("DTv module style = " + style);
        call.onGetDTvModuleStyle(style);
    }

    /**
     * Logs and forwards the first payload byte as the DVR module style.
     */
    private static final void responseDVRModuleStyle(byte[] data, IFactorySettingCallback call) {
        byte style = data[KernelProtocal.getProtocalDataStartOffset(data)];
        LOG.print("Tv module style = " + style);
        call.onGetDVRModuleStyle(style);
    }

    /**
     * Copies exactly the declared payload length into a new array, so the callback gets the HBS
     * bytes without the frame header or checksum.
     */
    private static final void responseHbsData(byte[] data, IFactorySettingCallback call) {
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        int len = KernelProtocal.getProtocalDataLength(data);
        byte hbs[] = new byte[len];
        System.arraycopy(data, offset, hbs, 0, len);
        call.onGetHbsFactoryInfo(hbs);
    }

    /**
     * Copies the whole payload, so the callback receives every state byte the frame carried.
     */
    private static final void responsePanelStudyAllState(byte[] data, IFactorySettingCallback call) {
        byte[] panelStudyAllState = new byte[KernelProtocal.getProtocalDataLength(data)];
        System.arraycopy(data, KernelProtocal.getProtocalDataStartOffset(data), panelStudyAllState, 0, panelStudyAllState.length);
        call.onGetPanelStudyAllState(panelStudyAllState);
    }

    /**
     * Passes the first payload byte as the step, sign-extended to int.
     */
    private static final void responsePanelStudyStep(byte[] data, IFactorySettingCallback call) {
        int state = data[KernelProtocal.getProtocalDataStartOffset(data)];
        call.onGetPanelStudyStep(state);
    }

    /**
     * Passes the first payload byte, sign-extended to int, as the amp state.
     */
    private static final void responseAmp(byte[] data, IFactorySettingCallback call){
        int state = data[KernelProtocal.getProtocalDataStartOffset(data)];
        call.onGetAmp(state);
    }

    /**
     * Passes the first payload byte, sign-extended to int, as the antenna state.
     */
    private static final void responseRadioAntennaState(byte[] data, IFactorySettingCallback call){
        int state = data[KernelProtocal.getProtocalDataStartOffset(data)];
        call.onGetRadioAntennaState(state);
    }

    /**
     * Forwards the raw byte; it is not decoded from the sign-and-magnitude form
     * setRadioLightSensitivity writes.
     */
    private static final void responseRadioLightSensitivity(byte[] data, IFactorySettingCallback call) {
        byte sensitivity = data[KernelProtocal.getProtocalDataStartOffset(data)];
        LOG.print("Radio lightsensitivity = " + sensitivity);
        call.onGetRadioLightSensitivity(sensitivity);
    }

    /**
     * Logs and forwards the first payload byte as the radio module style.
     */
    private static final void responseRadioModuleStyle(byte[] data, IFactorySettingCallback call) {
        byte style = data[KernelProtocal.getProtocalDataStartOffset(data)];
        LOG.print("Radio module style = " + style);
        call.onGetRadioModuleStyle(style);
    }

    /**
     * Handles two layouts. With more than one payload byte, the first is the station and the
     * second the sensitivity. With a single byte it is the sensitivity, and the station is
     * reported as 0. Both values are raw bytes, not decoded from setRadioSensitivity's
     * sign-and-magnitude form.
     */
    private static final void responseRadioSensitivity(byte[] data, IFactorySettingCallback call) {
        byte sensitivity = 0;
        int offset = KernelProtocal.getProtocalDataStartOffset(data);
        int length = KernelProtocal.getProtocalDataLength(data);
        if (length > 1) {
            byte search = data[offset];
            offset++;
            sensitivity = data[offset];
            call.onGetRadioSensitivity(search, sensitivity);
        } else {
            sensitivity = data[offset];
            call.onGetRadioSensitivity((byte) 0, sensitivity);
        }

        LOG.print("Radio sensitivity = " + sensitivity);
    }

    /**
     * Passes the first payload byte, sign-extended, to onGetSpeakerState.
     */
    private static final void responseSpeakerSwitch(byte[] data, IFactorySettingCallback call) {
        byte index = data[KernelProtocal.getProtocalDataStartOffset(data)];
        call.onGetSpeakerState(index);
    }

    /**
     * Logs and forwards the first payload byte as the TV module style.
     */
    private static final void responseTvModuleStyle(byte[] data, IFactorySettingCallback call) {
        byte style = data[KernelProtocal.getProtocalDataStartOffset(data)];
        LOG.print("Tv module style = " + style);
        call.onGetTvModuleStyle(style);
    }

    /**
     * Writes payload bytes to the first mounted entry of KernelConstant.EXTERNAL_DEVICE_PATHS,
     * falling back to the first entry if none is mounted. Type 0 goes into an fxp subfolder and
     * type 1 into panel. Each file is named with a fixed text prefix, a yyyyMMddhhmmss timestamp
     * and ".txt", but holds raw bytes. mkdir creates only that one subfolder level. Errors are
     * printed and swallowed.
     */
    private static void saveDatatoFile(byte[] data, int type) {
        LOG.print(data);
        String newname = KernelConstant.EXTERNAL_DEVICE_PATHS[0];
        for (int i = 0; i < KernelConstant.EXTERNAL_DEVICE_PATHS.length; i++) {

            // Scans the paths in order and stops at the first one whose storage state is
            // MEDIA_MOUNTED.
            if (Environment.getStorageState(new File(KernelConstant.EXTERNAL_DEVICE_PATHS[i])).equals(Environment.MEDIA_MOUNTED)) {
                newname = KernelConstant.EXTERNAL_DEVICE_PATHS[i];
                break;
            }
        }
        FileOutputStream fos = null;
        if (type == 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
            String name = "方向盘" + dateFormat.format(new Date());
            String nameTmp = name + ".txt";
            File dir = new File(newname + "/fxp");
            dir.mkdir();
            newname = newname + "/fxp/" + nameTmp;
        } else {
            if (type == 1) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
                String name = "面板" + dateFormat.format(new Date());
                String nameTmp = name + ".txt";
                File dir = new File(newname + "/panel");
                dir.mkdir();
                newname = newname + "/panel/" + nameTmp;
            }
        }
        LOG.print(newname);
        try {
            File file = new File(newname);
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream replaces the contents of a same-named file, so two saves of one
            // type in the same second leave only the later data.
            fos = new FileOutputStream(file);
            fos.write(data);
            fos.flush();
            fos.close();
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Receives the decoded replies. receive and its helpers call these methods synchronously, on
     * whatever thread calls receive.
     */
    public static interface IFactorySettingCallback {
        /**
         * receive hbs factory info
         */
        void onGetHbsFactoryInfo(byte[] info);

        /**
         * receive factory info
         */
        void onGetFactoryInfo(String[] info);

        /**
         * receive ack
         */
        void onGetAck(byte type, byte ack);

        /**
         * receive tv module style
         */
        void onGetTvModuleStyle(byte state);

        /**
         * receive radio module style
         */
        void onGetRadioModuleStyle(byte state);

        /**
         * receive DVR module style
         */
        void onGetDVRModuleStyle(byte state);

        /**
         * receive the DTV module
         */
        void onGetDTvModuleStyle(byte state);

        /**
         * receive audio gain
         */
        void onGetAudioGain(int funcode, int gain);

        /**
         * receive panle type
         */
        void onGetPanleType(String data);

        /**
         * receive fxp type
         */
        void onGetFxpType(String data);

        /**
         * receive turbie state
         */
        void onGetTurbine(int state);

        /**
         * receive radio light sensitivity
         */
        void onGetRadioLightSensitivity(byte sensitivity);

        /**
         * station is 0 when the reply carried only one payload byte.
         */
        void onGetRadioSensitivity(byte station, byte agc);

        /**
         * Receives the first payload byte of a CARAUDIO_CHANNEL_VALUE reply, sign-extended.
         */
        void onGetCarAudioChannel(int state);

        /**
         * Receives the first payload byte of a CARAUX_SWITCH_VALUE reply, sign-extended.
         */
        void onGetCarAuxState(int state);

        /**
         * Receives the first payload byte of a SPEAKER_SWITCH_VALUE reply, sign-extended.
         */
        void onGetSpeakerState(int state);

        /**
         * Receives the first payload byte of a PANEL_STUDY_STEP reply, sign-extended.
         */
        void onGetPanelStudyStep(int state);

        /**
         * Receives a new array holding the full PANEL_STUDY_ALL_STATE payload.
         */
        void onGetPanelStudyAllState(byte[] state);

        /**
         * Receives the first payload byte of an AMP_VALUE reply, sign-extended.
         */
        void onGetAmp(int state);

        /**
         * Receives the first payload byte of a RADIO_ANTENNA_STATE reply, sign-extended.
         */
        void onGetRadioAntennaState(int state);

    }

}
