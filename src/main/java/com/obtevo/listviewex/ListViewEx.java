/*
 * Wraps either a ListView or a GridView built from styled XML attributes and shows rows inflated
 * from one or several named layout resources, filled from string key/value maps. Callers push data
 * through setViewContent and setViewObjectContent. These parse records into mListviewDisplayData,
 * set mDisplayCount and post messages to a main-looper Handler, which disables the list, refreshes
 * the internal adapter with the scroll bar hidden for 50 ms, and enables the list again a second
 * later. getView inflates or reuses a row, records each child's layout rect and font size,
 * rescales them through GlobalManage, tags action children with the row position and pushes each
 * map entry into the row. Item drawables are resized to the scaled item size on layout and
 * combined into a pressed/default selector, while a separate background marks the highlighted row.
 */
package com.obtevo.listviewex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.launchertheme.R;
import com.android.utils.log.JLog;
import com.talterio.GlobalManage;
import com.talterio.ICustomControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements ICustomControl so page code drives it through string commands and key lookups
 * (setViewContent, setViewObjectContent, getViewContent) instead of direct calls.
 */
public class ListViewEx extends RelativeLayout implements ICustomControl {

    /**
     * Set only by the attribute constructor; used for resource lookups and for the GlobalManage
     * calls that need a Context.
     */
    private Context mContext;

    private static final String TAG = "customview.ListViewEx";
    private static final JLog LOG = new JLog(TAG, true, 3);

    /**
     * Handler message codes: a data refresh, the delayed scroll bar restore, and enabling or
     * disabling the list, where arg1 0 disables and arg1 1 enables.
     */
    private static final int MSG_NOTIFY_DATA_CHANGE = 1;
    private static final int MSG_NOTIFY_SHOW_SCROLL_BAR_DELAY = 2;
    private static final int MSG_SET_ENABLE = 3;
    /**
     * Bound to the main looper, so refreshes and enable toggles run on the UI thread whichever
     * thread posts them; created in the attribute constructor.
     */
    private Handler mHandle;

    private LayoutInflater mLayoutInflater;

    private List<Integer> mAllLayoutID = new ArrayList<Integer>();          //所有的布局id
    /**
     * Kept index-aligned with mRealDisplayLayoutName and with mListviewDisplayData: "remove_items"
     * removes the same index k from all three.
     */
    private List<Integer> mRealDisplayLayoutID = new ArrayList<Integer>();  //实际显示的布局id
    private List<String> mRealDisplayLayoutName = new ArrayList<String>();  //实际显示的布局name
    /**
     * Inflated row views keyed by adapter position, used only when more than one display layout
     * exists, so each position keeps the view of its own layout; cleared after items are removed
     * because the positions shift.
     */
    private SparseArray<View> mLayouts = new SparseArray<View>();

    /**
     * Day drawables for the item background, pressed state and highlighted row; the night fields
     * below fall back to these when their attributes are missing.
     */
    private Drawable mDrawableBg;
    private Drawable mDrawablePressed;
    private Drawable mDrawableSelected;
    private Drawable mDrawableBgNight;
    private Drawable mDrawablePressedNight;
    private Drawable mDrawableSelectedNight;

    private int mCurrentSelectedItem = -1;  //当前选中的item，为了区别其他item设置单独的背景图片。默认不显示
    private boolean mSLDEnable = false;     //用于选择器盛开设置，在有些情况下listviewitem点击，焦点等选择器需要设置
    private boolean mListItemAutoSelect = false; //当点击Listviewitem时候自动高亮，默认是为false：交给后台处理高亮
    private ICustomControl.OnCustomControlListener mCustomControlListener;
    /**
     * Last laid-out size of this view; onLayout compares against it so that drawable resizing runs
     * only when the size changes.
     */
    private int mViewWith;
    private int mViewHeight;
    private String mCurrentPageName = "home_horizontal";
    /**
     * Keyed by child view id, so children sharing an id across rows share one entry; the values
     * come from freshly inflated views, which makes them the layout's own unscaled values.
     */
    private SparseArray<Rect> mCtrlsRectMap = new SparseArray<Rect>();          //组件位置存储map
    private SparseArray<Float> mCtrlsFontSizMap = new SparseArray<Float>();    //字体大小
    private SparseArray<String> mCtrlsNameMap = new SparseArray<String>();    //组件控件的名字
    /**
     * Rebuilt on every resizeListViewDrawable call and installed as the list selector when any
     * pressed or background drawable exists.
     */
    private StateListDrawable mListViewItemBg;
    /**
     * Either a TouchListView or a TouchGridView, chosen by attribute 0 in the attribute
     * constructor.
     */
    private AbsListView mListView;
    /**
     * This view's own id, read at the end of the constructor and passed to GlobalManage to look up
     * which children carry actions.
     */
    private int mViewID;
    /**
     * True while the list is disabled by MSG_SET_ENABLE; it makes repeated disable or enable
     * messages no-ops until the opposite one arrives.
     */
    private boolean mTouchBlockViewAdded = false;

