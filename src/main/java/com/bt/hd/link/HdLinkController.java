/*
 * Keeps one shared controller that reaches the Bluetooth service through an intent carrying
 * HDLinkConstant.ACTION_HDLINK_SERVICE. When the binder arrives, it is wrapped with
 * BluetoothAPI.Stub.asInterface and stored in mFeature. The callback methods call through mFeature
 * only while it is set, and doRelease clears both mFeature and the singleton.
 */
package com.bt.hd.link;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.android.utils.log.JLog;
import com.android.utils.utils.AbsServiceControllerHelper;

public class HdLinkController extends AbsServiceControllerHelper<BluetoothAPI> {

  private static HdLinkController instance;
  private static final JLog LOG = new JLog("BluetoothAPI", true, 3);

  private HdLinkController(Context context) {
    super(context);
  }

  /**
   * Builds the controller on the first call only. Every call then swaps in the context it was
   * given, so the most recent caller's context is the one kept.
   */
  public static final HdLinkController getInstance(Context mContext) {
    if (instance == null) {
      instance = new HdLinkController(mContext);
    }
    instance.mContext=mContext;
    return instance;
  }




  /**
   * Does nothing while mFeature is null, that is before a connection or after doRelease. Any
   * exception from the call is printed and not passed to the caller.
   */
  public void addSppDataCallback(SppDataCallBack.Stub cb) {
    if (mFeature != null) {
      try {
        mFeature.registSppDataCallback(cb);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  protected void doRelease() {
    // Clearing instance makes the next getInstance build a fresh controller, which starts without
    // a service proxy.
    mFeature = null;
    instance = null;
  }

  @Override
  protected void doServiceConnected(ComponentName name, IBinder service) {
    // On the same process this gives the service object itself, and otherwise a Proxy.
    mFeature = BluetoothAPI.Stub.asInterface(service);
  }


  @Override
  protected void doServiceDisconnected(ComponentName name) {
  }

  @Override
  protected android.content.Intent getServiceIntent() {
    Intent intent = new Intent(HDLinkConstant.ACTION_HDLINK_SERVICE);
    return intent;
  }

  /**
   * Same guard and error handling as addSppDataCallback; pass the same stub that was added.
   */
  public void removeSppDataCallback(SppDataCallBack.Stub cb) {
    if (mFeature != null) {
      try {
        mFeature.unregistSppDataCallback(cb);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }

}
