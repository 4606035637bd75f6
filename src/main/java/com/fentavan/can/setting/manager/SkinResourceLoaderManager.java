/*
 * Looks up layouts, drawables, XML, dimensions, integers and IDs by entry name in a separately
 * installed resource package, using a Resources object supplied by the application object. The
 * first getInstance call builds one shared instance. Its constructor captures those resources and
 * a LayoutInflater bound to a context for the resource package, and each lookup method reads only
 * those two fields. Every lookup turns the name into an ID with getIdentifier and swallows any
 * exception, so a failed lookup yields null or 0 instead of throwing.
 */
package com.fentavan.can.setting.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.fentavan.can.setting.ui.CanApplication;

public class SkinResourceLoaderManager {

    public static final String RES_PACKAGE = "com.fentavan.can.res";
    public static final String RES_CLASS_NAME = "com.fentavan.can.res.MainActivity";
    /**
     * Zero is what getIdentifier returns for an unknown name, and it is also the default every int
     * lookup below returns on failure.
     */
    public static final int CAN_NOT_FIND_ERSOURCE = 0x0;


    private Resources canSkinResources;
    private LayoutInflater layoutInflater;
    private static SkinResourceLoaderManager mInstance = null;
    /**
     * Set once in the constructor and never changed, so it reports whether skin resources were
     * available when the single instance was created.
     */
    private boolean isSkinExist = false;

