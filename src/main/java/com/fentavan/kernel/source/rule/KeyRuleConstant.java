/*
 * Loads per-key rules from an XML config into static maps, and keeps a runtime map of extra source
 * items set by broadcast. readKeyRuleConfig reads the file under the configured path if it exists,
 * or else the bundled asset. Each KeyItem element yields a KeyItem keyed by its Key byte, plus the
 * Appid values between its start and end tags. Broadcast updates reach KEY_VALUE_EXTRA_APPIDS_MAP
 * only while registReceiver is in effect, and unregistReceiver ends that. All three maps are
 * static HashMaps shared by every caller.
 */
package com.fentavan.kernel.source.rule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.utils.log.JLog;
import com.android.utils.utils.NwdConfigUtils;
import com.fentavan.kernel.source.data.SourceItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class KeyRuleConstant {

    private static final String CONFIG_PATH = "/app/KeyRuleConfig.xml";
    private static final String DEFAULT_CONFIG_PATH = "KeyRuleConfig.xml";
    private static final JLog LOG = new JLog("KeyRuleConstant", true, 3);

    public static final String ACTION_SET_KEY_EXTRA_APPIDS = "com.fentavan.ACTION_ADD_KEY_EXTRA_APPIDS";
    public static final String EXTRA_KEY = "extra_key";
    public static final String EXTRA_SOURCEITEMS = "extra_sourceitems";
    /**
     * Keyed by the Key attribute; a key repeated in the config overwrites the earlier entry.
     */
    public final static HashMap<Byte, KeyItem> KEY_VALUE_ITEM_MAP = new HashMap<Byte, KeyItem>(7);
    /**
     * Appids per key in document order, written at the same time as the matching
     * KEY_VALUE_ITEM_MAP entry.
     */
    public static final HashMap<Byte, int[]> KEY_VALUE_APPIDS_MAP = new HashMap<Byte, int[]>(7);
    /**
     * Filled only by mReceiver; a broadcast without an item list removes the key.
     */
    public static final HashMap<Byte, SourceItem[]> KEY_VALUE_EXTRA_APPIDS_MAP = new HashMap<Byte, SourceItem[]>();

    public static final class KeyItem {
        public byte keyValue;
        public int startMode;
        public int exitMode;
        public byte keyType;

        public KeyItem(byte keyValue, int startMode, int exitMode, byte keyType) {
            this.keyValue = keyValue;
            this.startMode = startMode;
            this.exitMode = exitMode;
            this.keyType = keyType;
        }

        @Override
        public String toString() {
            return "key=" + keyValue + ",type=" + keyType + ",startMode=" + startMode + ",exitMode="
                    + exitMode;

        }
    }

    /**
     * The maps are not cleared first, so keys absent from a newly read file keep their old
     * entries. Any parse or I/O exception is caught and printed, and entries stored before it stay
     * in the maps.
     */
    public static final void readKeyRuleConfig(Context context) {

        KeyItem item = null;
        // Collects Appid values for the KeyItem being read; emptied at each KeyItem end tag.
        List<Integer> appids = new ArrayList<Integer>();

        File file = new File(NwdConfigUtils.getConfigPath() + CONFIG_PATH);
        try {

            InputStream config = null;
            if (file.exists()) {
                config = new FileInputStream(file);
                LOG.print("load key rule config!");
            } else {
                config = context.getAssets().open(DEFAULT_CONFIG_PATH);
                LOG.print("can't find the key rule config.so load the default config");
            }
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser pullParser = factory.newPullParser();
            pullParser.setInput(config, "utf-8");
            int eventType = pullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String name = pullParser.getName();
                        if ("KeyItem".equals(name)) {
                            String keyValue = pullParser.getAttributeValue(null, "Key");
                            // A missing or non-numeric StartMode or ExitMode throws
                            // NumberFormatException, which ends the whole parse in the catch
                            // below.
                            int startMode = Integer.valueOf(pullParser.getAttributeValue(null,
                                    "StartMode"));
                            int exitMode = Integer.valueOf(pullParser.getAttributeValue(null,
                                    "ExitMode"));
                            String keyType = pullParser.getAttributeValue(null, "KeyType");
                            // Byte.valueOf parses decimal text in -128..127, so a Key of "200"
                            // throws and stops parsing.
                            item = new KeyItem(Byte.valueOf(keyValue), startMode, exitMode,
                                    Byte.valueOf(keyType));
                        } else if ("Appid".equals(name)) {
                            // nextText leaves the parser on the Appid end tag; continue sends that
                            // END_TAG through the switch instead of calling next, which would step
                            // past it.
                            String appid = pullParser.nextText();
                            appids.add(Integer.valueOf(appid));
                            eventType = pullParser.getEventType();
                            continue;
                        }
                        break;
                    case XmlPullParser.END_TAG: {
                        String endName = pullParser.getName();
                        if ("KeyItem".equals(endName)) {
                            // Uses the KeyItem built at the latest KeyItem start tag.
                            KEY_VALUE_ITEM_MAP.put(item.keyValue, item);
                            // 初始化appidArray并put到map
                            int[] appidArray = new int[appids.size()];
                            for (int i = 0; i < appidArray.length; i++) {
                                appidArray[i] = appids.get(i);
                            }
                            appids.clear();
                            KEY_VALUE_APPIDS_MAP.put(item.keyValue, appidArray);

                        }
                    }
                        break;
                }
                eventType = pullParser.next();
            }
            config.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LOG.print("load key rule complete");
    }

    /**
     * Sets the extra items for one key from a broadcast, or removes them when the item list extra
     * is absent.
     */
    private static final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LOG.print("action = " + action);
            if (ACTION_SET_KEY_EXTRA_APPIDS.equals(action)) {
                // A broadcast without the key extra acts on key 0.
                byte key = intent.getByteExtra(EXTRA_KEY, (byte)0x00);
                ArrayList<SourceItem> sourceItems = intent.getParcelableArrayListExtra(EXTRA_SOURCEITEMS);
                SourceItem[] items = sourceItems != null ? sourceItems.toArray(new SourceItem[0]) : null;
                if (items != null) {
                    LOG.print("add extra key " + key);
                    for (int i = 0; i < items.length; i++) {
                        LOG.print("appids[" + i + "] =" + items[i]);
                    }
                    KEY_VALUE_EXTRA_APPIDS_MAP.put(key, items);
                } else {
                    LOG.print("remove extra key " + key + " appids");
                    KEY_VALUE_EXTRA_APPIDS_MAP.remove(key);
                }
            }
        }
    };

    public static final void registReceiver(Context context) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_SET_KEY_EXTRA_APPIDS);
            // Only senders holding the named permission are delivered to this receiver.
            context.registerReceiver(mReceiver, filter, "com.fentavan.permission.BROADCAST", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions, such as unregistering a receiver that was never registered, are caught and
     * printed.
     */
    public static final void unregistReceiver(Context context) {
        try {
            context.unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
