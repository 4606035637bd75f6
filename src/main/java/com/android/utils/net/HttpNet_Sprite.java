/*
 * Downloads a resource in consecutive byte ranges, each fetched by a new HttpNet, while this
 * object's listeners see one continuous download. onStart sets the range start to the bytes
 * received so far, and startDownload configures a segment request with this object's settings. The
 * inner listener adds each chunk to iHaveDown and takes the total from the segment's
 * iDownloadSize. When a segment finishes short of that total, it starts this object again on a new
 * thread for the next range.
 */
package com.android.utils.net;

import android.content.Context;

import com.android.utils.log.BaseLog;

public class HttpNet_Sprite extends INet
{
  /**
   * Bytes added to the range start to give each segment's end offset.
   */
  private static final int SPRITE_LEN = 921600;
  private static final int MSG_DOWNLOAD = 1;
  private HttpNet iNet;
  private String method = "get";
  private INetListenser iNetListener = new INetListenser()
  {
    public void ConnectFaild(long position, int code)
    {
      BaseLog.print("ConnectFaild,code=" + code);
      for (INetListenser listenser : HttpNet_Sprite.this.iListener)
        listenser.ConnectFaild(HttpNet_Sprite.this.iNeedDown, code);
    }

    public void ConnectFinish(INet net)
    {
      // Finishing is reported only once the received count reaches the total; a 2,000,000-byte
      // resource takes three segments.
      if (HttpNet_Sprite.this.iHaveDown >= HttpNet_Sprite.this.iNeedDown)
      {
        for (INetListenser listenser : HttpNet_Sprite.this.iListener)
          listenser.ConnectFinish(net);
      }
      else
      {
        // fetch the next segment
        new Thread(HttpNet_Sprite.this).start();
      }
    }

    public void ConnectStart(long length)
    {
      // On a 206 response iDownloadSize holds the Content-Range total, so this is the size of the
      // whole resource rather than of one segment.
      HttpNet_Sprite.this.iNeedDown = HttpNet_Sprite.this.iNet.iDownloadSize;
      BaseLog.print("ConnectStart,len = " + length);
      for (INetListenser listenser : HttpNet_Sprite.this.iListener)
        listenser.ConnectStart(HttpNet_Sprite.this.iNeedDown);
    }

    public void downloading(long downloaded, long total, byte[] data, int length)
    {
      HttpNet_Sprite.this.iHaveDown = HttpNet_Sprite.this.iHaveDown + length;
      // Keeps the range start at the received count; onStart sets it from iHaveDown again in any
      // case.
      HttpNet_Sprite.this.iRangeStart = HttpNet_Sprite.this.iHaveDown;
      for (INetListenser listenser : HttpNet_Sprite.this.iListener)
        listenser.downloading(HttpNet_Sprite.this.iHaveDown, HttpNet_Sprite.this.iNeedDown, data, length);
    }

    public void uploading(long uploaded, long total)
    {
      for (INetListenser listenser : HttpNet_Sprite.this.iListener)
        listenser.uploading(uploaded, total);
    }
  };
  /**
   * Bytes received across all segments so far.
   */
  private long iHaveDown;
  /**
   * Total size expected, as reported by the current segment.
   */
  private long iNeedDown;

  public HttpNet_Sprite(Context context)
  {
    super(context);
  }

  private void startDownload()
  {
    BaseLog.print("startDownload,range=" + this.iRangeStart);
    this.iNet = new HttpNet(this.iContext);
    this.iNet.setURL(this.iURL);
    this.iNet.setKeyWord(this.iKeyWord);
    this.iNet.setMethod(this.method);
    // The end offset of an HTTP range is inclusive, so each segment asks for up to 921601 bytes.
    // The next segment starts at the exact count received.
    this.iNet.setRange(this.iRangeStart, this.iRangeStart + 921600L);
    this.iNet.setOutputBuffer(this.iOutBuffer);
    this.iNet.setPostData(this.iData);
    this.iNet.setRetryTime(this.retryTime);
    this.iNet.setTimeOut(this.time_timeout);
    this.iNet.setWriteBuffSize(this.iWriteBuffSize);
    this.iNet.addListenser(this.iNetListener);
    this.iNet.start();
  }

  public String getHeader(String name)
  {
    if (this.iNet != null)
      return this.iNet.getHeader(name);
    return null;
  }

  protected void onClose()
  {
    if (this.iNet != null)
      this.iNet.close();
    this.iNet = null;
  }

  /**
   * Runs through INet.run for the first segment and for each later one. The watchdog started there
   * is switched off, since each segment's HttpNet has its own.
   */
  protected void onStart()
  {
    setRange(this.iHaveDown);
    startDownload();
    if (this.iTimeout != null)
      this.iTimeout.setActive(false);
  }

  public void setHeader(String key, String value)
  {
  }

  public void setMethod(String method)
  {
    this.method = method;
  }

  public void stateChange(int state)
  {
  }

  protected void timeOut()
  {
    BaseLog.print("timeOut");
  }
}
