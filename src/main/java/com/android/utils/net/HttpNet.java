/*
 * Runs one HTTP request on its own thread, with retries, and streams the response body to an
 * output stream and to listeners. runTask drives each attempt: createConnection opens a direct or
 * proxied connection, initHead sets headers and a byte range, initMethod sends any POST body,
 * responseProcess and validate accept or reject the response, and download copies the body. The
 * watchdog thread from INet calls timeOut when time stops advancing, which closes the connection
 * and stops the retry loop. Progress, completion and failure go to the INetListenser list, and
 * failures carry the INet result codes.
 */
package com.android.utils.net;

import android.content.Context;
import android.os.Build;

import com.android.utils.log.BaseLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpNet extends INet
{
  /**
   * When true, initMethod also writes each POST body to a private file named post_test.
   */
  public static boolean DEBUG = false;
  public static boolean FIXLENGTHMODEL = true;
  private HttpURLConnection iConnect;
  /**
   * Total size reported to listeners. It is reset for each run and taken from the Content-Range
   * total on a 206 response, otherwise from the content length. HttpNet_Sprite reads it directly.
   */
  long iDownloadSize;
  /**
   * Host part of iURL, sent as the Host header and, through a proxy, as X-Online-Host.
   */
  private String iHost;
  /**
   * Attempts started in the current run, compared against retryTime. validate gives one back when
   * a response lacks the keyword header.
   */
  private int iStartTimes;
  /**
   * Outcome of the last attempt. After the retry loop it decides between reporting to failure
   * listeners and calling close().
   */
  private boolean isError;
  /**
   * Headers set by the caller; they override the defaults applied in initHead.
   */
  private Map<String, String> iHeader;
  /**
   * Compared case-insensitively against POST; any other value sends no body.
   */
  private String method = "get";

  private InputStream dis = null;

  /**
   * Cleared by timeOut to end the retry loop in runTask.
   */
  private boolean isRunning = false;

  /**
   * Set by timeOut after it has already reported code 500, so runTask does not also report 501.
   */
  private boolean isTimeout = false;

  public HttpNet(Context context)
  {
    super(context);
    this.iHeader = new HashMap<>();
  }

  /**
   * Disconnects before closing the stream. An exception from either is logged and swallowed, so
   * callers on the failure path carry on.
   */
  private void closeNet()
  {
    try
    {
      if (this.iConnect != null)
        this.iConnect.disconnect();
      if (this.dis != null)
        this.dis.close();
    }
    catch (Exception e)
    {
      BaseLog.print(e.toString(), 5);
      e.printStackTrace();
    }
  }

  private boolean createConnection()
    throws IOException
  {
    boolean connected = false;
    int schemeIndex = this.iURL.indexOf("//");
    if ((schemeIndex > 0) && (schemeIndex + 2 <= this.iURL.length()))
    {
      int pathIndex = this.iURL.indexOf("/", schemeIndex + 2);
      if (pathIndex > 0)
      {
        this.iHost = this.iURL.substring(schemeIndex + 2, pathIndex);
        BaseLog.print("host=" + this.iHost);
        String path = this.iURL.substring(pathIndex + 1);
        String netMode = NetConfig.getNetMode(this.iContext);
        BaseLog.print("net mode=" + netMode);
        if (netMode.equals("WAP"))
        {
          // WAP connections go through the carrier proxy
          String[] proxyAndPort = NetConfig.getProxyAndPort(this.iContext);
          String proxyUrl;
          // The configured proxy is used only when both its host and port are known; otherwise a
          // fixed proxy address is used.
          if ((proxyAndPort[0] != null) && (proxyAndPort[1] != null))
          {
            proxyUrl = "http://" + proxyAndPort[0] + ":" + proxyAndPort[1] + "/";
          }
          else
          {
            proxyUrl = "http://10.0.0.172:80/";
          }
          URL url = new URL(proxyUrl + path);
          BaseLog.print("url=" + url);
          this.iConnect = ((HttpURLConnection)url.openConnection());
          this.iConnect.setRequestProperty("X-Online-Host", this.iHost);
          this.iConnect.setRequestProperty("http.route.default-proxy", this.iHost);
        }
        else
        {
          // NONETWORK leaves iConnect unchanged and reports no connection, so runTask counts an
          // error and tries again.
          if (netMode.equals("NONETWORK"))
          {
            return connected;
          }
          URL url = new URL(this.iURL);
          BaseLog.print("url = " + url);
          this.iConnect = ((HttpURLConnection)url.openConnection());
        }
        this.iConnect.setDefaultUseCaches(true);
        this.iConnect.setUseCaches(true);
        connected = true;
      }
    }
    return connected;
  }

  /**
   * Copies the response body into iOutBuffer and hands each chunk to the listeners, advancing
   * iRangeStart by the bytes read. length is the content length, or negative when unknown, in
   * which case reads are capped at iWriteBuffSize. It returns when a read yields zero or fewer
   * bytes. It throws after repeated errors or on cancellation, and runTask treats that as a failed
   * attempt.
   */
  private void download(int length)
    throws Exception
  {
    this.dis = this.iConnect.getInputStream();
    int readLimit;
    if (length < 0)
      readLimit = this.iWriteBuffSize;
    else
      readLimit = length;
    int readSize = this.iWriteBuffSize;
    byte[] buffer = new byte[readSize];
    // A total already set from Content-Range is kept; only a zero value takes the content length.
    if (this.iDownloadSize == 0L)
      this.iDownloadSize = length;
    BaseLog.print("start downloading ,length = " + length);
    BaseLog.print(this.iConnect.getHeaderFields());
    int errorTimes = 0;
    while (true)
    {
      int read;
      Exception error = null;
      try
      {
        // state is set to 0 by close() or by the failure path, so a cancelled task stops at its
        // next read.
        if (this.state == 0)
          throw new IllegalStateException("========connection cancel=======");
        // Each read refreshes the watchdog timestamp, so only a single read blocked longer than
        // the timeout trips it.
        this.time = System.currentTimeMillis();
        // A read never asks for more than the previous read returned. With a 1024-byte buffer and
        // a first read of 700 bytes, the next read requests 700.
        if (readLimit <= readSize)
          readSize = readLimit;
        if (this.dis == null)
          throw new IllegalStateException("========connection cancel=======");
        read = this.dis.read(buffer, 0, readSize);
        if (read <= 0)
          return;
        this.iRangeStart += read;
      }
      catch (Exception e)
      {
        error = e;
        // A failed read keeps the current limit, so the retry asks for the same size.
        read = readLimit;
      }
      if (error == null)
      {
        try
        {
          if (this.iOutBuffer != null)
          {
            this.iOutBuffer.write(buffer, 0, read);
            this.iOutBuffer.flush();
          }
          if (this.iListener != null)
          {
            int size = this.iListener.size();
            for (int index = 0; index < size; index++)
              this.iListener.elementAt(index).downloading(this.iRangeStart, this.iDownloadSize, buffer, read);
          }
        }
        catch (Exception e)
        {
          error = e;
        }
      }
      // failed reads and writes are retried until the error limit is passed or the connection is cancelled
      if (error != null)
      {
        error.printStackTrace();
        BaseLog.print("errtime=" + errorTimes);
        // errorTimes is never reset, so the 32nd error of the whole download throws. Errors 1 to
        // 31 raise the count from 0 to 31, and the next check sees 31 > 30.
        if (errorTimes > 30)
          throw new IllegalStateException("========retry time max=======");
        errorTimes++;
        if (this.state == 0)
          throw new IllegalStateException("========connection cancel=======");
      }
      if (read <= 0)
        return;
      readLimit = read;
    }
  }

  /**
   * Applies default headers, each replaced by a non-empty value from iHeader, plus a Range header
   * when a start offset was set. With iRangeStart 100 and iRangeEnd -1 the header is bytes=100-;
   * with an end of 200 it is bytes=100-200. Without a start, iRangeStart becomes 0, so download
   * counts progress from the first byte. It must run after createConnection, since it writes to
   * iConnect.
   */
  private void initHead()
  {
    setRequestProperty("User-Agent", "Nokia7610;openwave;opera mini;MAUI WAP Browser");
    setRequestProperty("Host", this.iHost);
    setRequestProperty("Accept", "*/*");
    setRequestProperty("Accept-Language", "zh-CN,en");
    setRequestProperty("Accept-Charset", "iso-8859-1, utf-8, utf-16");
    if (NetConfig.getNetMode(this.iContext) != "WIFI")
    {
      setRequestProperty("x-up-bear-type", "GPRS");
      setRequestProperty("via", "ZXWAP GateWay,ZTE Technologies");
    }
    setRequestProperty("Connection", "close");
    if (this.iRangeStart > -1L)
    {
      StringBuilder rangeBuilder = new StringBuilder().append("bytes=").append(this.iRangeStart).append("-");
      if (this.iRangeEnd != -1L)
        rangeBuilder.append(this.iRangeEnd);
      setRequestProperty("RANGE", rangeBuilder.toString());
      BaseLog.print("need range=" + this.iRangeStart + ",end=" + this.iRangeEnd);
    }
    else
    {
      this.iRangeStart = 0L;
    }
    BaseLog.print(this.iConnect.getRequestProperties());
  }

  /**
   * For POST, rewinds iData and streams it byte by byte to the connection, so each retry resends
   * the whole body; the stream must support reset. Every 1024 bytes it flushes, refreshes the
   * watchdog timestamp and reports progress. It reports once more at the end and rewinds again.
   * Any other method turns output off.
   */
  private void initMethod()
    throws Exception
  {
    if (this.method.toUpperCase().equals("POST"))
    {
      this.iConnect.setDoOutput(true);
      if (this.iData != null)
      {
        this.iData.reset();
        OutputStream debugStream = null;
        if (DEBUG)
        {
          boolean exists = this.iContext.getFileStreamPath("post_test").exists();
          if (exists)
            this.iContext.deleteFile("post_test");
          debugStream = this.iContext.openFileOutput("post_test", 0);
        }
        int available = this.iData.available();
        int value;
        // On API level 8 and above the body length is declared up front, so the connection streams
        // the body instead of buffering it. available() is taken as the full body size.
        if (Build.VERSION.SDK_INT >= 8)
          this.iConnect.setFixedLengthStreamingMode(available);
        OutputStream outputStream = this.iConnect.getOutputStream();
        BaseLog.print("POST length = " + available);
        int index;
        for (index = 0; index < available; index++)
        {
          value = this.iData.read();
          if (DEBUG)
            debugStream.write(value);
          outputStream.write(value);
          // Listeners receive the zero-based index of the last byte written, so after the first
          // 1024 bytes they see 1023. The final report after the loop passes the full count.
          if ((index + 1) % 1024 == 0)
          {
            outputStream.flush();
            if (DEBUG)
              debugStream.flush();
            this.time = System.currentTimeMillis();
            int listenerIndex = 0;
            while (listenerIndex < this.iListener.size())
            {
              this.iListener.elementAt(listenerIndex).uploading(index, available);
              listenerIndex++;
            }
            BaseLog.print("POST flushing time = " + (index + 1) / 1024);
          }
        }
        outputStream.flush();
        if (DEBUG)
          debugStream.flush();
        for (value = 0; value < this.iListener.size(); value++)
          this.iListener.elementAt(value).uploading(index, available);
        this.iData.reset();
        BaseLog.print("POST success");
        outputStream.close();
      }
    }
    else
    {
      this.iConnect.setDoOutput(false);
    }
  }

  /**
   * Returns true when the body should be read: on 200, or on 206 after reading the total size from
   * Content-Range. A 302 replaces iURL with the Location header and returns false, so the next
   * attempt follows the redirect. Any other code marks an error and returns false.
   */
  private boolean responseProcess(int responseCode)
    throws IOException
  {
    BaseLog.print("response code = " + responseCode);
    switch (responseCode)
    {
    case HttpURLConnection.HTTP_OK/*200*/:
      break;
    case HttpURLConnection.HTTP_PARTIAL/*206*/:
      String contentRange = this.iConnect.getHeaderField("Content-Range");
      BaseLog.print("content=" + contentRange);
      if (contentRange != null)
        try
        {
          // For a Content-Range of bytes 100-199/1000, the text after the last slash is 1000. A
          // non-numeric total such as * fails to parse and leaves iDownloadSize unchanged.
          String strTemp = contentRange.substring(contentRange.lastIndexOf('/') + 1);
          BaseLog.print("content=============" + strTemp);
          this.iDownloadSize = Integer.parseInt(strTemp);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      break;
    case HttpURLConnection.HTTP_MOVED_TEMP/*302*/:
      this.iURL = this.iConnect.getHeaderField("Location");
      BaseLog.print("reconnect url=" + this.iURL);
      return false;
    default:
      this.isError = true;
      return false;
    }
    return true;
  }

  /**
   * Runs the retry loop and reports the outcome. A rejected response, a redirect, or an exception
   * while the task is still connecting starts another pass. A completed download or a cancelled
   * state ends the loop. With retryTime 3, at most three passes count, though up to three
   * consecutive keyword rejections from validate are refunded.
   */
  private void runTask()
  {
    this.iStartTimes = 0;
    // isError starts true, so a run whose loop never executes, as with retryTime 0, ends on the
    // failure path.
    this.isError = true;
    this.iDownloadSize = 0L;
    this.isRunning = true;
    this.isTimeout = false;
    this.time = System.currentTimeMillis();
    // With no network the failure is reported at once with code 503, and no attempt is made.
    if (NetConfig.getNetMode(this.iContext).equals("NONETWORK"))
    {
      this.state = 0;
      closeTimeout();
      closeNet();
      if (this.iListener != null)
      {
        BaseLog.print("NONETWORK,listener size = " + this.iListener.size());
        for (int index = 0; index < this.iListener.size(); index++)
          this.iListener.elementAt(index).ConnectFaild(this.iRangeStart, 503);
      }
      return;
    }
    int invalidTimes = 0;
    while ((this.iStartTimes++ < this.retryTime) && this.isRunning && (invalidTimes < 3))
    {
      try
      {
        this.time = System.currentTimeMillis();
        this.isError = false;
        this.isTimeout = false;
        if (!createConnection())
        {
          this.isError = true;
          continue;
        }
        initHead();
        initMethod();
        int responseCode = this.iConnect.getResponseCode();
        if (!responseProcess(responseCode))
        {
          BaseLog.print("reconnect......");
          // A redirect or bad status releases this connection before the next pass opens a new
          // one.
          closeNet();
          continue;
        }
        if (!validate())
        {
          invalidTimes++;
          this.isError = true;
          continue;
        }
        // Once a response passes, the count of consecutive keyword failures starts over.
        invalidTimes = 0;
        int contentLength = this.iConnect.getContentLength();
        BaseLog.print("content-length=" + contentLength);
        if (this.iListener != null)
        {
          int index = 0;
          while (index < this.iListener.size())
          {
            this.iListener.elementAt(index).ConnectStart(contentLength);
            index++;
          }
        }
        download(contentLength);
        // The watchdog is stopped before listeners run, so slow handling of ConnectFinish is not
        // taken for a stalled transfer.
        if (this.iTimeout != null)
        {
          this.iTimeout.setActive(false);
        }
        if (this.iListener != null)
        {
          int index = 0;
          while (index < this.iListener.size())
          {
            this.iListener.elementAt(index).ConnectFinish(this);
            index++;
          }
        }
        BaseLog.print("ConnectFinish=======");
      }
      catch (Exception e)
      {
        e.printStackTrace();
        this.isError = true;
        BaseLog.print("net error=============" + e.toString());
        // An exception while still connecting leads to a retry; once state is 0 (cancelled or
        // closed), the loop ends.
        if (this.state != 0)
          continue;
      }
      break;
    }
    if (this.isError)
    {
      // Only a task still marked connecting reports failure, so a cancel that already set state to
      // 0 gets no extra callback.
      if (this.state == 1)
      {
        this.state = 0;
        closeTimeout();
        closeNet();
        if (this.iListener != null)
        {
          // timeOut has already sent code 500 in this case.
          if (!this.isTimeout)
          {
            int index = 0;
            try
            {
              while (index < this.iListener.size())
              {
                INetListenser listenser = this.iListener.elementAt(index);
                BaseLog.print("=====connect fail=iListener========");
                listenser.ConnectFaild(this.iRangeStart, 501);
                index++;
              }
            }
            catch (Exception e)
            {
              BaseLog.print(e.fillInStackTrace());
            }
          }
        }
        BaseLog.print("=====connect fail=========");
      }
    }
    else
    {
      // On success everything is released through close(), which also drops the listener list once
      // ConnectFinish has been delivered.
      close();
      BaseLog.print("====connect finish======isError=" + this.isError);
    }
    this.isRunning = false;
  }

  /**
   * Uses the caller's header when it is set and non-empty, otherwise the given default.
   */
  private void setRequestProperty(String key, String defaultValue)
  {
    if ((this.iHeader.get(key) != null) && (!this.iHeader.get(key).equals("")))
      this.iConnect.setRequestProperty(key, this.iHeader.get(key));
    else
      this.iConnect.setRequestProperty(key, defaultValue);
  }

  /**
   * With no keyword, every response passes. With a keyword, the response passes only if it carries
   * a header of that name. On rejection the connection is closed and the attempt is given back, so
   * only the consecutive-rejection limit in runTask bounds these retries.
   */
  private boolean validate()
  {
    if (this.iKeyWord != null)
    {
      if (this.iConnect == null)
      {
        return false;
      }
      String headerValue = this.iConnect.getHeaderField(this.iKeyWord);
      BaseLog.print(this.iKeyWord + "=" + headerValue);
      if (headerValue == null)
      {
        BaseLog.print("not my wish connect,will re-connecting........");
        this.iStartTimes--;
        closeNet();
        return false;
      }
    }
    return true;
  }

  /**
   * Reads from the current connection, so it returns null before the first connection is opened
   * and after close.
   */
  public String getHeader(String name)
  {
    if (this.iConnect != null)
      return this.iConnect.getHeaderField(name);
    return null;
  }

  /**
   * Releases the connection and header map and interrupts this thread to break a blocking wait.
   * setHeader does nothing afterwards because iHeader is null.
   */
  protected void onClose()
  {
    closeNet();
    this.iConnect = null;
    this.dis = null;
    this.method = null;
    this.iHost = null;
    if (this.iHeader != null)
      this.iHeader.clear();
    this.iHeader = null;
    try
    {
      interrupt();
    }
    catch (Exception e)
    {
      BaseLog.print("Thread interrupt error=" + e.toString());
    }
  }

  protected void onStart()
  {
    runTask();
  }

  public void setHeader(String key, String value)
  {
    if (this.iHeader != null)
      this.iHeader.put(key, value);
  }

  public void setMethod(String method)
  {
    this.method = method;
  }

  /**
   * Called from the watchdog thread. It reports code 500 and marks the timeout so runTask skips
   * its own 501 report. It then closes the connection and clears isRunning, so the retry loop does
   * not start another pass.
   */
  protected void timeOut()
  {
    for (int index = 0; index < this.iListener.size(); index++)
    {
      INetListenser listenser = this.iListener.elementAt(index);
      listenser.ConnectFaild(this.iRangeStart, 500);
    }
    BaseLog.print("connection time out=========================");
    this.isTimeout = true;
    closeNet();
    this.isRunning = false;
  }
}
