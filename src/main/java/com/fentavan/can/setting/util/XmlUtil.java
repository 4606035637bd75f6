/*
 * Saves a CanConfig of car and device settings to an XML file and reads it back, reads the same
 * object from shared preferences, and formats byte arrays as hex for logging. writeConfig2Xml
 * writes a canconfig element followed by a devices element, with each field as an attribute.
 * getConfig4Xml walks those same attribute names back into a fresh object, so a name changed on
 * one side must change on the other. getConfigFromDb builds the object from the "canfactorydb"
 * preferences instead, and is the only method here that fills the protocol description, version
 * info and UART bitrate fields. deleteXml4CommonCarType removes the file the XML pair works on.
 */
package com.fentavan.can.setting.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Xml;

import com.fentavan.can.setting.define.CanConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class XmlUtil {
    
    static DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    static DocumentBuilder builder = null;
    
   
    /**
     * Returns false both when nothing exists at savePath and when the delete fails, so the result
     * can't tell those cases apart. It returns true only when an entry was actually removed.
     */
    public static boolean deleteXml4CommonCarType(String savePath) {
        File configFile = new File(savePath);
        return configFile.delete();
    }

    /**
     * Returns null when the file is absent, when no canconfig or devices element is met, or when
     * parsing fails before either one. A parse or read error after one of them returns the object
     * filled so far, because exceptions are only printed. Because the writer stores null strings
     * as "", a round trip yields "" rather than null, while an attribute missing from the file
     * reads back as null.
     */
    public static CanConfig getConfig4Xml(String savePath) {
        CanConfig config = null;
        File configXmlFile = new File(savePath);

        // When the file is missing, parsing and logging are skipped and the initial null is
        // returned.
        if(!configXmlFile.exists()){
        }else{
            try{
                InputStream inputStream = new FileInputStream(configXmlFile);
                XmlPullParser parser = Xml.newPullParser();
                // UTF-8 is forced here to match the encoding that writeConfig2Xml declares and
                // writes with.
                parser.setInput(inputStream,"UTF-8");
                int what = parser.getEventType();

                // Each next() advances one parser event, and only START_TAG events do any work.
                // The loop stops at END_DOCUMENT, so a malformed document ends it through the
                // exception instead.
                for(;what != XmlPullParser.END_DOCUMENT; what = parser.next()){
                    switch(what){
                        case XmlPullParser.START_DOCUMENT:{ break; }
                        case XmlPullParser.START_TAG:{
                            String tagNme = parser.getName();
                            // Each canconfig tag replaces config with a new object, so any devices
                            // values read before it are dropped. The writer puts canconfig first,
                            // which keeps both sets. A second canconfig element would likewise
                            // discard everything read earlier.
                            if(tagNme.equals("canconfig")){
                                config = new CanConfig();

                                // A null namespace looks the attribute up by local name only,
                                // which matches attributes the writer emits with an empty
                                // namespace. A name absent from the tag gives null.
                                String carBandId = parser.getAttributeValue(null,"carBandId");
                                String carBandKey = parser.getAttributeValue(null,"carbandkey");
                                String carbandName = parser.getAttributeValue(null,"carbandname");
                                String carbandName_id = parser.getAttributeValue(null,"carbandname_id");

                                String carTypeId = parser.getAttributeValue(null,"carTypeId");
                                String cartypeKey = parser.getAttributeValue(null,"cartypekey");
                                String cartypeName = parser.getAttributeValue(null,"cartypename");
                                String cartypeName_id = parser.getAttributeValue(null,"cartypename_id");

                                // Boolean.valueOf yields true only for "true" in any letter case.
                                // A missing attribute (null) or any other text gives false, so
                                // absent flags read as false here, whereas getConfigFromDb
                                // defaults isCommonCarType to true.
                                boolean isCommonCarType = Boolean.valueOf(parser.getAttributeValue(null,"iscommoncartype"));
                                boolean hasAir = Boolean.valueOf(parser.getAttributeValue(null,"hasair"));
                                boolean hasVerticalSystem = Boolean.valueOf(parser.getAttributeValue(null,"hasverticalsystem"));
                                boolean hasReverseControlSystem = Boolean.valueOf(parser.getAttributeValue(null,"hasreversecontrolsystem"));
                                boolean isCustomerizedView = Boolean.valueOf(parser.getAttributeValue(null,"isCustomerizedView"));
                                boolean isAcPanelRemove = Boolean.valueOf(parser.getAttributeValue(null,"isAcPanelRemove"));
                                // currentAcType stays a plain string and is null when the
                                // attribute is absent.
                                String currentAcType = parser.getAttributeValue(null,"currentAcType");

                                String carYearId = parser.getAttributeValue(null,"carYearId");
                                String carYearkey = parser.getAttributeValue(null,"caryearkey");
                                String carYearname = parser.getAttributeValue(null,"caryearname");

                                String carVersionId =  parser.getAttributeValue(null,"carVersionId");
                                String carversionKey = parser.getAttributeValue(null,"carversionkey");


                                String canProviderId = parser.getAttributeValue(null,"canProviderId");
                                String carversionName = parser.getAttributeValue(null,"carversionname");

                                String providerKey = parser.getAttributeValue(null,"canproviderkey");
                                // The lowercase "canprovidername" attribute is the provider name
                                // read here; the writer also emits a capitalised "canProviderName"
                                // attribute that this loop does not look at.
                                String canprovidername = parser.getAttributeValue(null,"canprovidername");
                                String canprovidername_id = parser.getAttributeValue(null,"canprovidername_id");

                                String canmanagerclassname = parser.getAttributeValue(null,"canmanagerclassname");

                                config.carBandId = carBandId;
                                config.carBandKey= carBandKey;
                                config.carBandName= carbandName;
                                config.carBandName_id= carbandName_id;

                                config.carTypeId = carTypeId;
                                config.carTypeKey= cartypeKey;
                                config.carTypeName= cartypeName;
                                config.carTypeName_id= cartypeName_id;

                                config.carYearId = carYearId;
                                config.carYearKey= carYearkey;
                                config.carYearName= carYearname;

                                config.carVersionId = carVersionId;
                                config.carVersionKey = carversionKey;
                                config.carversionName = carversionName;

                                config.canProviderId = canProviderId;
                                config.canProviderKey= providerKey;
                                config.canProviderName = canprovidername;
                                config.canProviderName_id = canprovidername_id;

                                config.isCommonCarType = isCommonCarType;
                                config.hasVerticalSystem = hasVerticalSystem;
                                config.hasReverseControlSystem = hasReverseControlSystem;
                                config.isCustomerizedView = isCustomerizedView;
                                config.isAcPanelRemove = isAcPanelRemove;
                                config.hasAir = hasAir;

                                config.canManagerClassName = canmanagerclassname;
                                config.currentAcType = currentAcType;


                            }else if(tagNme.equals("devices")){
                                // A devices tag with no canconfig before it still gets an object
                                // to fill. A file holding only devices therefore returns a config
                                // whose car fields are all null.
                                if(config == null){
                                    config = new CanConfig();
                                }

                                String deviceTypeKey        = parser.getAttributeValue(null,"deviceTypeKey");
                                String deviceTypeName       = parser.getAttributeValue(null,"deviceTypeName");
                                String moduleKey            = parser.getAttributeValue(null,"moduleKey");
                                String moduleName           = parser.getAttributeValue(null,"moduleName");
                                String providerKey          = parser.getAttributeValue(null,"providerKey");
                                String providerName         = parser.getAttributeValue(null,"providerName");
                                String deviceManagerClassName = parser.getAttributeValue(null,"deviceManagerClassName");
                                String ttys5DeviceTypeKey        = parser.getAttributeValue(null,"ttys5DeviceTypeKey");
                                String ttys5DeviceTypeName       = parser.getAttributeValue(null,"ttys5DeviceTypeName");
                                String ttys5ModuleKey            = parser.getAttributeValue(null,"ttys5ModuleKey");
                                String ttys5ModuleName           = parser.getAttributeValue(null,"ttys5ModuleName");
                                String ttys5ProviderKey          = parser.getAttributeValue(null,"ttys5ProviderKey");
                                String ttys5ProviderName         = parser.getAttributeValue(null,"ttys5ProviderName");
                                String ttys5DeviceManagerClassName = parser.getAttributeValue(null,"ttys5DeviceManagerClassName");

                                // These assignments overwrite the device fields on every devices
                                // tag, so if the tag repeats, the last one wins.
                                config.deviceTypeKey = deviceTypeKey;
                                config.deviceTypeName = deviceTypeName;
                                config.moduleKey = moduleKey;
                                config.moduleName = moduleName;
                                config.providerKey = providerKey;
                                config.providerName = providerName;
                                config.deviceManagerClassName = deviceManagerClassName;
                                config.ttys5DeviceTypeKey = ttys5DeviceTypeKey;
                                config.ttys5DeviceTypeName = ttys5DeviceTypeName;
                                config.ttys5ModuleKey = ttys5ModuleKey;
                                config.ttys5ModuleName = ttys5ModuleName;
                                config.ttys5ProviderKey = ttys5ProviderKey;
                                config.ttys5ProviderName = ttys5ProviderName;
                                config.ttys5DeviceManagerClassName = ttys5DeviceManagerClassName;
                            }
                            break;
                        }
                        case XmlPullParser.END_TAG:{break;}
                    }
                }
            }catch(XmlPullParserException e){
                e.printStackTrace();
            }catch(IOException e){
                e.printStackTrace();
            }

            // This runs only when the file existed, and it prints an empty string in place of a
            // null config.
            Log.d("","XmlUtil-->config:" + ( (config == null) ? "" : config.toString() ) );

        }
        return config;
    }

    /**
     * Returns null when no car brand key is stored, that is, when carBandKey is missing or "". Any
     * exception, for example from createPackageContext, skips that check and returns the non-null
     * object as filled so far. After an early failure that object holds only CanConfig's own
     * defaults, so a non-null result does not by itself prove a brand was saved.
     */
    public static CanConfig getConfigFromDb(Context context) {
        CanConfig c = new CanConfig();

        try{
            // Opens the preferences through a package context for this app's own package with
            // MODE_MULTI_PROCESS. That mode asks for the file to be reloaded on open, so values
            // saved by another process of the app can be seen.
            SharedPreferences configDB = context.createPackageContext(context.getPackageName(),Context.CONTEXT_IGNORE_SECURITY)
                                                .getSharedPreferences("canfactorydb", Context.MODE_MULTI_PROCESS );
            if (configDB != null) {
                c.carBandId = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_CARBAND_ID, "");
                c.carBandKey = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_CARBAND_KEY, "");
                c.carBandName = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_CARBAND_NAME, "");
                c.carBandName_id = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_CARBAND_NAME_ID, "");

                c.carTypeId = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_CARTYPE_ID, "");
                c.carTypeKey = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_CARTYPE_KEY, "");
                c.carTypeName = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_CARTYPE_NAME, "");
                c.carTypeName_id = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_CARTYPE_NAME_ID, "");

                c.carYearId = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_CARYEAR_ID, "");
                c.carYearKey = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_CARYEAR_KEY, "");
                c.carYearName = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_CARYEAR_NAME, "");

                c.carVersionId = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_CARVERSION_ID, "");
                c.carVersionKey = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_CARVERSION_KEY, "");
                c.carversionName = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_CARVERSION_NAME, "");

                c.canProviderId = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_PROVIDER_ID, "");
                c.canProviderKey = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_PROVIDER_KEY, "");
                c.canProviderName = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_PROVIDERNAME, "");
                c.canProviderName_id = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_PROVIDERNAME_ID, "");

                c.canProtocalDesc = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_PROTOCALDESC, "");
                c.canVersioinInfo = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_VERSIOININFO, "");

                // These are the defaults for keys never saved: isCommonCarType is true, the other
                // flags are false, currentAcType is "1" and the UART bitrate is "38400". The
                // manager class falls back to the WellcomeManager class named below, and every
                // other string defaults to "".
                c.isCommonCarType = configDB.getBoolean(CanConfig.KEY_CANFACTORY_CAN_IS_COMMONCARTYPE, true);
                c.hasVerticalSystem = configDB.getBoolean(CanConfig.KEY_CANFACTORY_CAN_HAS_VERTICAL_SYSTEM, false);
                c.hasReverseControlSystem = configDB.getBoolean(CanConfig.KEY_CANFACTORY_CAN_HAS_REVERSE_CONTROL_SYSTEM, false);
                c.isCustomerizedView = configDB.getBoolean(CanConfig.KEY_CANFACTORY_CAN_IS_CUSTOMERIZED_VIEW, false);
                c.isAcPanelRemove = configDB.getBoolean(CanConfig.KEY_CANFACTORY_CAN_IS_AC_PANEL_REMOVE,false);
                c.hasAir = configDB.getBoolean(CanConfig.KEY_CANFACTORY_CAN_HAS_AIR, false);
                c.currentAcType = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_CURRENT_AC_TYPE,"1");
                c.canUartBitrate = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_PROTOCAL_UART_BITRATE, "38400");

                c.canManagerClassName = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_MANGAGER_CLASSNAME,"com.fentavan.can.setting.service.wellcome.impl.WellcomeManager");
                c.deviceTypeKey = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_deviceTypeKey,"");
                c.deviceTypeName = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_deviceTypeName,"");
                c.moduleKey = configDB.getString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_moduleKey,"");
                c.moduleName = configDB.getString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_moduleName,"");
                c.providerKey = configDB.getString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_providerKey,"");
                c.providerName = configDB.getString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_providerName,"");
                c.deviceManagerClassName = configDB.getString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_deviceManagerClassName,"");

                c.ttys5DeviceTypeKey = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_ttys5DeviceTypeKey,"");
                c.ttys5DeviceTypeName = configDB.getString(CanConfig.KEY_CANFACTORY_CAN_ttys5DeviceTypeName,"");
                c.ttys5ModuleKey = configDB.getString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_ttys5ModuleKey,"");
                c.ttys5ModuleName = configDB.getString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_ttys5ModuleName,"");
                c.ttys5ProviderKey = configDB.getString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_ttys5ProviderKey,"");
                c.ttys5ProviderName = configDB.getString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_ttys5ProviderName,"");
                c.ttys5DeviceManagerClassName = configDB.getString(CanConfig.KEY_CANFACTORY_DEVICE_CONFIG_ttys5DeviceManagerClassName,"");
            }

            // carBandKey is the only test of whether a configuration was saved. Values read into
            // the other fields are discarded along with the object when it is empty.
            if(c.carBandKey == null || "".equals(c.carBandKey)){
                c = null;
            }

        }catch(Exception e){ }
        return c;
    }

    /**
     * Replaces the file at savePath with the XML form of config, which must be non-null. Returns
     * false only when an existing file can't be deleted, and in that case nothing is written. If
     * createNewFile reports the file already present, nothing is written yet true is still
     * returned. Serializer and I/O errors propagate to the caller and can leave a partly written
     * file behind.
     */
    public static boolean writeConfig2Xml(CanConfig config, String savePath) throws FileNotFoundException, IllegalArgumentException, IllegalStateException, IOException {

    	boolean bFlag = true;
    	File newXmlFile = new File(savePath);

    	// The old file is deleted first because createNewFile returns false when the file already
    	// exists.
    	if(newXmlFile.exists()){
    		bFlag = newXmlFile.delete();
    	}

    	if(bFlag){
    		if(newXmlFile.createNewFile()){
    			FileOutputStream fileos = new FileOutputStream(newXmlFile);
    			XmlSerializer serializer = Xml.newSerializer();
	            serializer.setOutput(fileos,"UTF-8");
	            serializer.startDocument("UTF-8",true);

	            serializer.startTag(null, "canconfig");

	            // Null strings become "" so that attribute() always receives a value. On reading
	            // back, those fields come out as "" rather than null.
	            serializer.attribute("", "carBandId", config.carBandId == null ? "" : config.carBandId);
	            serializer.attribute("", "carbandkey", config.carBandKey == null ? "" : config.carBandKey);
	            serializer.attribute("", "carbandname", config.carBandName == null ? "" : config.carBandName);
	            serializer.attribute("", "carbandname_id", config.carBandName_id == null ? "" : config.carBandName_id);

	            serializer.attribute("", "carTypeId", config.carTypeId == null ? "" : config.carTypeId);
	            serializer.attribute("", "cartypekey", config.carTypeKey == null ? "" : config.carTypeKey);
	            serializer.attribute("", "cartypename", config.carTypeName == null ? "" : config.carTypeName);
	            serializer.attribute("", "cartypename_id", config.carTypeName_id == null ? "" : config.carTypeName_id);

	            serializer.attribute("", "carYearId", config.carYearId == null ? "" : config.carYearId);
	            serializer.attribute("", "caryearkey", config.carYearKey == null ? "" : config.carYearKey);
	            serializer.attribute("", "caryearname", config.carYearName == null ? "" : config.carYearName);

	            serializer.attribute("", "carVersionId", config.carVersionId == null ? "" : config.carVersionId);
	            serializer.attribute("", "carversionkey", config.carVersionKey == null ? "" : config.carVersionKey);
	            serializer.attribute("", "carversionname", config.carversionName == null ? "" : config.carversionName);

	            serializer.attribute("", "canProviderId", config.canProviderId == null ? "" : config.canProviderId);
	            serializer.attribute("", "canproviderkey", config.canProviderKey == null ? "" : config.canProviderKey);
	            serializer.attribute("", "canProviderName", config.canProviderName == null ? "" : config.canProviderName);

	            // Booleans are written as "true" or "false" by string concatenation, which
	            // getConfig4Xml's Boolean.valueOf turns back into the same values.
	            serializer.attribute("", "iscommoncartype", config.isCommonCarType+"");
	            serializer.attribute("", "hasverticalsystem", config.hasVerticalSystem+"");
	            serializer.attribute("", "hasreversecontrolsystem", config.hasReverseControlSystem+"");
	            serializer.attribute("", "isCustomerizedView", config.isCustomerizedView+"");
	            serializer.attribute("", "isAcPanelRemove", config.isAcPanelRemove+"");
	            serializer.attribute("", "currentAcType", config.currentAcType == null ? "" : config.currentAcType);
	            serializer.attribute("", "hasair", config.hasAir+"");
                // This attribute is filled through the getter rather than the field, and it is the
                // provider-name attribute that getConfig4Xml reads back.
                serializer.attribute("", "canprovidername", config.getCanProviderName() == null ? "" : config.getCanProviderName());
                serializer.attribute("", "canprovidername_id", config.canProviderName_id == null ? "" : config.canProviderName_id);

	            serializer.attribute("", "canmanagerclassname", config.canManagerClassName == null ? "" : config.canManagerClassName);

	            serializer.endTag(null, "canconfig");

                // devices is written after canconfig as a sibling, in the order getConfig4Xml
                // needs so that the device fields survive.
                serializer.startTag(null, "devices");

                serializer.attribute("", "deviceTypeKey", config.deviceTypeKey == null ? "" : config.deviceTypeKey);
                serializer.attribute("", "deviceTypeName", config.deviceTypeName == null ? "" : config.deviceTypeName);

                serializer.attribute("", "moduleKey", config.moduleKey == null ? "" : config.moduleKey);
                serializer.attribute("", "moduleName", config.moduleName == null ? "" : config.moduleName);

                serializer.attribute("", "providerKey", config.providerKey == null ? "" : config.providerKey);
                serializer.attribute("", "providerName", config.providerName == null ? "" : config.providerName);

                serializer.attribute("", "deviceManagerClassName", config.deviceManagerClassName == null ? "" : config.deviceManagerClassName);

                serializer.attribute("", "ttys5DeviceTypeKey", config.ttys5DeviceTypeKey == null ? "" : config.ttys5DeviceTypeKey);
                serializer.attribute("", "ttys5DeviceTypeName", config.ttys5DeviceTypeName == null ? "" : config.ttys5DeviceTypeName);

                serializer.attribute("", "ttys5ModuleKey", config.ttys5ModuleKey == null ? "" : config.ttys5ModuleKey);
                serializer.attribute("", "ttys5ModuleName", config.ttys5ModuleName == null ? "" : config.ttys5ModuleName);

                serializer.attribute("", "ttys5ProviderKey", config.ttys5ProviderKey == null ? "" : config.ttys5ProviderKey);
                serializer.attribute("", "ttys5ProviderName", config.ttys5ProviderName == null ? "" : config.ttys5ProviderName);

                serializer.attribute("", "ttys5DeviceManagerClassName", config.ttys5DeviceManagerClassName == null ? "" : config.ttys5DeviceManagerClassName);

                serializer.endTag(null, "devices");

	            // endDocument closes any tags still open, and serializer.flush pushes buffered
	            // text into the stream. fileos.flush and getFD().sync() then make the bytes reach
	            // the storage device before the method returns.
	            serializer.endDocument();
	            serializer.flush();
				fileos.flush();
				fileos.getFD().sync();
				fileos.close();
    		}
    	}

    	return bFlag;
    }

    /**
     * Renders bytes as uppercase two-digit hex with no separators, prefixed by a direction tag
     * chosen by type. For example, {0x0A, (byte)0xFF} with type 2 gives "tx -->0AFF". Any type
     * other than 1, 2 or 3 returns "" whatever the bytes are. An empty array gives just the
     * prefix, and a null array throws NullPointerException.
     */
    public static String getStr(byte[] b, int type){
        StringBuffer strBuf = new StringBuffer();
        String str = "";

        for(int i=0; i<b.length; i++){
            // Masking with 0xFF maps the signed byte onto 0..255. Without the mask, (byte)0xFF
            // would widen to -1 and print as "ffffffff".
            String hex = Integer.toHexString(b[i]&0xFF);
            // Values below 16 give a single digit, for example 0x0A gives "a". The leading zero
            // keeps every byte two characters wide, so "0a" is then uppercased to "0A".
            if(hex.length() == 1){
                hex = '0' + hex;
            }
            strBuf.append(hex.toUpperCase());
        }

        // The prefix is chosen only after the hex text is built, so the byte loop runs even when
        // the type matches no case and the result is discarded.
        switch(type){
            case 1:{
                str = "rx <--" + strBuf.toString();
                break;
            }
            case 2:{
                str = "tx -->" + strBuf.toString();
                break;
            }
            case 3:{
                str = "cc <--" + strBuf.toString();
                break;
            }
        }

        return str;
    }
}
