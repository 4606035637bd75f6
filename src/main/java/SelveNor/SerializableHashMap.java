package SelveNor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面控件布局数据(控件名 -> CtrlData)，序列化后保存在 assets 的 &lt;page&gt;.dat 中，
 * 由 SysAdaptiveResolution 读取
 */
public class SerializableHashMap implements Serializable {

	private static final long serialVersionUID = 1L;

	private HashMap<String, CtrlData> map;

	public SerializableHashMap() {
		map = new HashMap<String, CtrlData>();
	}

	public Map<String, CtrlData> getMap() {
		return map;
	}
}
