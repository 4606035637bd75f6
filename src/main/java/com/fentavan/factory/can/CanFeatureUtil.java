/*
 * Packs and unpacks a CAN feature bitmask, in which each entry of a CanFeatureInfo's feature list
 * is a bit position and a parallel list of booleans says which of those bits are set. readConfig
 * builds the feature list for one can id from an XML file. saveCanFeature stores the packed mask
 * in a properties file. loadCanFeture and isFeatureAvailable read that mask back. Every method is
 * static, and the methods share only the two file paths and key names.
 */
package com.fentavan.factory.can;

import android.content.Context;

import com.android.utils.log.JLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class CanFeatureUtil {

	public static final int NULL_FEATURE = 0;
	private static final JLog LOG = new JLog("CanFeatureUtil", true, 3);
	private static final String CAN_FEATURE_PATH = "/mnt/card/can/can_feature.xml";
	private static final String CAN_SAVE_PATH = "/config/app/can.ini";
	private static final String KEY_CAN_NUMBER = "can_number";
	private static final String KEY_CAN_FEATURE = "can_feature";

	/**
	 * ORs in one bit for each checked entry, at that entry's bit position; listCheck needs at
	 * least getFeatureLength() entries, with index i matching feature i. Example: positions [0,3]
	 * with checks [true,true] give 1|8 = 9. Duplicate positions set the same bit once, and Java
	 * masks the shift count to its low five bits.
	 */
	private static final int genCanFeature(CanFeatureInfo info, List<Boolean> listCheck) {
		int totalFeature = 0;
		int availableFeatureNum = info.getFeatureLength();

		for (int i = 0; i < availableFeatureNum; i++) {

			if (listCheck.get(i).booleanValue()) {// is checked
				totalFeature |= 1 << info.getFeature().get(i);

			}
		}
		LOG.print("totalFeature = " + totalFeature);

		return totalFeature;
	}

	/**
	 * Inverse of genCanFeature, testing the mask bit at each feature position. Example: feature 9
	 * with positions [0,1,3] gives [true,false,true], one entry per feature.
	 */
	public static final List<Boolean> getFeatureStateFromFeature(
			CanFeatureInfo info, int feature) {
		List<Boolean> listCheck = new LinkedList<Boolean>();
		// The binary string is built only for the log line.
		String prin= Integer.toBinaryString(feature);
		LOG.print("feature = "+feature+" feature string = "+prin);
		for (int i = 0; i < info.getFeatureLength(); i++) {
			listCheck.add(((feature >> info.getFeature().get(i)) & 1) == 1);

		}
		return listCheck;

	}

	/**
	 * Rereads the properties file on every call; when the file or key can't be read, the mask is 0
	 * and every bit reports false.
	 */
	public static final boolean isFeatureAvailable(int featureNum) {

		return ((CanFeatureUtil.loadCanFeture() >> featureNum) & 1) == 1;

	}

	public static final int loadCanFeture() {
		try {
			int feature = 0;
			Properties properties = new Properties();
			// A missing file, a missing key (parseInt of null throws) or a non-numeric value all
			// reach the catch, which returns NULL_FEATURE.
			properties.load(new FileInputStream(CAN_SAVE_PATH));
			feature = Integer.parseInt(properties.getProperty(KEY_CAN_FEATURE));

			return feature;
		} catch (Exception e) {
			e.printStackTrace();
			return NULL_FEATURE;
		}

	}

	public static final int loadCanNumber() {
		try {
			int canNum = 0;
			Properties properties = new Properties();
			properties.load(new FileInputStream(CAN_SAVE_PATH));
			// The same failures as loadCanFeture end in a return of 0 here.
			canNum = Integer.parseInt(properties.getProperty(KEY_CAN_NUMBER));

			return canNum;
		} catch (Exception e) {
			e.printStackTrace();

			return 0;
		}

	}

	/**
	 * Each <can> start tag creates a fresh info holding its id, and <feature> tags are added only
	 * while inside the can whose id equals the requested id. The result is returned only once that
	 * can's end tag is reached; no match, or any parse error, yields null.
	 */
	public static final CanFeatureInfo readConfig(Context context, int id) {
		
		CanFeatureInfo info = null;
		XmlPullParser parser = null;

		int check_id = -1;

		boolean isFind = false;

		FileInputStream is = null;

		try {

			parser = XmlPullParserFactory.newInstance().newPullParser();
			is = new FileInputStream(CAN_FEATURE_PATH);
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String nodeName = "";
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					nodeName = parser.getName();
					if ("can".equals(nodeName)) {
						info = new CanFeatureInfo();
						check_id = Integer.parseInt(parser.getAttributeValue(
								null, "id"));
						info.setID(check_id);

					} else if ("feature".equals(nodeName)) {
						// This break leaves the switch, not the loop, so parsing goes on to the
						// next event.
						if (check_id != id) {

							break;

						}

						int bit = Integer.parseInt(parser.getAttributeValue(
								null, "bit"));
						// Any isOn value except "0" counts as on.
						boolean isOn = !(parser.getAttributeValue(null,
								"isOn").equals("0"));
						// nextText moves the parser to the feature's end tag and returns the
						// enclosed text, which becomes the feature's name.
						info.addFeature(bit, parser.nextText(), isOn);

					}
					break;
				case XmlPullParser.END_TAG:
					nodeName = parser.getName();

					if ("can".equals(nodeName) && check_id == id) {
						isFind = true;
					}

					break;
				}
				// Stopping here keeps a later <can> element from replacing the found info.
				if (isFind)
					break;
				eventType = parser.next();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (isFind)
			return info;
		else
			return null;

	}

	/**
	 * Existing keys such as can_number are loaded first so that they survive, and only can_feature
	 * is replaced. chmod 644 runs as a shell process after the store. Any exception is printed and
	 * not rethrown.
	 */
	public static final void saveCanFeature(CanFeatureInfo info,
			List<Boolean> listCheck) {
		Properties prop = new Properties();

		try {
			if (new File(CAN_SAVE_PATH).exists())
				prop.load(new FileInputStream(CAN_SAVE_PATH));
			prop.setProperty(KEY_CAN_FEATURE,
					String.valueOf(genCanFeature(info, listCheck)));

			prop.store(new FileOutputStream(CAN_SAVE_PATH), null);
			Runtime.getRuntime().exec("chmod 644 "+CAN_SAVE_PATH);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
