package com.fentavan.factory;

import android.content.Context;

import java.util.Map;

/**
 * A block exported and imported as string pairs under the tag from loadTagName. setConfig reads
 * the keys that loadCurrentConfig writes.
 */
public abstract interface IExAndImport
{
  /**
   * put this block's current values into the map
   * @param paramMap
   * @param paramContext
   */
  public abstract void loadCurrentConfig(Map<String, String> paramMap, Context paramContext);

  /**
   * load block's tag name
   * @return String.
   */
  public abstract String loadTagName();

  /**
   * update factory setting to database
   * @param paramMap
   * @param paramContext
   * @return boolean
   */
  public abstract boolean setConfig(Map<String, String> paramMap, Context paramContext);
}
