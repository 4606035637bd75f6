/*
 * Callbacks a network task reports through: start with the content length, download and upload
 * progress, completion, and failure with a result code.
 */
package com.android.utils.net;

public abstract interface INetListenser
{
  public abstract void ConnectStart(long length);

  public abstract void downloading(long downloaded, long total, byte[] data, int length);

  public abstract void uploading(long uploaded, long total);

  public abstract void ConnectFinish(INet net);

  public abstract void ConnectFaild(long position, int code);
}
