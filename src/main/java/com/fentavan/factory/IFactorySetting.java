package com.fentavan.factory;

import android.content.ContentResolver;
import android.content.Context;

/**
 * A block in the shared factory byte array. Both init and save return the bytes the block spans,
 * so their layouts must agree.
 */
public abstract interface IFactorySetting
{
  /**
   * 这个模块第一次初始化
   * @param paramContext
   * @param paramArrayOfByte
   * @param paramInt
   * @return int 本模块占用的字节数
   */
  public abstract int initFactorySetting(Context paramContext, byte[] paramArrayOfByte, int paramInt);

  /**
   * 如有需要，将这个模块恢复到默认设置
   * @param paramContext
   */
  public abstract void resetIfNeed(Context paramContext);

  /**
   * 将这个模块的设置写入数组
   * @param paramContentResolver
   * @param paramArrayOfByte
   * @param paramInt
   * @return int 本模块占用的字节数
   */
  public abstract int saveFactorySetting(ContentResolver paramContentResolver, byte[] paramArrayOfByte, int paramInt);
}