    private SkinResourceLoaderManager(Context mContext) {
        CanApplication application = (CanApplication) mContext.getApplicationContext();
        canSkinResources = application.getSkinResources();

        if (canSkinResources != null) {
            isSkinExist = true;
        }

        try {
            // The inflater is bound to a context for the resource package, so inflated layouts are
            // read with that package's resources; if the package is not installed, the exception
            // is only printed and layoutInflater stays null.
            Context context = mContext.createPackageContext(RES_PACKAGE, Context.CONTEXT_IGNORE_SECURITY);
            layoutInflater = LayoutInflater.from(context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null context returns null without creating anything; once an instance exists, the same one
     * is returned and later contexts are ignored.
     */
    public static SkinResourceLoaderManager getInstance(Context mContext) {
        if (mContext == null) {
            return null;
        }
        if (mInstance == null) {
            mInstance = new SkinResourceLoaderManager(mContext);
        }
        return mInstance;
    }

    public boolean isSkinResExist() {
        return isSkinExist;
    }

    public View getLayout(String attName) {
        View ret = null;
        try {
            // An unknown name gives ID 0, and inflating 0 throws, as does a null inflater or null
            // skin resources; the empty catch turns all of these into a null return. With no root
            // passed, the returned view has no parent.
            ret = layoutInflater.inflate(canSkinResources.getIdentifier(attName,
                    "layout", RES_PACKAGE), null);
        } catch (Exception e) {
        }
        return ret;
    }
    /**
     * Returns the ID without inflating anything; 0 means either the name was not found or
     * canSkinResources is null, since the resulting exception is caught.
     */
    public int getLayoutResource(String attName) {
        int ret = 0;
        try {
            ret = canSkinResources.getIdentifier(attName,
                    "layout", RES_PACKAGE);
        } catch (Exception e) {
        }
        return ret;
    }
    
    public Drawable getDrawable(String attName) {
        Drawable ret = null;
        try {
            // A missing drawable gives ID 0 and getDrawable(0) throws, so a missing name ends as
            // null rather than an exception.
            ret = canSkinResources.getDrawable(canSkinResources.getIdentifier(
                    attName, "drawable", RES_PACKAGE));
        } catch (Exception e) {
        }
        return ret;
    }

    public int getDrawableRes(String attName) {
        int ret = 0;
        try {
            ret = canSkinResources.getIdentifier(attName, "drawable", RES_PACKAGE);
        } catch (Exception e) {

        }
        return ret;
    }

    public int getXmlRes(String attName) {
        int ret = 0;
        try {
            ret = canSkinResources.getIdentifier(attName, "xml", RES_PACKAGE);
        } catch (Exception e) {

        }
        return ret;
    }


    public int getDimension(String attName) {
        int ret = 0;
        try {
            // getDimension returns a float in pixels and the cast truncates it, e.g. a value
            // resolving to 30.6 pixels becomes 30.
            ret = (int)canSkinResources.getDimension(canSkinResources.getIdentifier(attName, "dimen", RES_PACKAGE));
        } catch (Exception e) {

        }
        return ret;
    }

    public int getInteger(String attName) {
        int ret = 0;
        try {
            // A missing entry and an entry whose value is 0 both return 0, so callers cannot tell
            // them apart.
            ret = canSkinResources.getInteger(canSkinResources.getIdentifier(attName, "integer", RES_PACKAGE));
        } catch (Exception e) {

        }
        return ret;
    }

    public int getId(String attName) {
        int ret = 0;
        try {
            ret = canSkinResources.getIdentifier(attName, "id", RES_PACKAGE);
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * Entry names of layout resources, for use as attName in getLayout or getLayoutResource.
     */
    public static interface SKIN_LAYOUT_NAME {
        String SKIN_LAYOUT_CANVERSION_INFO = "common_canversion_info";
        String SKIN_LAYOUT_WELCOME_INFO = "wellcome_info";
        String SKIN_LAYOUT_CAR_FUNCTION = "common_can_config";
        String SKIN_LAYOUT_CENTRAL_BUTTON = "common_preference_reset_button";
        String SKIN_LAYOUT_CENTRAL_CHECKBOX = "common_preference_central_checkbox";
        String SKIN_LAYOUT_CENTRAL_LAYOUT = "common_parent_preference_item";
        String SKIN_LAYOUT_CENTRAL_SPINNER = "common_listpreference_image_sort";
        String SKIN_LAYOUT_CAR_FUNCTION_ITEM = "common_can_config_listitem";
        String SKIN_LAYOUT_COMMON_CAN_CONFIG_TAB_INDICATOR = "common_can_config_tab_indicator";
        String SKIN_LAYOUT_CAN_APPS = "common_can_apps";
        String SKIN_LAYOUT_PREFERENCESCREEN = "common_preferencescreen_sort_layout";
        String SKIN_LAYOUT_PREFERENCESCREEN_DIALOG = "common_mylist_pop_layout";
        String SKIN_LAYOUT_PREFERENCE_ITEM = "common_child_preference_item";
        String SKIN_LAYOUT_CAN_SETTING = "fragment_sub_setting";
        String SKIN_LAYOUT_HEADER_ITEM = "header_item";
    }

    public static interface SKIN_XML_NAME {

    }

    /**
     * Entry names for getDrawable and getDrawableRes.
     */
    public static interface SKIN_DRAWABLE_NAME {
        String SKIN_DRAWABLE_HEADER_STATE_D = "common_item_selcetor_d";
        String SKIN_DRAWABLE_HEADER_SELECTOR = "common_item_selcetor";
        String SKIN_DRAWABLE_TURN_LEFT_SELECTOR="common_header_left_selcetor";
        String SKIN_DRAWABLE_TURN_RIGHT_SELECTOR="common_header_right_selcetor";
        String SKIN_DRAWABLE_CAR_INFO_BG = "common_bg_car_info";
        String SKIN_DRAWABLE_CAN_ITEM_BG = "common_bg_item";
        String SKIN_DRAWABLE_CAN_ITEM_SELECTED = "common_can_item_selected";
        String SKIN_DRAWABLE_CAN_ITEM_NO_SELECTED = "common_can_item_no_selected";
        String SKIN_DRAWABLE_CAN_ITEM_N = "common_youfan_n";
        String SKIN_DRAWABLE_CAN_ITEM_D = "common_youfan_d";
        String SKIN_DRAWABLE_WELCOME_BG = "common_wellcome";
        String SKIN_DRAWABLE_COMMON_CAN_CONFIG_TAB_BG = "common_can_config_tab_bg";
        String SKIN_DRAWABLE_COMMON_CAN_CONFIG_TAB_BG_USELESS = "common_can_config_tab_bg_useless";
        String SKIN_DRAWABLE_CAN_ICON_USB = "common_can_icon_usb";
        String SKIN_DRAWABLE_CAN_ICON_ONSTAR = "common_can_icon_onstar";
        String SKIN_DRAWABLE_CAN_ICON_AC = "common_can_icon_ac";
        String SKIN_DRAWABLE_CAN_ICON_SYNC = "common_can_icon_sync";
        String SKIN_DRAWABLE_CAN_ICON_SETTING = "common_can_icon_setting";
        String SKIN_DRAWABLE_HEADER_LINE = "common_header_line";
        String SKIN_DRAWABLE_DIVIDER = "common_can_config_list_line";
    }

    /**
     * Entry names looked up with getInteger.
     */
    public static interface SKIN_INTEGER_NAME {
        String SKIN_INTEGER_HEADER_LINE_HEIGHT = "header_line_height";
        String SKIN_INTEGER_HEADER_LINE_WIDTH = "header_line_width";
    }

    /**
     * Entry names looked up with getDimension, which returns them truncated to whole pixels.
     */
    public static interface SKIN_DIMENS_NAME {
        String SKIN_DIMENS_PREFERENCE_DIALOG_LOCATION_X = "mylistpreference_dialog_location_x";
        String SKIN_DIMENS_PREFERENCE_DIALOG_LOCATION_Y = "mylistpreference_dialog_location_y";
    }
}
