/*
 * Factory setting handler for the MCU CAN number, plus a lookup of the CAN entries listed for each
 * MCU type. The number lives under "factory_can_number" in the factory table. initFactorySetting
 * and saveFactorySetting move it to and from a two-byte block holding a length byte and the value.
 * loadCurrentConfig and setConfig move it to and from a string map under mcu_can_config.
 * getMcuType reads one digit from the mcu_version setting, and getCanListByMcuType lists the <can>
 * entries under the matching <mcu> elements of an XML pair file.
 */
package com.fentavan.factory.can;

import android.content.ContentResolver;
import android.content.Context;

import com.android.utils.log.JLog;
import com.fentavan.factory.FactoryTableKey;
import com.fentavan.factory.IExAndImport;
import com.fentavan.factory.IFactorySetting;
import com.fentavan.kernel.source.SettingTableKey;
import com.fentavan.kernel.utils.KernelConstant;
import com.fentavan.kernel.utils.KernelProtocal;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class MCUCanFactoryUtil implements IFactorySetting, IExAndImport {

	private static final JLog LOG = new JLog("MCUCanFactoryUtil",true,3);

	private static MCUCanFactoryUtil instance;

	private static final String KEY_MCU_CAN_PATH = "mcu_can_path";

	private static final String MCU_CAN_FILE = "mcu_can_pair_list.xml";

	/**
	 * index of the mcu type digit in the trimmed mcu version string
	 */
	private static final int MCU_TYPE_POSITION_IN_MCU_VERSION = 47;

	/**
	 * config for mcu can factory setting
	 */
	private static final String TAG_MCU_CAN_SETTING = "mcu_can_setting";

	private static final String ATTR_NAME_MCU_CAN = "mcu_can_config";

	static final int DEFAULT_CAN_NUMBER = 0;

	
	/**
	 * Default path; the constructor may replace it, so getCanListByMcuType uses this default until
	 * getInstance has run once.
	 */
	private static String MCU_CAN_PAIR_PATH = "/mnt/card/can/"+MCU_CAN_FILE;
	

	/**
	 * The configured value is joined directly to the file name, so it must end with a separator,
	 * e.g. "/a/b/" gives "/a/b/mcu_can_pair_list.xml". If the load fails, properties stays empty
	 * and the default path is kept.
	 */
	private MCUCanFactoryUtil() {

		Properties properties = new Properties();
		try {
			properties.load(new FileInputStream(KernelConstant.UART_CONFIG));
			LOG.print("load uart config complete");

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (properties.containsKey(KEY_MCU_CAN_PATH)) {
			MCU_CAN_PAIR_PATH = properties.getProperty(KEY_MCU_CAN_PATH)
					+ MCU_CAN_FILE;
		}
		LOG.print("MCU_CAN_PAIR_PATH = " + MCU_CAN_PAIR_PATH);
		

	}

	/**
	 * Creates the single instance on the first call and returns it afterwards.
	 */
	public static final MCUCanFactoryUtil getInstance() {

		if (instance == null) {
			instance = new MCUCanFactoryUtil();
		}
		return instance;
	}

	public static final int getMCUCanNumber(Context context) {
		return FactoryTableKey.getIntValue(context.getContentResolver(),
				"factory_can_number");
	}

	/**
	 * reads the mcu type digit from the mcu version
	 * 
	 * @param context
	 * @return the mcu type, 0 if it can not be read
	 */
	public static final int getMcuType(Context context) {
		int mcuType=0;
		try {
			
			// Logs each index next to its character so the digit at the type position can be
			// checked in the log.
			StringBuffer buffer =new StringBuffer();
			String mcuVersion=SettingTableKey.getStringValue(context.getContentResolver(), "mcu_version");
			LOG.print("mcu version = "+mcuVersion);
			for (int i = 0; i < mcuVersion.length(); i++) {
				buffer.append(i);
				buffer.append(" = ");
				buffer.append(mcuVersion.charAt(i));
				buffer.append(", ");
			}
			LOG.print("mcu version chars = "+buffer.toString());
			
			
			// Reads the setting again, trims it and takes one character; a shorter string throws,
			// and a non-digit fails parseInt, and both leave the result at 0.
			String mcuTypeString = String.valueOf(SettingTableKey.getStringValue(context.getContentResolver(), "mcu_version").trim().charAt(MCU_TYPE_POSITION_IN_MCU_VERSION));
			mcuType = Integer.parseInt(mcuTypeString);
		} catch (Exception e) {
			e.printStackTrace();
			LOG.print("error in get mcu type");
		}
		
		LOG.print("mcu type = "+mcuType);

		return mcuType;
	}
	

	@SuppressWarnings("resource")
	public static final List<McuCanInfo> getCanListByMcuType(int mcuType) {

	

		List<McuCanInfo> canList = new ArrayList<McuCanInfo>();

		XmlPullParser parser = null;

		FileInputStream is = null;

		int check_type = -1;

		try {
			parser = XmlPullParserFactory.newInstance().newPullParser();

			is = new FileInputStream(MCU_CAN_PAIR_PATH);

			parser.setInput(is, "utf-8");

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String nodeName = "";
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					nodeName = parser.getName();
					if (nodeName.equals("mcu")) {
						check_type = Integer.parseInt(parser.getAttributeValue(
								null, "type"));
					} else if (nodeName.equals("can")) {

						if (check_type != mcuType) {

							// This break leaves only the switch, so entries under other MCU types
							// are skipped.
							break;

						}

						int id = Integer.parseInt(parser.getAttributeValue(
								null, "id"));
						String name = parser.getAttributeValue(null, "name");

						McuCanInfo info = new McuCanInfo(name, id);
						canList.add(info);
						LOG.print(info);

					}
					break;
				}

				eventType = parser.next();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();

			} catch (Exception e) {
			}
		}

		return canList;
	}

	public static final void setMCUCanNumber(Context context, int canNumber) {
		FactoryTableKey.writeDataToTable(context.getContentResolver(),
				"factory_can_number", canNumber);
	}

	/**
	 * value[offset] is the length byte and value[offset+1] the number, read as a signed byte, so
	 * stored values above 127 come back negative. The return value 2 is the number of bytes
	 * consumed.
	 */
	@Override
	public int initFactorySetting(Context context, byte[] value, int offset) {
		// one byte of setting data follows the length byte
		FactoryTableKey.writeDataToTable(context.getContentResolver(),
				"factory_can_length", 1);
		int start = offset + 1;
		int canNumber = value[start];
		LOG.print("initFactorySetting#can number = " + canNumber);

		FactoryTableKey.writeDataToTable(context.getContentResolver(),
				"factory_can_number", canNumber);

		return 2;
	}

	@Override
	public void loadCurrentConfig(Map<String, String> xmlMap, Context context) {
		xmlMap.put(ATTR_NAME_MCU_CAN, String.valueOf(getMCUCanNumber(context)));

	}

	@Override
	public String loadTagName() {
		return TAG_MCU_CAN_SETTING;
	}

	@Override
	public void resetIfNeed(Context context) {

	}

	@Override
	public int saveFactorySetting(ContentResolver resolver, byte[] value,
			int offset) {
		int factoryCanNumber = FactoryTableKey.getIntValue(resolver,
				"factory_can_number");
		// Writes the length 1 followed by the number in one byte, e.g. number 5 gives [1,5];
		// returns the 2 bytes written.
		KernelProtocal.int2byte(1, value, offset, 1);
		KernelProtocal.int2byte(factoryCanNumber, value, offset + 1,
				1);

		return 2;
	}

	@Override
	public boolean setConfig(Map<String, String> config, Context context) {
		ContentResolver resolver = context.getContentResolver();

		try {

			boolean result = true;

			// If the key is absent, valueOf(null) throws, so nothing is written and false is
			// returned.
			int mMCUCanNumber = Integer.valueOf(config.get(ATTR_NAME_MCU_CAN));

			FactoryTableKey.writeDataToTable(resolver,
					"factory_can_number", mMCUCanNumber);
			LOG.print("mMCUCanNumber = " + mMCUCanNumber);

			return result;
		} catch (Exception e) {
			e.printStackTrace();
			LOG.print("set mcu can number from config failed");
			return false;
		}

	}

}