    /**
     * One map per row, from child key to content string; null until the first "update_all".
     */
    private List<HashMap<String, String>> mListviewDisplayData;
    /**
     * Display flags parsed from attribute 3, one per layout name.
     */
    private int[] mDisplayPosition;
    private int[] mItemDimension;           // 每个Item的大小，如果每个都是相同的话就保存在这里， 背景图片通过resize到每个item的大小
    /**
     * Row count reported by the adapter; set from the XML display flags, then replaced by the data
     * size on "update_all" and decremented by "remove_items".
     */
    private int mDisplayCount;
    /**
     * Fixed-size params built from the absolute item dimensions.
     */
    private AbsListView.LayoutParams mConvertViewParams;
    /**
     * Scratch output handed to the GlobalManage calculators, which write the computed margins and
     * size into it; it is shared by every call, so its values only hold right after the calculate
     * call that filled them.
     */
    RelativeLayout.LayoutParams mEmpty = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

    /**
     * Only calls super: mListView, mHandle and the adapter wiring are all set up by the attribute
     * constructor.
     */
    public ListViewEx(Context context) {
        super(context);
    }

    /**
     * Reads the drawables, list or grid type, layout names, display flags, item size and
     * auto-select flag from the ListViewEx styleable, then wires the internal adapter and both
     * listeners.
     */
    public ListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mHandle = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_NOTIFY_DATA_CHANGE:
                        //不显示滚动条
                        mListView.setVerticalScrollBarEnabled(false);
                        // The refresh runs with the vertical scroll bar turned off, and the bar is
                        // turned back on 50 ms later through the second message.
                        mAdapter.notifyDataSetChanged();
                        mHandle.sendEmptyMessageDelayed(MSG_NOTIFY_SHOW_SCROLL_BAR_DELAY, 50);
                        break;
                    case MSG_NOTIFY_SHOW_SCROLL_BAR_DELAY:
                        mListView.setVerticalScrollBarEnabled(true);
                        break;

