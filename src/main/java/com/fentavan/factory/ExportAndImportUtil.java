/*
 * Exports factory settings as XML under one factory_setting root, with each module's config map
 * written as attributes of an element named by loadTagName. Imports such a file by handing every
 * matching element's attributes back to its module. Export returns null and import returns false
 * on any exception.
 */
package com.fentavan.factory;

import android.content.Context;
import android.util.Xml;

import com.android.utils.log.JLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * 工厂设置的导出导入: 每个模块一个元素 (名为模块的 loadTagName()), 它的配置作为属性
 */
public class ExportAndImportUtil {
	private static final JLog LOG = new JLog("ExportAndImportUtil", true, 3);
	private static final String TAG_ROOT = "factory_setting";

	/** 生成配置文件的内容 */
	public static String generateConfigEx(Context context, List<IExAndImport> modules) {
		try {
			StringWriter writer = new StringWriter();
			XmlSerializer serializer = Xml.newSerializer();
			serializer.setOutput(writer);
			serializer.startDocument("utf-8", true);
			serializer.startTag(null, TAG_ROOT);
			for (IExAndImport module : modules) {
				// TreeMap orders the keys, so attributes come out sorted: {b=2, a=1} under tag
				// radio becomes <radio a="1" b="2" />.
				Map<String, String> config = new TreeMap<String, String>();
				module.loadCurrentConfig(config, context);
				serializer.startTag(null, module.loadTagName());
				for (Map.Entry<String, String> entry : config.entrySet()) {
					// Null values are left out, so the importer never sees those keys.
					if (entry.getValue() != null) {
						serializer.attribute(null, entry.getKey(), entry.getValue());
					}
				}
				serializer.endTag(null, module.loadTagName());
			}
			serializer.endTag(null, TAG_ROOT);
			serializer.endDocument();
			return writer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** 读取配置文件, 把每个模块的配置交给它 */
	public static boolean improtConfigFromFileAndSetConfigEx(File file, Context context, List<IExAndImport> modules) {
		boolean found = false;
		boolean result = true;
		try {
			InputStream input = new FileInputStream(file);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(input, "utf-8");
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				// Every module whose tag matches gets the element, and a repeated tag calls
				// setConfig again.
				for (IExAndImport module : modules) {
					if (module.loadTagName().equals(parser.getName())) {
						Map<String, String> config = new HashMap<String, String>();
						for (int i = 0; i < parser.getAttributeCount(); i++) {
							config.put(parser.getAttributeName(i), parser.getAttributeValue(i));
						}
						boolean ok = module.setConfig(config, context);
						LOG.print("import " + parser.getName() + " = " + ok);
						found = true;
						result &= ok;
					}
				}
			}
			input.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		// Needs at least one matched element and every setConfig returning true; radio succeeding
		// with button failing gives false, as does a file with no module tags.
		return found && result;
	}
}
