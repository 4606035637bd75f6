/*
 * Gives factory code access to board hardware in two ways: reflective calls to static methods on
 * android.os.Hardware, and text reads and writes of kernel device nodes. Every method catches its
 * own exceptions. A missing hidden method or node therefore gives a fallback value ("", 0, -1 or
 * false) or a logged no-op instead of a crash. The int setters only log what the reflective call
 * returns. setFxpTolerance writes a node through setOsNodeValue instead of using reflection.
 */
package com.fentavan.factory.service;

import android.os.Hardware;
import android.util.Log;

import com.android.utils.log.JLog;
import com.android.utils.utils.ReflectUtil;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class HardwareUtils {
    private final static JLog LOG = new JLog(HardwareUtils.class.getSimpleName(), true, Log.DEBUG);
    /**
     * Returns "" when the hidden method is absent, returns null, or returns something other than a
     * String, because the failing cast is inside the try. Any result starting with "no" is
     * reported as "none", so "no_sensor" becomes "none".
     */
    public static String getCameraICType() {
        Object ret = null;
        String rets = "";
        try {
            ret = ReflectUtil.invokeStatic(Hardware.class, "getCameraICType", null, null);
            LOG.print("getCameraICType=" + ret);
            if (ret!= null) {
                rets = (String) ret;
                if(rets.startsWith("no")) {
                    rets = "none";
                }
            } else {
                rets = "";
            }
        } catch (Exception e) {
            LOG.print("not have getCameraICType fun");
        }
        return rets;
    }

    /**
     * The cast unboxes an Integer result. A missing method, or a result of another type, leaves
     * the default 0.
     */
    public static int getExt360ViewState() {
        int state = 0;
        try {
            Object ret = ReflectUtil.invokeStatic(Hardware.class, "getExt360ViewState", null, null);
            LOG.print("getExt360ViewState=" + ret);
            if (ret!= null) {
                state = (int) ret;
            } else {
                state = 0;
            }
        } catch (Exception e) {
        }
        return state;
    }

    /**
     * Returns -1 when the node is missing, unreadable or not a plain integer after trimming, so
     * "42\n" gives 42 but "abc" gives -1.
     */
    public static int getOsNodeIntegerValue(String file) {
        final int BUFFLEN = 128;
        int value = -1;
        String block = "";
        try {
            char[] buffer = new char[BUFFLEN];
            File f = new File(file);
            if (f.exists()) {
                FileReader in = new FileReader(f);
                int r = 0;
                // Reads 128-char chunks and stops after the first short read, so a 5-char node
                // takes a single read. A chunk that fills the buffer exactly forces one more read,
                // which returns -1 at end of file.
                do {
                    r = in.read(buffer, 0, buffer.length);
                    if (r <= 0) {
                        break;
                    }
                    block += String.valueOf(buffer, 0, r);
                } while (r >= buffer.length);
                in.close();

                value = Integer.valueOf(block.trim());
            } else {
                LOG.print(file + " is not exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Unlike getOsNodeIntegerValue, this reads until end of file and returns the text untrimmed.
     * On a missing node or an I/O error it returns "" (or the text read so far) and logs nothing.
     */
    public static String getOsNodeValue(String file) {
        final int BUFFLEN = 128;

        char[] buffer = new char[BUFFLEN];
        String block = "";
        try {
            File f = new File(file);
            FileReader in = new FileReader(f);
            int r = 0;
            while (true) {
                r = in.read(buffer, 0, buffer.length);
                if (r <= 0) {
                    break;
                }
                block += String.valueOf(buffer, 0, r);
            }
            in.close();
        } catch (Exception e) {
        }

        return block;
    }

    /**
     * When /cache/FactoryConfig.ini exists, the LCD interface is never queried and the answer is
     * false. Otherwise the answer is true only when the hidden getLcdInterface returns 4.
     */
    public static boolean isMipiScreen(){
        boolean isMipiScreen = false;
        try {
            File f = new File("/cache/FactoryConfig.ini");
            if(!f.exists()) {
                Object ret = ReflectUtil.invokeStatic(Hardware.class, "getLcdInterface", null, null);
                if (ret!= null && ((Integer) ret).intValue() == 4) { //MIPI=4
                    isMipiScreen = true;
                    LOG.print("isMipiScreen");
                } else if(ret != null){
                    LOG.print("getLcdInterface "+ret);
                }
            }
        } catch (Exception e) {
        }
        return isMipiScreen;
    }

    public static void nwdsetBtMicGain(int value) {
        try {
            LOG.print("nwdsetBtMicGain=" + value);
            // The parameter types are given as int.class so the lookup targets a method taking a
            // primitive int. The other int setters below use the same pattern.
            Object ret = ReflectUtil.invokeStatic(Hardware.class, "nwdsetBtMicGain", new Class<?>[] {int.class}, new Object[]{value});
            LOG.print("ret=" + ret);
        } catch (Exception e) {
            LOG.print("no find nwdsetBtMicGain");
        }
    }

    public static void set4g_tfconfigenable(int gain) {
        try {
            LOG.print("set4g_tfconfigenable=" + gain);
            Object ret = ReflectUtil.invokeStatic(Hardware.class, "set4g_tfconfigenable", new Class<?>[] {int.class}, new Object[]{gain});
            LOG.print("ret=" + ret);
        } catch (Exception e) {
            LOG.print("no find set4g_tfconfigenable");
        }
    }

    public static void setExt360ViewState(int gain) {
        try {
            LOG.print("setExt360ViewState=" + gain);
            // The hidden method invoked here is setExt360ViewKey. Unlike the logging setters,
            // failures are swallowed silently.
            ReflectUtil.invokeStatic(Hardware.class, "setExt360ViewKey", new Class<?>[] {int.class}, new Object[]{gain});
        } catch (Exception e) {
        }
    }

    public static void setFxpTolerance(int gain) {
        // The boolean from setOsNodeValue is dropped, so a missing tolerance node shows up only in
        // the log line written there.
        setOsNodeValue("/sys/devices/platform/nwd_ad_key/tolerance", String.valueOf(gain));
    }

    public static void setIPSDelay(int gain) {
        try {
            LOG.print("setIPSDelay=" + gain);
            Object ret = ReflectUtil.invokeStatic(Hardware.class, "setIPSDelay", new Class<?>[] {int.class}, new Object[]{gain});
            LOG.print("ret=" + ret);
        } catch (Exception e) {
            LOG.print("no find setIPSDelay");
        }
    }

    public static void setLcdBit(int value) {
        try {
            LOG.print("setLcdBit=" + value);
            Object ret = ReflectUtil.invokeStatic(Hardware.class, "setLcdBit", new Class<?>[] {int.class}, new Object[]{value});
            LOG.print("ret=" + ret);
        } catch (Exception e) {
            LOG.print("no find setLcdBit");
        }
    }

    public static void setLcdDelayOpen(int gain) {
        try {
            LOG.print("setLcdDelayOpen=" + gain);
            ReflectUtil.invokeStatic(Hardware.class, "setLcdDelayOpen", new Class<?>[] {int.class}, new Object[]{gain});
        } catch (Exception e) {
        }
    }

    public static void setModeFmt(int gain) {
        try {
            LOG.print("setModeFmt=" + gain);
            ReflectUtil.invokeStatic(Hardware.class, "setModeFmt", new Class<?>[] {int.class}, new Object[]{gain});
        } catch (Exception e) {
        }
    }

    /**
     * Writes only to a node that already exists; without the check, FileWriter would create an
     * ordinary file at that path. FileWriter replaces the node's contents. Returns true only once
     * both the write and the close succeed.
     */
    public static boolean setOsNodeValue(String file, String value) {
        boolean success = false;

        try {
            File f = new File(file);
            if (f.exists()) {
                FileWriter fw = new FileWriter(file);
                fw.write(value);
                fw.close();
                success = true;
            } else {
                LOG.print(file + "is not exist");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

}