                    case MSG_SET_ENABLE:
                        // arg1 0 disables the list only if it is not already disabled, and arg1 1
                        // enables it only if this handler disabled it, so the flag and the list's
                        // enabled state stay paired.
                        if (msg.arg1 == 0 && !mTouchBlockViewAdded) {
                            mTouchBlockViewAdded = true;
                            mListView.setEnabled(false);
                        } else if (msg.arg1 == 1 && mTouchBlockViewAdded) {
                            // 取消事件屏蔽
                            mListView.setEnabled(true);
                            mTouchBlockViewAdded = false;
                        }
                        break;
                }
            }
        };

        mLayoutInflater = LayoutInflater.from(context);

        if (attrs != null) {

            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ListViewEx);
            // Day drawables: index 4 is the background, 6 pressed and 5 selected; when index 6 is
            // absent the pressed state reuses the drawable at index 5.
            mDrawableBg = ta.getDrawable(4);

            mDrawablePressed = ta.getDrawable(6);
            mDrawableSelected = ta.getDrawable(5);
            if (mDrawablePressed == null) {
                mDrawablePressed = ta.getDrawable(5);
            }

            // Night drawables at 13, 15 and 14, each falling back to its day counterpart, so night
            // mode shows the day art when no night art is given.
            mDrawableBgNight = ta.getDrawable(13);

            mDrawablePressedNight = ta.getDrawable(15);
            mDrawableSelectedNight = ta.getDrawable(14);

            if (mDrawableSelectedNight == null) {
                mDrawableSelectedNight = mDrawableSelected;
            }


            if (mDrawableBgNight == null) {
                mDrawableBgNight = mDrawableBg;
            }

            if (mDrawablePressedNight == null) {
                mDrawablePressedNight = mDrawablePressed;
            }

            // Attribute 0 picks the widget: 2 builds a grid, and any other value, including the
            // default 1, builds a list.
            switch (ta.getInt(0, 1)) {
                default:
                    // List branch: divider height from index 9 (pixel value truncated to int,
                    // default 1) and an optional divider drawable from index 8.
                    mListView = new TouchListView(context);
                    ((TouchListView) mListView).setOnItemClickListener2(mItemClickListener2);
                    // 分割线
                    ((ListView) mListView).setDividerHeight((int) ta.getDimension(9, 1));
                    Drawable divider = ta.getDrawable(8);
                    if (divider != null) {
                        ((ListView) mListView).setDivider(divider);
                    }
                    break;
                case 2:
                    // Grid branch: column count from index 1 (default 1) and horizontal spacing
                    // from index 7, truncated to int pixels.
                    mListView = new TouchGridView(context);
                    ((TouchGridView) mListView).setOnItemClickListener2(mItemClickListener2);
                    //水平间距
                    int horizontalSpace = (int) ta.getDimension(7, 1);
                    //设置列数
                    ((GridView) mListView).setNumColumns(ta.getInt(1, 1));
                    //设置水平间距
                    ((GridView) mListView).setHorizontalSpacing(horizontalSpace);
                    break;
            }

            // The inner list fills this layout; the row views are sized later by
            // handlerChangeChildLayoutParam.
            addView(mListView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            // Attribute 2 holds one layout name or comma-separated names, each resolved with
            // getIdentifier in the app package; names that do not resolve give 0 and are skipped.
            // For "row_a,row_b", two ids are added in that order.
            String mLayoutName = ta.getString(2);

            String[] layoutItems = null;
            if (mLayoutName != null) {
                if (mLayoutName.contains(",")) {    //如果包含逗号表示有多个不同的布局文件
                    layoutItems = mLayoutName.split(",");
                    int len = layoutItems.length;
                    for (int i = 0; i < len; i++) {
                        String name = layoutItems[i];
                        int layoutId = getResources().getIdentifier(name, "layout", getContext().getPackageName());
                        if (layoutId > 0)
                            mAllLayoutID.add(layoutId);
                    }
                } else {   //由一个布局文件
                    int layoutId = getResources().getIdentifier(mLayoutName, "layout", getContext().getPackageName());
                    if (layoutId > 0)
                        mAllLayoutID.add(layoutId);
                }
            }

            // Attribute 3 holds one flag per layout name by index, and only entries equal to 1 are
            // shown. With names a,b,c and flags "1,0,1", layouts a and c are displayed and
            // mDisplayCount becomes 2.
            mDisplayCount = 0;
            String displayPosition = ta.getString(3);
            if (displayPosition != null) {
                if (displayPosition.contains(",")) {           //如果包含逗号表示有一组状态
                    String[] displayItems = displayPosition.split(",");
                    mDisplayPosition = new int[displayItems.length];
                    for (int i = 0; i < displayItems.length; i++) {
                        mDisplayPosition[i] = Integer.parseInt(displayItems[i]);
                        if (mDisplayPosition[i] == 1) {
                            mDisplayCount++;
                            mRealDisplayLayoutID.add(mAllLayoutID.get(i));
                            mRealDisplayLayoutName.add(layoutItems[i]);
                        }
                    }
                } else {   //只有一个值表示，所有的布局文件都是一样的
                    // A single flag keeps only the first layout id and leaves the count at 0 until
                    // data arrives through an update command.
                    mDisplayPosition = new int[1];
                    mDisplayPosition[0] = Integer.parseInt(displayPosition);
                    mDisplayCount = 0;
                    mRealDisplayLayoutID.add(mAllLayoutID.get(0));
                }
            }

            // Attributes 10 and 11 are comma-separated width and height strings, and only the
            // first number of each is used: "300,200" and "80" give [300, 80]. A parse failure is
            // logged and leaves mItemDimension null, which turns off drawable resizing in
            // onLayout.
            String dimensionWidth = ta.getString(10);
            String dimensionHeight = ta.getString(11);
            if (dimensionWidth != null && dimensionHeight != null) {
                try {
                    String[] widths = dimensionWidth.split(",");
                    String[] heighs = dimensionHeight.split(",");
                    int diemsionWidth = Integer.parseInt(widths[0]);
                    int diemsionHeight = Integer.parseInt(heighs[0]);
                    mItemDimension = new int[2];
                    mItemDimension[0] = diemsionWidth;
                    mItemDimension[1] = diemsionHeight;
                    LOG.print("parse diemsion string width " + dimensionWidth + ",height = " + dimensionHeight);
                } catch (Exception e) {
                    LOG.print("error parse item_dimension", 5);
                }
            }

            // Math.abs lets negative dimension values still give positive params.
            if (mItemDimension != null)
                mConvertViewParams = new AbsListView.LayoutParams(Math.abs(mItemDimension[0]), Math.abs(mItemDimension[1]));

            // Attribute 12: when true, a click moves the highlight on its own (see
            // mItemClickListener2).
            mListItemAutoSelect = ta.getBoolean(12, false);

            // Attribute values are read only before this point; the TypedArray must not be used
            // after recycle.
            ta.recycle();
        }

        // The internal adapter is attached by default; setAdapter can replace it, and
        // resetListView attaches it again.
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mItemClickListener);
        mListView.setOnScrollListener(mScrollListener);
        // The id is read once here, so it reflects the android:id given in XML.
        mViewID = getId();
    }

    public ListViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only when the size changes, the item size from attributes 10/11 is scaled through
     * GlobalManage.calculateLayout, and every item drawable is resized to the returned width and
     * height.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if ((mViewWith != r-l) || (mViewHeight != b-t)) {
            mViewWith = r-l;
            mViewHeight = b-t;
            if (mItemDimension != null) {
                RelativeLayout.LayoutParams para = GlobalManage.calculateLayout(null, mEmpty, new Rect(0, 0, mItemDimension[0], mItemDimension[1]));
                resizeListViewDrawable(para.width, para.height);
            }
        }
    }

    /**
     * Direction, centre, L1 and R1 keys are reported unhandled and never reach the inner list; all
     * other keys dispatch normally.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //屏蔽方向键、确认键以及L1/R1键消息
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_BUTTON_L1:
            case KeyEvent.KEYCODE_BUTTON_R1:
                return false;
            default:
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Replaces the internal adapter on the inner list; data commands keep notifying mAdapter,
     * which only shows again after resetListView.
     */
    public void setAdapter(BaseAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    /**
     * Each layout params change triggers a row refresh through the internal adapter.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Synchronized; zero width or height returns early. Each drawable is rasterized and rescaled
     * only when its intrinsic size differs from the target, so repeated calls with the same size
     * keep the existing drawables. The selector is then rebuilt for the current day or night mode.
     */
    private synchronized void resizeListViewDrawable(int width, int height) {
        if (width == 0 || height == 0)
            return;

        if (mDrawableSelected != null && (width != mDrawableSelected.getIntrinsicWidth() || height != mDrawableSelected.getIntrinsicHeight())) {
            mDrawableSelected = reszieDrawable(drawableToBitmap(mDrawableSelected), width, height);
        }

        if (mDrawableSelectedNight != null && (width != mDrawableSelectedNight.getIntrinsicWidth() || height != mDrawableSelectedNight.getIntrinsicHeight())) {
            mDrawableSelectedNight = reszieDrawable(drawableToBitmap(mDrawableSelectedNight), width, height);
        }

        if (mDrawableBg != null && (width != mDrawableBg.getIntrinsicWidth() || height != mDrawableBg.getIntrinsicHeight())) {
            mDrawableBg = reszieDrawable(drawableToBitmap(mDrawableBg), width, height);
            mAdapter.notifyDataSetChanged();
        }

        if (mDrawableBgNight != null && (width != mDrawableBgNight.getIntrinsicWidth() || height != mDrawableBgNight.getIntrinsicHeight())) {
            mDrawableBgNight = reszieDrawable(drawableToBitmap(mDrawableBgNight), width, height);
            mAdapter.notifyDataSetChanged();
        }

        if (mDrawablePressed != null && (width != mDrawablePressed.getIntrinsicWidth() || height != mDrawablePressed.getIntrinsicHeight())) {
            mDrawablePressed = reszieDrawable(drawableToBitmap(mDrawablePressed), width, height);
        }

        if (mDrawablePressedNight != null && (width != mDrawablePressedNight.getIntrinsicWidth() || height != mDrawablePressedNight.getIntrinsicHeight())) {
            mDrawablePressedNight = reszieDrawable(drawableToBitmap(mDrawablePressedNight), width, height);
        }

        // StateListDrawable uses the first entry whose states match, so the pressed entry must be
        // added before the empty-state default, which matches every state.
        mListViewItemBg = new StateListDrawable();
        if (GlobalManage.mbNightMode) {
            if (mDrawablePressedNight != null) {
                mListViewItemBg.addState(new int[]{android.R.attr.state_pressed}, mDrawablePressedNight);
                mSLDEnable = true;
            }
        } else {
            if (mDrawablePressed != null) {
                mListViewItemBg.addState(new int[]{android.R.attr.state_pressed}, mDrawablePressed);
                mSLDEnable = true;
            }
        }

        if (GlobalManage.mbNightMode) {
            if (mDrawableBgNight != null) {
                mListViewItemBg.addState(new int[]{}, mDrawableBgNight);
                mSLDEnable = true;
            } else {
                // A transparent default keeps the selector complete when no background drawable
                // exists; it does not set mSLDEnable.
                mListViewItemBg.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            if (mDrawableBg != null) {
                mListViewItemBg.addState(new int[]{}, mDrawableBg);
                mSLDEnable = true;
            } else {
                mListViewItemBg.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
            }
        }

        // The selector is installed only when some pressed or background drawable contributed;
        // once set, mSLDEnable stays true for later calls.
        if (mSLDEnable && (mListView instanceof GridView)) {
            ((GridView) mListView).setSelector(mListViewItemBg);
        }

        if (mSLDEnable && (mListView instanceof ListView)) {
            ((ListView) mListView).setSelector(mListViewItemBg);
        }

        // Rows are refreshed so their highlight backgrounds use the resized selected drawables.
        mAdapter.notifyDataSetChanged();
    }

    //对drawable进行resize
    private Drawable reszieDrawable(Bitmap bm, int newWidth, int newHeight) {
        Drawable newbmp;
        int width = bm.getWidth();
        int height = bm.getHeight();

        // The bitmap from drawableToBitmap is at least 1x1, so these divisions never divide by
        // zero.
        float scaleWidth = ((float) newWidth) / width;
        float scalueHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scalueHeight);

        Bitmap resizeBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);

        newbmp = new BitmapDrawable(getResources(), resizeBitmap);
        return newbmp;
    }

    //drawable->bitmap
    private Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Changes the source drawable's bounds as a side effect of drawing it at its intrinsic
        // size.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    //递归将组件位置存储到mCtrlsRectMap中
    private void handlerAddChildLayoutParamToMap(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();

            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    View childView = group.getChildAt(i);
                    RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) childView.getLayoutParams();
                    mCtrlsRectMap.put(Integer.valueOf(childView.getId()), new Rect(para.leftMargin, para.topMargin, para.leftMargin + para.width, para.topMargin + para.height));
                    if (childView instanceof TextView) {
                        mCtrlsFontSizMap.put(childView.getId(), ((TextView) childView).getTextSize());
                    } else if (childView instanceof ImageView) {
                        if (mCtrlsNameMap.get(childView.getId()) == null) {
                            mCtrlsNameMap.put(childView.getId(), mContext.getResources().getResourceEntryName(childView.getId()));
                        }
                    }
                    if (childView instanceof ViewGroup) {
                        handlerAddChildLayoutParamToMap((ViewGroup) childView);
                    }
                }
            }
        }
    }

    //递归修改组件位置
    private void handlerChangeChildLayoutParam(ViewGroup group) {
        int count = group.getChildCount();

        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View childView = group.getChildAt(i);
                if (childView instanceof ICustomControl) {
                    if (mCustomControlListener != null) {
                        ((ICustomControl) childView).setOnCustomControlListener(mCurrentPageName, mCustomControlListener);
                    }
                }

                if (childView != null) {
                    RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) childView.getLayoutParams();

                    //从缓存中读取位置尺寸
                    Rect rect = mCtrlsRectMap.get(Integer.valueOf(childView.getId()));

                    if (rect != null) {
                        // CheckBox is tested before TextView because CheckBox extends TextView; it
                        // uses the fixed-ratio calculation and ignores font size.
                        if (childView instanceof CheckBox) {
                            GlobalManage.calculateFixLayout(null, mEmpty, rect);
                        } else if (childView instanceof TextView) {
                            // TextViews are rescaled together with the font size recorded at
                            // inflation.
                            float fontSize = Float.valueOf(mCtrlsFontSizMap.get(Integer.valueOf(childView.getId())));
                            GlobalManage.calculateText(mContext, childView, fontSize, mEmpty, rect);
                        } else if (childView instanceof ImageView) {
                            //获得控件的名字
                            String sctrlname = mCtrlsNameMap.get(Integer.valueOf(childView.getId()));

                            // ImageViews use the fixed-ratio calculation when GlobalManage reports
                            // a fixed rate for the control's resource name, and the plain
                            // calculation otherwise.
                            if (GlobalManage.getCtrlRateByName(mContext, sctrlname)) {
                                GlobalManage.calculateFixLayout(null, mEmpty, rect);
                            } else {
                                GlobalManage.calculateLayout(null, mEmpty, rect);
                            }
                        } else {
                            GlobalManage.calculateLayout(null, mEmpty, rect);
                        }
                        // The calculators write into mEmpty, so its values are copied out at once,
                        // before the next child reuses it.
                        para.leftMargin = mEmpty.leftMargin;
                        para.topMargin = mEmpty.topMargin;
                        para.width = mEmpty.width;
                        para.height = mEmpty.height;
                        childView.setLayoutParams(para);
                    }
                }

                // Recursion happens after the child itself is resized, so parents get their new
                // size before their children.
                if (childView instanceof ViewGroup) {
                    handlerChangeChildLayoutParam((ViewGroup) childView);
                }
            }
        }
    }

    /**
     * Items and ids are not used; getCount follows mDisplayCount, which update and remove commands
     * change.
     */
    private BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mDisplayCount;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A position beyond the count is logged, and convertView is returned unchanged,
            // possibly null.
            if (position >= getCount()) {
                LOG.print("getview-position=" + position + ", but adapter's count=" + getCount(), 4);
            } else {
                // With one layout, a view is inflated only when the list offers no recycled view,
                // and its child rects are recorded at that moment.
                if (convertView == null && mRealDisplayLayoutID.size() == 1) {
                    convertView = mLayoutInflater.inflate(mRealDisplayLayoutID.get(0), null);
                    handlerAddChildLayoutParamToMap(convertView);
                }

                // With several layouts the recycled view is ignored: each position gets the cached
                // view of its own layout from mLayouts, inflated on first use and indexed into
                // mRealDisplayLayoutID by position.
                if (mRealDisplayLayoutID.size() > 1) {
                    View view = mLayouts.get(position);
                    if (view == null) {
                        int layoutId = mRealDisplayLayoutID.get(position);
                        convertView = mLayoutInflater.inflate(layoutId, null);
                        mLayouts.put(position, convertView);
                        handlerAddChildLayoutParamToMap(convertView);
                    } else {
                        convertView = mLayouts.get(position);
                    }
                }

                // Children that GlobalManage lists as having actions get the row position as a
                // string tag, so their handlers can tell which row was used.
                int[] childIds = GlobalManage.getHaveActionChildId(mCurrentPageName, mViewID);

                if (childIds != null) {
                    for (int id : childIds) {
                        View view = convertView.findViewById(id);
                        if (view != null) {
                            view.setTag(String.valueOf(position));
                        }
                    }
                }

                // The row root must be a ViewGroup; its children are resized on every bind.
                handlerChangeChildLayoutParam((ViewGroup) convertView);

                // Each key/value is sent to GlobalManage.setChildViewContent. Values containing
                // "[@]" are split into an array, e.g. "a[@]b[@]c" gives {"a","b","c"}; others go
                // as a one-element array.
                if (mListviewDisplayData != null && position < mListviewDisplayData.size()) {
                    HashMap<String, String> subData = mListviewDisplayData.get(position);

                    for (String key : subData.keySet()) {
                        String sValue = subData.get(key);
                        if (sValue != null && sValue.length() > 0 && sValue.contains("[@]")) {   //如果包含符号就需要切割成为一个数组进行传值
                            String[] svalues = sValue.split("\\[@\\]");
                            int length = svalues.length;
                            String[] values = new String[length];
                            System.arraycopy(svalues, 0, values, 0, length);
                            GlobalManage.setChildViewContent(mCurrentPageName, convertView, key, values);
                        } else {
                            GlobalManage.setChildViewContent(mCurrentPageName, convertView, key, new String[]{sValue});
                        }
                    }
                }
                //手动设置高亮显示
                if (position == mCurrentSelectedItem) {
                    // Only the highlighted position gets the selected drawable (the night one in
                    // night mode); every other row is cleared to null, so recycled views do not
                    // carry a stale highlight.
                    if (GlobalManage.mbNightMode) {
                        convertView.setBackground(mDrawableSelectedNight);
                    } else {
                        convertView.setBackground(mDrawableSelected);
                    }
                } else {
                    convertView.setBackground(null);
                }
            }
            return convertView;
        }
    };

    /**
     * Image requests are paused when a touch drag starts and resumed when scrolling stops; fling
     * states change nothing.
     */
    private AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            switch (scrollState) {
                // 滚动停止
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    GlobalManage.resumePauseImageRequests(mContext, true);
                    break;
                // 开始拖动
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    GlobalManage.resumePauseImageRequests(mContext, false);
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        }
    };

    /**
     * values[0] names the command and the rest are its arguments. Data-changing commands disable
     * the list at once, post one refresh and post the enable message 1000 ms later.
     */
    @Override
    public void setViewContent(String[] values) {
        int position;
        if (values != null && values.length > 0) {
            String type = values[0];
            // {"update_all", record...}: each record is "key@#@value@#@key2@#@value2", so
            // {"update_all","title@#@A","title@#@B"} gives two rows.
            if (type.equals("update_all")) {
                //立即禁止滑动
                mHandle.removeMessages(MSG_SET_ENABLE);
                mHandle.obtainMessage(MSG_SET_ENABLE, 0, 0).sendToTarget();

                mListviewDisplayData = new ArrayList<HashMap<String, String>>();
                for (int i = 1; i < values.length; i++) {
                    String srcData = values[i];

                    HashMap<String, String> data = parseData(srcData);

                    mListviewDisplayData.add(data);
                }

                // The row count now follows the data, replacing the count derived from the XML
                // flags.
                mDisplayCount = mListviewDisplayData.size();
                // Removing a queued refresh before sending one collapses several updates into a
                // single refresh.
                mHandle.removeMessages(MSG_NOTIFY_DATA_CHANGE);
                mHandle.sendEmptyMessage(MSG_NOTIFY_DATA_CHANGE);

                //延迟允许滑动
                mHandle.sendMessageDelayed(mHandle.obtainMessage(MSG_SET_ENABLE, 1, 0), 1000);
            } else if (type.equals("update_one")) {  //更新某一项的数据
                // {"update_one", position, record}: a non-numeric or out-of-range position is
                // ignored, leaving the list enabled and the data unchanged.
                if (values.length > 2) {
                    position = -1;
                    try {
                        position = Integer.parseInt(values[1]);
                    } catch (Exception e) {
                    }
                    if (position >= 0 && position < mListviewDisplayData.size()) {
                        //立即禁止滑动
                        mHandle.removeMessages(MSG_SET_ENABLE);
                        mHandle.obtainMessage(MSG_SET_ENABLE, 0, 0).sendToTarget();
                        HashMap<String, String> data = parseData(values[2]);
                        mListviewDisplayData.set(position, data);

                        mHandle.removeMessages(MSG_NOTIFY_DATA_CHANGE);
                        mHandle.sendEmptyMessage(MSG_NOTIFY_DATA_CHANGE);
                        //允许滑动
                        mHandle.sendMessageDelayed(mHandle.obtainMessage(MSG_SET_ENABLE, 1, 0), 1000);
                    }
                }
            } else if (type.equals("update_keyword")) {   //更新某一项的数据
                // {"update_keyword", position, key, value}: exactly four values, and only a key
                // already in that row is replaced, in place in its map.
                if (values.length == 4) {
                    position = -1;
                    try {
                        position = Integer.parseInt(values[1]);
                    } catch (Exception e) {
                    }
                    if (position >= 0 && position < mListviewDisplayData.size()) {
                        HashMap<String, String> map = mListviewDisplayData.get(position);
                        if (map.containsKey(values[2])) {
                            //立即禁止滑动
                            mHandle.removeMessages(MSG_SET_ENABLE);
                            mHandle.obtainMessage(MSG_SET_ENABLE, 0, 0).sendToTarget();
                            map.put(values[2], values[3]);
                            mHandle.removeMessages(MSG_NOTIFY_DATA_CHANGE);
                            mHandle.sendEmptyMessage(MSG_NOTIFY_DATA_CHANGE);
                            //允许滑动
                            mHandle.sendMessageDelayed(mHandle.obtainMessage(MSG_SET_ENABLE, 1, 0), 1000);
                        }
                    }
                }
            } else if (type.equals("reset")) {
                resetListView();
            } else if (type.equals("setGotoLine")) {
                // {"setGotoLine", position[, smooth]}: Boolean.valueOf is true only for "true" in
                // any case, so any other text scrolls without animation.
                if (values.length > 1) {
                    position = Integer.parseInt(values[1]);
                    //判断是否有平滑设置
                    if (values.length > 2) {
                        try {
                            scrollToPosition(position, Boolean.valueOf(values[2]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        scrollToPosition(position, true);
                    }
                }
            } else if (type.equals("setSelIndex")) {
                // {"setSelIndex", position}: moves the highlight without scrolling.
                if (values.length > 1) {
                    position = Integer.parseInt(values[1]);
                    setHighLightPosition(position);
                }
            } else if (type.equals("setScrollPage")) {//设置翻页效果：上翻，下翻
                // -1 values keep the page guards below false when the list or adapter is missing.
                // One page equals the number of visible children.
                int firstPos = -1, lastPos = -1, count = -1, childCount = -1;
                if (mAdapter != null&&mListView!=null) {
                    firstPos = mListView.getFirstVisiblePosition();  //获取第一项
                    lastPos = mListView.getLastVisiblePosition();    //获取最后的可见项
                    childCount = mListView.getChildCount();  //返回可见项数
                    count = mAdapter.getCount();             //返回总数
                    Log.i(TAG, "setScrollPage count=" + mAdapter.getCount() + " firstPos=" + firstPos + " lastPos=" + lastPos + " childCount=" + childCount);
                }
                if (values.length > 1) {
                    if ("pre".equals(values[1])) {
                        if (firstPos >= 0 && childCount > 0 && count > 0) {
                            // Example: first visible 3 with 5 children gives -2, which is clamped
                            // to 0.
                            int targetPos = firstPos - childCount;
                            //如果计算出来的位置是负数则从0开始
                            if (targetPos < 0)
                                targetPos = 0;
                            try {//上翻一页
                                setSelectionFromTop(targetPos, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if ("next".equals(values[1])) {
                        if (firstPos >= 0 && childCount > 0 && count > 0) {
                            // Example: 40 rows, first visible 10 and 5 children give 15; first
                            // visible 37 gives 42, which is at least 40 and so becomes 40 - 5 =
                            // 35, the last full page.
                            int targetPos = firstPos + childCount;
                            //如果计算下来的位置超出最大项则显示最后一页
                            if (targetPos >= count)
                                targetPos = count - childCount;
                            try {//下翻一页
                                setSelectionFromTop(targetPos, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * objs[0] is the command string; the other objects are cast to the types each command expects.
     */
    @Override
    public void setViewObjectContent(Object... objs) {
        if (objs != null && objs.length > 0) {
            String filterStr = (String) objs[0];
            // {"update_all", pageName, String[][]}: each inner array alternates key and value, and
            // the page name replaces mCurrentPageName for later GlobalManage lookups. With fewer
            // than three objects, the data becomes an empty list and the count 0.
            if (filterStr.equals("update_all")) {
                //立即禁止滑动
                mHandle.removeMessages(MSG_SET_ENABLE);
                mHandle.obtainMessage(MSG_SET_ENABLE, 0, 0).sendToTarget();

                mListviewDisplayData = new ArrayList<HashMap<String, String>>();
                if (objs.length > 2) {
                    mCurrentPageName = (String) objs[1];
                    String[][] datas = (String[][]) objs[2];

                    for (int i = 0; i < datas.length; i++) {
                        String[] srcData = datas[i];

                        HashMap<String, String> data = parseData(srcData);

                        mListviewDisplayData.add(data);
                    }
                }

                mDisplayCount = mListviewDisplayData.size();
                // The pending scroll bar restore is also cancelled, so the hide-then-show sequence
                // starts over with this refresh.
                mHandle.removeMessages(MSG_NOTIFY_SHOW_SCROLL_BAR_DELAY);
                mHandle.removeMessages(MSG_NOTIFY_DATA_CHANGE);
                mHandle.sendEmptyMessage(MSG_NOTIFY_DATA_CHANGE);

                //延迟允许滑动
                mHandle.sendMessageDelayed(mHandle.obtainMessage(MSG_SET_ENABLE, 1, 0), 1000);
            } else if (filterStr.equals("remove_items")) {
                if (objs.length > 2) {
                    String pageName = (String) objs[1];
                    String[] removeTypes = (String[]) objs[2];

                    boolean atLeastOneRemoved = false;

                    for (int i = 0; i < removeTypes.length; i++) {

                        final String removeType = removeTypes[i];
                        String viewName = GlobalManage.getViewNameByAttrKey(pageName, removeType);

                        for (int k = mRealDisplayLayoutName.size() - 1; k >= 0; k--) {
                            if (mRealDisplayLayoutName.get(k).endsWith(viewName)) {
                                mRealDisplayLayoutName.remove(k);
                                mRealDisplayLayoutID.remove(k);
                                if (mListviewDisplayData != null && k < mListviewDisplayData.size()) {
                                    mListviewDisplayData.remove(k);
                                }
                                mDisplayCount--;
                                atLeastOneRemoved = true;
                                break;
                            }
                        }
                    }

                    if (atLeastOneRemoved) {
                        mLayouts.clear();
                        mHandle.removeMessages(MSG_NOTIFY_DATA_CHANGE);
                        mHandle.sendEmptyMessage(MSG_NOTIFY_DATA_CHANGE);
                    }
                }
            } else if (filterStr.equals("change_content_color")) {
                if (objs.length > 1) {

                    int firstPos = mListView.getFirstVisiblePosition();
                    int top = 0;
                    View v = mListView.getChildAt(0);
                    if (v != null) {
                        top = v.getTop();
                    }
                    Log.i(TAG, "change_content_color " + mCurrentSelectedItem + " FirstVisiblePosition=" + firstPos + " top=" + top);

                    resetListView();
                    setSelectionFromTop(firstPos, top);

                }
            }
        }
    }

    private HashMap<String, String> parseData(String srcData) {
        String[] datas = srcData.split("@#@");
        HashMap<String, String> data = new HashMap<String, String>();
        if (datas.length % 2 == 0) {
            for (int j = 0; j < datas.length; j += 2) {
                data.put(datas[j], datas[j + 1]);
            }
        }
        return data;
    }

    /**
     * Same pairing rule for a ready array: an odd length gives an empty map, and for a repeated
     * key the later value wins.
     */
    private HashMap<String, String> parseData(String[] datas) {
        HashMap<String, String> data = new HashMap<String, String>();
        if (datas.length % 2 == 0) {
            for (int j = 0; j < datas.length; j += 2) {
                data.put(datas[j], datas[j + 1]);
            }
        }
        return data;
    }

    /**
     * Logs the array as one line, e.g. {"a","b"} becomes "[a,b]".
     */
    public static void print(String[] datas) {
        StringBuffer buffer = new StringBuffer("[");
        for (int i = 0; i < datas.length; i++) {
            buffer.append(datas[i]);
            if (i < datas.length - 1)
                buffer.append(",");
        }
        buffer.append("]");
        LOG.print(buffer.toString());
    }

    @Override
    public void setViewPos(Rect rect) {

    }

    /**
     * "getSelIndex" and "getCount" return numbers as strings. "child_content" with {key, index}
     * returns that row's value; with {key} alone it returns the value from the first row holding
     * the key. A non-numeric index is caught and gives null.
     */
    @Override
    public String getViewContent(String key, String[] param) {
        String result = null;
        if ("getSelIndex".equals(key)) {
            result = String.valueOf(mCurrentSelectedItem);
        } else if ("getCount".equals(key)) {
            result = String.valueOf(mDisplayCount);
        } else if ("child_content".equals(key)) {
            if (param.length > 1) {
                final String childKey = param[0];
                try {
                    int index = Integer.parseInt(param[1]);
                    if (index >= 0 && index < mListviewDisplayData.size()) {
                        return mListviewDisplayData.get(index).get(childKey);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                final String childKey = param[0];
                for (HashMap<String, String> map : mListviewDisplayData) {
                    if (map.containsKey(childKey)) {
                        return map.get(childKey);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public Object getViewObjectContent(String key, String[] param) {
        // Returns the data list itself, so changes made through it show up in the rows at the next
        // refresh.
        if ("all_data".equals(key)) {
            return mListviewDisplayData;
        }
        return null;
    }

    @Override
    public Rect getViewPos() {
        return null;
    }

    public void setLayoutSet(List<Integer> layoutSet) {

    }

    @Override
    public void setOnCustomControlListener(String pageType, ICustomControl.OnCustomControlListener listener) {
        mCustomControlListener = listener;
    }

    /**
     * Reattaching the adapter makes the list drop its current views and rebuild every row.
     */
    public void resetListView() {
        mListView.setAdapter(mAdapter);
    }

    public int getSelectedIndex() {
        return mCurrentSelectedItem;
    }

    /**
     * Moves the highlight and refreshes first, then scrolls only when the position lies outside
     * the visible range; a ListView honours the smooth flag, while a GridView always scrolls
     * smoothly.
     */
    public void scrollToPosition(int position, boolean smooth) {
        mCurrentSelectedItem = position;
        mAdapter.notifyDataSetChanged();

        if (mListView instanceof ListView) {
            ListView view = ((ListView) mListView);
            if (position < view.getFirstVisiblePosition() || position > view.getLastVisiblePosition()) {
                if (smooth) {
                    view.smoothScrollToPosition(position);
                } else
                    view.setSelection(position);
            }
        } else if (mListView instanceof GridView) {
            GridView view = ((GridView) mListView);
            if (position < view.getFirstVisiblePosition() || position > view.getLastVisiblePosition()) {
                view.smoothScrollToPosition(position);
            }
        }
    }

    public void setHighLightPosition(int position) {
        mCurrentSelectedItem = position;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the Touch list or grid; the highlight moves only when auto-select is on, and
     * otherwise stays wherever the page's commands set it.
     */
    private OnItemClickListener2 mItemClickListener2 = new OnItemClickListener2() {
        @Override
        public void onItemClick(View parent, int position) {
            if (mListItemAutoSelect) {
                mCurrentSelectedItem = position;
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    public interface OnItemClickListener2 {
        void onItemClick(View parent, int position);
    }

    /**
     * Forwards every item click as a "customctrl_actionkey" event with the position as a string,
     * whether or not auto-select is on.
     */
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (mCustomControlListener != null)
                mCustomControlListener.sendListenerEvent(ListViewEx.this, "customctrl_actionkey", position + "");
        }
    };

    /**
     * AbsListView.setSelectionFromTop exists from API 21, so on older versions this does nothing;
     * failures are printed and swallowed.
     */
    private void setSelectionFromTop(int selection, int y) {
        try {
            if (Build.VERSION.SDK_INT > 20) {
                mListView.setSelectionFromTop(selection, y);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
