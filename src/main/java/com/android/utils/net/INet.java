/*
 * Base for a network task that runs as a thread, holding the request settings, listener list and
 * connection state shared with subclasses. run marks the task connecting, starts a TimeOut
 * watchdog when a timeout is set, and hands control to onStart. Subclasses refresh time on
 * activity, and the watchdog calls timeOut when it stops changing. close and cancel_connect end
 * the task, clearing settings and then the listener list after onClose.
 */
package com.android.utils.net;

import android.content.Context;

import com.android.utils.log.BaseLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Vector;

public abstract class INet extends Thread
{
  /**
   * Result codes for listeners; ConnectFaild receives 500, 501, 503 or 504 from the task classes.
   */
  public static final int RESULT_SUCCESS_CONNECT = 202;
  public static final int RESULT_ERR_CONNECT_FIALD = 501;
  public static final int RESULT_ERR_CONNECT_TIMEOUT = 500;
  public static final int RESULT_ERR_NO_NETWORK = 503;
  public static final int RESULT_ERR_CONNECT_CANCEL = 504;
  /**
   * Values of state: 0 when idle, finished or cancelled, and 1 while run is active.
   */
  public static final int STATE_FREE = 0;
  public static final int STATE_CONNECTING = 1;
  /**
   * Starts with capacity 1 and grows by one element; close sets it to null.
   */
  protected Vector<INetListenser> iListener = new Vector<>(1, 1);
  protected OutputStream iOutBuffer;
  protected Context iContext;
  protected String iURL;
  protected TimeOut iTimeout;
  /**
   * Last activity time in milliseconds; 0 means no activity yet, which the watchdog ignores.
   */
  protected long time;
  protected int time_timeout = 60000;
  protected int state = 0;
  /**
   * -1 means no Range header is sent; HttpNet advances it by each read.
   */
  long iRangeStart = -1L;

  /**
   * -1 leaves the range open-ended.
   */
  protected long iRangeEnd = -1L;
  protected int retryTime = 3;
  protected InputStream iData;
  protected String iKeyWord = null;
  protected int iWriteBuffSize = 1024;

  public INet(Context iContext)
  {
    this.iContext = iContext;
  }

  /**
   * A listener already in the list is not added twice.
   */
  public void addListenser(INetListenser listenser)
  {
    if (!this.iListener.contains(listenser))
      this.iListener.addElement(listenser);
  }

  /**
   * Reports code 504 to every listener and empties the list before close, so the failure path in
   * runTask finds state 0 and sends nothing more.
   */
  public final void cancel_connect()
  {
    if (this.iListener != null)
    {
      Iterator<INetListenser> iterator = this.iListener.iterator();
      INetListenser listenser;
      while (iterator.hasNext())
      {
        listenser = iterator.next();
        listenser.ConnectFaild(0L, 504);
      }
      this.iListener.removeAllElements();
    }
    close();
  }

  /**
   * Zeroes the timeout and retry count, so a restarted task gets no watchdog and no attempts; the
   * listener list is set to null last.
   */
  public final void close()
  {
    this.state = 0;
    this.iURL = null;
    if (this.iData != null)
      try
      {
        this.iData.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    this.iData = null;
    closeTimeout();
    this.time_timeout = 0;
    this.retryTime = 0;
    onClose();
    this.iListener = null;
  }

  protected final void closeTimeout()
  {
    if (this.iTimeout != null)
      this.iTimeout.setActive(false);
    this.iTimeout = null;
  }

  public abstract String getHeader(String name);

  public final int getNetState()
  {
    return this.state;
  }

  protected abstract void onClose();

  protected abstract void onStart();

  public void removeListenser(INetListenser listenser)
  {
    this.iListener.removeElement(listenser);
  }

  /**
   * Every subclass gets the same setup: any earlier watchdog is stopped and time is reset to 0
   * before onStart runs.
   */
  public final void run()
  {
    this.state = 1;
    this.time = 0L;
    if (this.iTimeout != null)
      this.iTimeout.setActive(false);
    this.iTimeout = null;
    if (this.time_timeout > 0)
    {
      this.iTimeout = new TimeOut();
      this.iTimeout.setTimeout(this.time_timeout);
      this.iTimeout.start();
    }
    onStart();
  }

  public abstract void setHeader(String key, String value);

  public final void setKeyWord(String iKeyWord)
  {
    this.iKeyWord = iKeyWord;
  }

  public abstract void setMethod(String method);

  public final void setOutputBuffer(OutputStream iOutBuffer)
  {
    this.iOutBuffer = iOutBuffer;
  }

  public void setPostData(InputStream iData)
  {
    this.iData = iData;
  }

  public void setRange(long start)
  {
    setRange(start, -1L);
  }

  public void setRange(long iRangeStart, long iRangeEnd)
  {
    this.iRangeStart = iRangeStart;
    this.iRangeEnd = iRangeEnd;
  }

  public final void setRetryTime(int retryTime)
  {
    this.retryTime = retryTime;
  }

  public void setTimeOut(int time_timeout)
  {
    this.time_timeout = time_timeout;
  }

  public void setURL(String iURL)
  {
    this.iURL = iURL;
  }

  public final void setWriteBuffSize(int iWriteBuffSize)
  {
    this.iWriteBuffSize = iWriteBuffSize;
  }

  protected abstract void timeOut();

  /**
   * Polls every 10 seconds and, once time is set and more than timeout milliseconds old, calls
   * timeOut once and exits. With the default 60000, a stall is noticed between 60 and 70 seconds
   * after the last activity. setActive(false) ends the loop at its next check.
   */
  public class TimeOut extends Thread
  {
    private boolean isActive = true;

    private int timeout = 60000;

    public TimeOut()
    {
    }

    public void run()
    {
      try
      {
        while (this.isActive)
        {
          BaseLog.print("nodatatime=" + (System.currentTimeMillis() - INet.this.time));
          // The absolute difference also counts a clock that moved backwards.
          if ((INet.this.time > 0L) && (Math.abs(System.currentTimeMillis() - INet.this.time) > this.timeout))
          {
            INet.this.timeOut();
            break;
          }
          sleep(10000L);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }

    public void setActive(boolean isActive)
    {
      this.isActive = isActive;
    }

    public void setTimeout(int timeout)
    {
      this.timeout = timeout;
    }
  }
}
