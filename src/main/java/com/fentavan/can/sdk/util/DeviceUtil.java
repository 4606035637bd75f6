/*
 * Static helpers that read device identity values and send a reboot request. getEmmcId reads a
 * file path from the UART config properties file and returns that file's contents minus the last
 * character. getProNumDate keeps the first two dot-separated parts of the build display string.
 * getSysSerialNum reads key S from Serial.ini. reboot builds a kernel frame and broadcasts it.
 * Read failures are caught and yield "" or 0.
 */
package com.fentavan.can.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.android.utils.utils.NwdConfigUtils;
import com.fentavan.kernel.utils.KernelConstant;
import com.fentavan.kernel.utils.KernelProtocal;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

@SuppressLint("WorldReadableFiles")
public class DeviceUtil {


    /**获取emmc号
     * @return
     */
    public static String getEmmcId(){
        String emmc_path = "";
        try {
            Properties properties = new Properties();
            properties.load(new FileInputStream(KernelConstant.UART_CONFIG));
            if (properties.containsKey("emmc_path")) {
                emmc_path = properties.getProperty("emmc_path");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the key is missing or the config cannot be read, the path stays "". A file at "" does
        // not exist, so the result is "".
        String emmc_code = getEmcid(emmc_path);
        return emmc_code;
    }

    private static String getEmcid(String path) {
        String emmc_code ="";
        try {
            File file = new File(path);
            if (file != null && file.exists()) {
                InputStream instream = new FileInputStream(file);
                try {
                    byte[] buf = new byte[1024];
                    StringBuilder strB = new StringBuilder("");
                    int len;
                    // read returns -1 at the end of the stream, which ends the loop. Each chunk is
                    // decoded with the platform charset.
                    while ((len = instream.read(buf)) > 0) {
                        strB.append(new String(buf, 0, len));
                    }
                    emmc_code = strB.toString();
                    // Drops the final character, such as a trailing newline. An empty file makes
                    // substring(0, -1) throw, which is caught, leaving emmc_code as "".
                    emmc_code = emmc_code.substring(0, emmc_code.length()-1);
                    Log.d("", "getEmmc..code: "+emmc_code + "getEmmc len :" + emmc_code.length());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    instream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return emmc_code;
    }

    public static String getProNumDate() {
        String proNumDate = "";
        // The split uses an escaped dot because split takes a regex. "A.B.C" gives "A.B", and a
        // string with no dot gives "".
        String[] pro = Build.DISPLAY.split("\\.");
        if (pro.length > 1) {
            proNumDate = pro[0] + "." + pro[1];
        }
        return proNumDate;
    }

    public static  int getSysSerialNum () {
        int serial = 0;
        try {
            Properties properties = new Properties();
            properties.load(new FileInputStream(NwdConfigUtils.getConfigPath() + "/app/Serial.ini"));
            if (properties != null) {
                // A missing S key makes Integer.valueOf(null) throw NumberFormatException. That
                // exception is swallowed, so the method returns 0, the same result as for a
                // missing file.
                serial = Integer.valueOf(properties.getProperty("S"));
            }
        } catch (Exception e) {

        }
        return serial;
    }

    public static void reboot(Context c) {
        byte[] protocal = KernelProtocal.generateNullProtocal(0x04, (byte)0x7B, (byte)0xFF);
        int offset = KernelProtocal.getProtocalDataStartOffset(protocal);
        // The data byte is written before calCheckSumAndWriteEndOfData runs, so that call sees the
        // final payload.
        protocal[offset] = (byte)0x00;
        KernelProtocal.calCheckSumAndWriteEndOfData(protocal);
        Intent intent = new Intent("com.fentavan.action.EMU_SEND_DATA_TO_MCU");
        intent.putExtra("protocal", protocal);
        c.sendBroadcast(intent);
    }

}
