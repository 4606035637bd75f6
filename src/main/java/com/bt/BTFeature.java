/*
 * Defines a cross-process Binder contract for a Bluetooth service covering power, discovery,
 * pairing, calls, A2DP music, HID input, SPP data and contact, call-log and SMS requests. A
 * service subclasses Stub and implements the methods. Its onTransact takes each incoming
 * transaction, checks the interface token, reads the arguments, calls the matching method and
 * writes a no-exception marker plus any result. Clients pass the service's IBinder to
 * Stub.asInterface and get back either the Stub object itself (same process) or a Proxy, whose
 * methods pack arguments into a Parcel, call transact with the method's code and unpack the reply.
 * For each code, the Proxy's write order must match what onTransact reads, or calls reach the
 * wrong method or read misaligned data.
 */
package com.bt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bt.hd.link.HIDKeyboardStatus;
import com.bt.hd.link.HIDMouseStatus;
import com.bt.hd.link.SppDataCallBack;

/**
 * Every method declares RemoteException because through a Proxy it runs in another process, where
 * the transport or the service can fail. Booleans travel as ints, and nullable Parcelable
 * arguments carry a leading presence flag.
 */
public interface BTFeature
  extends IInterface
{
  /**
   * The address string crosses under code 42 exactly as given, with no format check in this layer;
   * a null address is still null after readString on the service side.
   */
  public abstract void HIDConnect(String address)
    throws RemoteException;
  
  /**
   * Only the interface token is sent, and the reply holds nothing but the no-exception marker, so
   * the caller learns of failure only through a thrown exception.
   */
  public abstract void HIDDisConnect()
    throws RemoteException;
  
  /**
   * The status may be null: a leading int of 1 or 0 tells onTransact whether a HIDKeyboardStatus
   * body follows, and 0 makes the implementation receive null.
   */
  public abstract void HIDKeyboardInput(HIDKeyboardStatus status)
    throws RemoteException;
  
  /**
   * Uses the same presence-flag encoding as HIDKeyboardInput, under code 46 with a HIDMouseStatus
   * body.
   */
  public abstract void HIDMouseInput(HIDMouseStatus status)
    throws RemoteException;
  
  /**
   * The service's boolean comes back as an int; Proxy maps 0 to false and any other value to true.
   */
  public abstract boolean SppConnect(String address)
    throws RemoteException;
  
  public abstract void SppDisConnect()
    throws RemoteException;
  
  /**
   * The array is written with its length ahead of the bytes, so a null array arrives as null and
   * an empty one as a zero-length array rather than null.
   */
  public abstract void SppSendData(byte[] bytes)
    throws RemoteException;
  
  /**
   * The outcome comes back as a 0 or 1 int written by onTransact and decoded by Proxy; no call
   * state is passed in.
   */
  public abstract boolean answerCall()
    throws RemoteException;
  
  /**
   * Void call with no arguments; completion of transact means only that the service method
   * returned without throwing.
   */
  public abstract void btReset()
    throws RemoteException;
  
  public abstract boolean cancelCall()
    throws RemoteException;
  
  /**
   * The int is passed back unchanged; neither Stub nor Proxy checks or decodes its value.
   */
  public abstract int changeSoundChannel()
    throws RemoteException;
  
  /**
   * Void despite being a connect request, so the caller gets no success flag; any result must be
   * observed through other calls such as isConnectA2DP.
   */
  public abstract void connectA2dp(String address)
    throws RemoteException;
  
  /**
   * The device argument may be null and is sent behind a presence flag; the service receives null
   * when the flag is 0.
   */
  public abstract boolean connectDevice_BC(BTDevice device)
    throws RemoteException;
  
  /**
   * The index is sent as a raw int with no range check in this layer; negative or out-of-range
   * values reach the implementation unchanged.
   */
  public abstract boolean deletePairDeviceRecord(int index)
    throws RemoteException;
  
  /**
   * The number string is sent unchanged, including null, and the boolean result returns as a 0/1
   * int.
   */
  public abstract boolean dial_BC(String number)
    throws RemoteException;
  
  public abstract boolean disConnectDevice_BC()
    throws RemoteException;
  
  public abstract void disconnectA2dp()
    throws RemoteException;
  
  /**
   * Returns the raw int written by the service; this layer attaches no meaning to its bits.
   */
  public abstract int getAutoFeature()
    throws RemoteException;
  
  public abstract boolean getCallLog_CB()
    throws RemoteException;
  
  /**
   * The int state is passed through without translation, so both sides must agree on its values
   * independently of this interface.
   */
  public abstract int getCallState()
    throws RemoteException;
  
  /**
   * May return null: the reply carries a 0 flag for no device, or a 1 flag followed by the
   * BTDevice fields.
   */
  public abstract BTDevice getConnectDevice()
    throws RemoteException;
  
  public abstract boolean getContact_CB()
    throws RemoteException;
  
  /**
   * The string may be null; Parcel encodes null distinctly from an empty string, so callers must
   * handle both.
   */
  public abstract String getLocalDeviceAddress()
    throws RemoteException;
  
  public abstract int getLocalDeviceFeature()
    throws RemoteException;
  
  public abstract String getLocalDeviceName()
    throws RemoteException;
  
  /**
   * Pairs on the wire with getSpeakerVolume and setSpeakerVolume only by plain ints; no clamping
   * against this maximum happens in this layer.
   */
  public abstract int getMaxSpeakerVolume()
    throws RemoteException;
  
  public abstract boolean getPairDeviceRecord_BC()
    throws RemoteException;
  
  public abstract String getPinCode()
    throws RemoteException;
  
  /**
   * Sends the address and returns the service's int unchanged; no device lookup happens in the
   * Proxy.
   */
  public abstract int getRemoteDeviceClass(String address)
    throws RemoteException;
  
  public abstract String getRemoteDeviceName(String address)
    throws RemoteException;
  
  public abstract boolean getSMS_CB()
    throws RemoteException;
  
  /**
   * Plain int round trip under code 57; the value is whatever the service writes.
   */
  public abstract int getSpeakerVolume()
    throws RemoteException;
  
  public abstract void installMhlSoft()
    throws RemoteException;
  
  public abstract boolean isBTMusicPlaying()
    throws RemoteException;
  
  public abstract boolean isBlueToothPowerOn()
    throws RemoteException;
  
  public abstract boolean isBtMusicMute()
    throws RemoteException;
  
  public abstract boolean isConnectA2DP()
    throws RemoteException;
  
  public abstract boolean isConnectAVRCP()
    throws RemoteException;
  
  public abstract boolean isConnectDevice()
    throws RemoteException;
  
  public abstract boolean isConnectHFP()
    throws RemoteException;
  
  public abstract boolean isHIDConnect()
    throws RemoteException;
  
  public abstract boolean isSppConnect()
    throws RemoteException;
  
  public abstract void loadContactFromPhone()
    throws RemoteException;
  
  /**
   * The command int is forwarded unchanged and the boolean result returns as 0/1.
   */
  public abstract boolean playControl(int command)
    throws RemoteException;
  
  public abstract void queryA2dpId3Info()
    throws RemoteException;
  
  /**
   * The callback travels as a strong binder reference, letting the service call back into the
   * caller's process; on the service side it is rewrapped with BTPIMCallback.Stub.asInterface.
   */
  public abstract void registPIMCallback(BTPIMCallback callback)
    throws RemoteException;
  
  /**
   * Like registPIMCallback, the callback crosses as a binder and is rewrapped on the service side
   * with SppDataCallBack.Stub.asInterface.
   */
  public abstract void registSppDataCallback(SppDataCallBack callback)
    throws RemoteException;
  
  /**
   * A char has no direct Parcel form, so it is widened to an int when sent and narrowed back to
   * char when read.
   */
  public abstract boolean sendDTMF(char digit)
    throws RemoteException;
  
  /**
   * Two values cross in order: the feature int first, then the flag as 1 or 0; onTransact reads
   * them in the same order.
   */
  public abstract boolean setAutoFeature_BC(int feature, boolean enabled)
    throws RemoteException;
  
  /**
   * The flag is sent as 1 or 0; onTransact treats any nonzero int as true.
   */
  public abstract void setBtMusicMute(boolean mute)
    throws RemoteException;
  
  /**
   * The result int is decoded by Proxy as false only for 0.
   */
  public abstract boolean setDiscoverable(boolean discoverable)
    throws RemoteException;
  
  public abstract boolean setLocalDeviceName(String name)
    throws RemoteException;
  
  public abstract void setMute(boolean mute)
    throws RemoteException;
  
  public abstract boolean setPairable(boolean pairable)
    throws RemoteException;
  
  /**
   * The pin string is sent unchanged under code 11; getPinCode reads a string back under code 12.
   */
  public abstract void setPinCode(String pinCode)
    throws RemoteException;
  
  /**
   * The volume int is forwarded as is; no range check against getMaxSpeakerVolume happens here.
   */
  public abstract void setSpeakerVolume(int volume)
    throws RemoteException;
  
  public abstract boolean startBlueTooth_BC()
    throws RemoteException;
  
  public abstract boolean startSearchDevice_BC()
    throws RemoteException;
  
  public abstract boolean stopBlueTooth_BC()
    throws RemoteException;
  
  public abstract boolean stopSearchDevice_BC()
    throws RemoteException;
  
  /**
   * The callback is sent as a binder like in registPIMCallback; how the service matches it to an
   * earlier registration is up to the implementation.
   */
  public abstract void unregistPIMCallback(BTPIMCallback callback)
    throws RemoteException;
  
  public abstract void unregistSppDataCallback(SppDataCallBack callback)
    throws RemoteException;
  
  /**
   * Service-side base: a subclass implements the interface methods, and Binder delivers incoming
   * transactions to onTransact, which dispatches them to those methods.
   */
  public static abstract class Stub
    extends Binder
    implements BTFeature
  {
    /**
     * Interface token written by every Proxy call and checked by enforceInterface in onTransact;
     * both sides must use the identical string.
     */
    private static final String DESCRIPTOR = "com.bt.BTFeature";
    /**
     * Each method has its own code in the range 1 to 62; the number in a Proxy method's transact
     * call and the onTransact case for that method must be the same.
     */
    static final int TRANSACTION_HIDConnect = 42;
    static final int TRANSACTION_HIDDisConnect = 43;
    static final int TRANSACTION_HIDKeyboardInput = 45;
    static final int TRANSACTION_HIDMouseInput = 46;
    static final int TRANSACTION_SppConnect = 47;
    static final int TRANSACTION_SppDisConnect = 48;
    static final int TRANSACTION_SppSendData = 51;
    static final int TRANSACTION_answerCall = 14;
    static final int TRANSACTION_btReset = 61;
    static final int TRANSACTION_cancelCall = 15;
    static final int TRANSACTION_changeSoundChannel = 28;
    static final int TRANSACTION_connectA2dp = 53;
    static final int TRANSACTION_connectDevice_BC = 4;
    static final int TRANSACTION_deletePairDeviceRecord = 32;
    static final int TRANSACTION_dial_BC = 13;
    static final int TRANSACTION_disConnectDevice_BC = 5;
    static final int TRANSACTION_disconnectA2dp = 54;
    static final int TRANSACTION_getAutoFeature = 30;
    static final int TRANSACTION_getCallLog_CB = 26;
    static final int TRANSACTION_getCallState = 52;
    static final int TRANSACTION_getConnectDevice = 38;
    static final int TRANSACTION_getContact_CB = 25;
    static final int TRANSACTION_getLocalDeviceAddress = 20;
    static final int TRANSACTION_getLocalDeviceFeature = 21;
    static final int TRANSACTION_getLocalDeviceName = 10;
    static final int TRANSACTION_getMaxSpeakerVolume = 56;
    static final int TRANSACTION_getPairDeviceRecord_BC = 31;
    static final int TRANSACTION_getPinCode = 12;
    static final int TRANSACTION_getRemoteDeviceClass = 17;
    static final int TRANSACTION_getRemoteDeviceName = 16;
    static final int TRANSACTION_getSMS_CB = 27;
    static final int TRANSACTION_getSpeakerVolume = 57;
    static final int TRANSACTION_installMhlSoft = 49;
    static final int TRANSACTION_isBTMusicPlaying = 24;
    static final int TRANSACTION_isBlueToothPowerOn = 3;
    static final int TRANSACTION_isBtMusicMute = 59;
    static final int TRANSACTION_isConnectA2DP = 36;
    static final int TRANSACTION_isConnectAVRCP = 37;
    static final int TRANSACTION_isConnectDevice = 6;
    static final int TRANSACTION_isConnectHFP = 35;
    static final int TRANSACTION_isHIDConnect = 44;
    static final int TRANSACTION_isSppConnect = 50;
    static final int TRANSACTION_loadContactFromPhone = 62;
    static final int TRANSACTION_playControl = 23;
    static final int TRANSACTION_queryA2dpId3Info = 60;
    static final int TRANSACTION_registPIMCallback = 33;
    static final int TRANSACTION_registSppDataCallback = 40;
    static final int TRANSACTION_sendDTMF = 22;
    static final int TRANSACTION_setAutoFeature_BC = 29;
    static final int TRANSACTION_setBtMusicMute = 39;
    static final int TRANSACTION_setDiscoverable = 18;
    static final int TRANSACTION_setLocalDeviceName = 9;
    static final int TRANSACTION_setMute = 58;
    static final int TRANSACTION_setPairable = 19;
    static final int TRANSACTION_setPinCode = 11;
    static final int TRANSACTION_setSpeakerVolume = 55;
    static final int TRANSACTION_startBlueTooth_BC = 1;
    static final int TRANSACTION_startSearchDevice_BC = 7;
    static final int TRANSACTION_stopBlueTooth_BC = 2;
    static final int TRANSACTION_stopSearchDevice_BC = 8;
    static final int TRANSACTION_unregistPIMCallback = 34;
    static final int TRANSACTION_unregistSppDataCallback = 41;
    
    /**
     * Registering this object with the descriptor lets queryLocalInterface find it, so asInterface
     * in the same process returns the object directly instead of a Proxy.
     */
    public Stub()
    {
      attachInterface(this, "com.bt.BTFeature");
    }
    
    /**
     * Turns a raw IBinder into the interface: null yields null, a same-process Stub is returned
     * directly so calls run with no parceling, and anything else is wrapped in a new Proxy each
     * time.
     */
    public static BTFeature asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.bt.BTFeature");
      // The instanceof test guards against another local object registered under the same
      // descriptor that does not implement this interface.
      if ((localInterface != null) && ((localInterface instanceof BTFeature))) {
        return (BTFeature)localInterface;
      }
      return new Proxy(binder);
    }
    
    /**
     * The Stub is itself the Binder, so it returns itself; a Proxy instead returns the remote
     * binder it wraps.
     */
    public IBinder asBinder()
    {
      return this;
    }
    
    /**
     * Dispatches one transaction: each case checks the token, reads arguments in the order the
     * Proxy wrote them, calls the method, then writes the no-exception marker followed by any
     * result. Returning true tells Binder the code was handled.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Scratch locals shared by the cases; each case assigns before reading, so no value carries
      // over between transactions.
      boolean result;
      int value;
      String text;
      switch (code)
      {
      // Codes outside this table go to Binder.onTransact, which handles the framework's own codes.
      default: 
        return super.onTransact(code, data, reply, flags);
      // interface transaction: report the descriptor
      case 1598968902: 
        // Answers with the token only, with no enforceInterface check, since the caller is asking
        // what the token is.
        reply.writeString("com.bt.BTFeature");
        return true;
      case 1: 
        // enforceInterface reads the token the Proxy wrote first and throws a SecurityException on
        // a mismatch, which stops a caller speaking a different interface from reaching the
        // method.
        data.enforceInterface("com.bt.BTFeature");
        result = startBlueTooth_BC();
        // The marker goes in before the result because Proxy calls readException first and only
        // then reads the result.
        reply.writeNoException();
        // A boolean result becomes 1 or 0, which Proxy turns back into true or false.
        reply.writeInt(result ? 1 : 0);
        return true;
      case 2: 
        data.enforceInterface("com.bt.BTFeature");
        result = stopBlueTooth_BC();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 3: 
        data.enforceInterface("com.bt.BTFeature");
        result = isBlueToothPowerOn();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 4: 
        data.enforceInterface("com.bt.BTFeature");
        // The leading int says whether a BTDevice body follows; for example, a Proxy call with
        // null writes only 0, so the implementation receives null and no fields are read.
        result = connectDevice_BC(data.readInt() != 0 ? BTDevice.CREATOR.createFromParcel(data) : null);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 5: 
        data.enforceInterface("com.bt.BTFeature");
        result = disConnectDevice_BC();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 6: 
        data.enforceInterface("com.bt.BTFeature");
        result = isConnectDevice();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 7: 
        data.enforceInterface("com.bt.BTFeature");
        result = startSearchDevice_BC();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 8: 
        data.enforceInterface("com.bt.BTFeature");
        result = stopSearchDevice_BC();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 9: 
        data.enforceInterface("com.bt.BTFeature");
        // readString returns null for a null string written by the Proxy, so the implementation
        // can receive null.
        result = setLocalDeviceName(data.readString());
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 10: 
        data.enforceInterface("com.bt.BTFeature");
        text = getLocalDeviceName();
        reply.writeNoException();
        // The name string may be null; writeString encodes null distinctly so the Proxy's
        // readString returns null again.
        reply.writeString(text);
        return true;
      case 11: 
        data.enforceInterface("com.bt.BTFeature");
        // Void method: after the call only the marker is written, so the reply carries no payload.
        setPinCode(data.readString());
        reply.writeNoException();
        return true;
      case 12: 
        data.enforceInterface("com.bt.BTFeature");
        text = getPinCode();
        reply.writeNoException();
        reply.writeString(text);
        return true;
      case 13: 
        data.enforceInterface("com.bt.BTFeature");
        result = dial_BC(data.readString());
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 14: 
        data.enforceInterface("com.bt.BTFeature");
        result = answerCall();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 15: 
        data.enforceInterface("com.bt.BTFeature");
        result = cancelCall();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 16: 
        data.enforceInterface("com.bt.BTFeature");
        text = getRemoteDeviceName(data.readString());
        reply.writeNoException();
        reply.writeString(text);
        return true;
      case 17: 
        data.enforceInterface("com.bt.BTFeature");
        // The address comes in as a string and the class goes out as a raw int with no
        // translation.
        value = getRemoteDeviceClass(data.readString());
        reply.writeNoException();
        reply.writeInt(value);
        return true;
      case 18: 
        data.enforceInterface("com.bt.BTFeature");
        // Any nonzero int counts as true here, although the Proxy only ever writes 1 or 0.
        result = setDiscoverable(data.readInt() != 0);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 19: 
        data.enforceInterface("com.bt.BTFeature");
        result = setPairable(data.readInt() != 0);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 20: 
        data.enforceInterface("com.bt.BTFeature");
        text = getLocalDeviceAddress();
        reply.writeNoException();
        reply.writeString(text);
        return true;
      case 21: 
        data.enforceInterface("com.bt.BTFeature");
        value = getLocalDeviceFeature();
        reply.writeNoException();
        reply.writeInt(value);
        return true;
      case 22: 
        data.enforceInterface("com.bt.BTFeature");
        // The int is narrowed back to char, dropping the upper 16 bits; '#' arrives as 35 and
        // returns to '#', while an int of 65601 would become 'A' (65601 − 65536 = 65).
        result = sendDTMF((char)data.readInt());
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 23: 
        data.enforceInterface("com.bt.BTFeature");
        result = playControl(data.readInt());
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 24: 
        data.enforceInterface("com.bt.BTFeature");
        result = isBTMusicPlaying();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 25: 
        data.enforceInterface("com.bt.BTFeature");
        result = getContact_CB();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 26: 
        data.enforceInterface("com.bt.BTFeature");
        result = getCallLog_CB();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 27: 
        data.enforceInterface("com.bt.BTFeature");
        result = getSMS_CB();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 28: 
        data.enforceInterface("com.bt.BTFeature");
        value = changeSoundChannel();
        reply.writeNoException();
        reply.writeInt(value);
        return true;
      case 29: 
        data.enforceInterface("com.bt.BTFeature");
        // The feature is read into a local first so it is taken from the parcel before the flag,
        // matching the Proxy's write order.
        value = data.readInt();
        result = setAutoFeature_BC(value, data.readInt() != 0);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 30: 
        data.enforceInterface("com.bt.BTFeature");
        value = getAutoFeature();
        reply.writeNoException();
        reply.writeInt(value);
        return true;
      case 31: 
        data.enforceInterface("com.bt.BTFeature");
        result = getPairDeviceRecord_BC();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 32: 
        data.enforceInterface("com.bt.BTFeature");
        result = deletePairDeviceRecord(data.readInt());
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 33: 
        data.enforceInterface("com.bt.BTFeature");
        // The callback arrives as a strong binder and is wrapped in the callback interface before
        // being handed to the implementation.
        registPIMCallback(BTPIMCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 34: 
        data.enforceInterface("com.bt.BTFeature");
        unregistPIMCallback(BTPIMCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 35: 
        data.enforceInterface("com.bt.BTFeature");
        result = isConnectHFP();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 36: 
        data.enforceInterface("com.bt.BTFeature");
        result = isConnectA2DP();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 37: 
        data.enforceInterface("com.bt.BTFeature");
        result = isConnectAVRCP();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 38: 
        data.enforceInterface("com.bt.BTFeature");
        // Outgoing Parcelable results use the same presence-flag scheme as incoming arguments.
        BTDevice device = getConnectDevice();
        reply.writeNoException();
        if (device != null)
        {
          reply.writeInt(1);
          // Flag 1 marks the write as a return value, unlike the 0 used when the Proxy writes
          // Parcelable arguments.
          device.writeToParcel(reply, 1);
          return true;
        }
        // A 0 with no body tells the Proxy's getConnectDevice to return null without reading
        // device fields.
        reply.writeInt(0);
        return true;
      case 39: 
        data.enforceInterface("com.bt.BTFeature");
        setBtMusicMute(data.readInt() != 0);
        reply.writeNoException();
        return true;
      case 40: 
        data.enforceInterface("com.bt.BTFeature");
        // Same binder-to-interface wrapping as the PIM callback, using the SppDataCallBack stub.
        registSppDataCallback(SppDataCallBack.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 41: 
        data.enforceInterface("com.bt.BTFeature");
        unregistSppDataCallback(SppDataCallBack.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 42: 
        data.enforceInterface("com.bt.BTFeature");
        HIDConnect(data.readString());
        reply.writeNoException();
        return true;
      case 43: 
        data.enforceInterface("com.bt.BTFeature");
        HIDDisConnect();
        reply.writeNoException();
        return true;
      case 44: 
        data.enforceInterface("com.bt.BTFeature");
        result = isHIDConnect();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 45: 
        data.enforceInterface("com.bt.BTFeature");
        // Reads the presence flag and, only when it is nonzero, a HIDKeyboardStatus body;
        // otherwise the implementation gets null.
        HIDKeyboardInput(data.readInt() != 0 ? HIDKeyboardStatus.CREATOR.createFromParcel(data) : null);
        reply.writeNoException();
        return true;
      case 46: 
        data.enforceInterface("com.bt.BTFeature");
        // Same presence-flag decoding as case 45, for a HIDMouseStatus.
        HIDMouseInput(data.readInt() != 0 ? HIDMouseStatus.CREATOR.createFromParcel(data) : null);
        reply.writeNoException();
        return true;
      case 47: 
        data.enforceInterface("com.bt.BTFeature");
        result = SppConnect(data.readString());
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 48: 
        data.enforceInterface("com.bt.BTFeature");
        SppDisConnect();
        reply.writeNoException();
        return true;
      case 49: 
        data.enforceInterface("com.bt.BTFeature");
        installMhlSoft();
        reply.writeNoException();
        return true;
      case 50: 
        data.enforceInterface("com.bt.BTFeature");
        result = isSppConnect();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 51: 
        data.enforceInterface("com.bt.BTFeature");
        // createByteArray reads the length the Proxy wrote, then that many bytes; a null array
        // from the Proxy comes back as null.
        SppSendData(data.createByteArray());
        reply.writeNoException();
        return true;
      case 52: 
        data.enforceInterface("com.bt.BTFeature");
        value = getCallState();
        reply.writeNoException();
        reply.writeInt(value);
        return true;
      case 53: 
        data.enforceInterface("com.bt.BTFeature");
        connectA2dp(data.readString());
        reply.writeNoException();
        return true;
      case 54: 
        data.enforceInterface("com.bt.BTFeature");
        disconnectA2dp();
        reply.writeNoException();
        return true;
      case 55: 
        data.enforceInterface("com.bt.BTFeature");
        // The volume int is passed straight through; no range check against the maximum is made
        // here.
        setSpeakerVolume(data.readInt());
        reply.writeNoException();
        return true;
      case 56: 
        data.enforceInterface("com.bt.BTFeature");
        value = getMaxSpeakerVolume();
        reply.writeNoException();
        reply.writeInt(value);
        return true;
      case 57: 
        data.enforceInterface("com.bt.BTFeature");
        value = getSpeakerVolume();
        reply.writeNoException();
        reply.writeInt(value);
        return true;
      case 58: 
        data.enforceInterface("com.bt.BTFeature");
        setMute(data.readInt() != 0);
        reply.writeNoException();
        return true;
      case 59: 
        data.enforceInterface("com.bt.BTFeature");
        result = isBtMusicMute();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      case 60: 
        data.enforceInterface("com.bt.BTFeature");
        queryA2dpId3Info();
        reply.writeNoException();
        return true;
      case 61: 
        data.enforceInterface("com.bt.BTFeature");
        btReset();
        reply.writeNoException();
        return true;
      case 62: 
        data.enforceInterface("com.bt.BTFeature");
        loadContactFromPhone();
        reply.writeNoException();
        return true;
      }
    }
    
    private static class Proxy
      implements BTFeature
    {
      /**
       * The remote service's binder; every call goes through it, and asBinder exposes it.
       */
      private IBinder mRemote;
      
      /**
       * Reached only from asInterface when the binder has no local implementation for this
       * descriptor.
       */
      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }
      
      /**
       * Sends the token and the address under code 42 and waits for the service to finish.
       */
      public void HIDConnect(String address)
        throws RemoteException
      {
        // Both parcels come from a shared pool and must go back through recycle in the finally
        // block, even when transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          // The token must be written first, since enforceInterface on the service side reads it
          // before any argument.
          data.writeInterfaceToken("com.bt.BTFeature");
          data.writeString(address);
          // Flags 0 makes the call synchronous: the thread blocks until the service's onTransact
          // returns, so calls from the UI thread stall for the length of the service work.
          this.mRemote.transact(42, data, reply, 0);
          // Rethrows on this side any exception the service wrote into the reply; when the marker
          // reports success it returns normally.
          reply.readException();
          return;
        }
        finally
        {
          // Recycling happens after any return value has been read, so results read from reply
          // stay valid.
          reply.recycle();
          data.recycle();
        }
      }
      
      public void HIDDisConnect()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(43, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void HIDKeyboardInput(HIDKeyboardStatus status)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          // A null status is encoded as a single 0 so onTransact can tell absence from an empty
          // object.
          if (status != null)
          {
            data.writeInt(1);
            // Flag 0 is used for arguments; the return-value flag 1 is used only in onTransact
            // when writing results.
            status.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // After transact and readException there is nothing to read back; the method returns
          // once the service is done.
          this.mRemote.transact(45, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void HIDMouseInput(HIDMouseStatus status)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          if (status != null)
          {
            data.writeInt(1);
            // Mirrors HIDKeyboardInput: a 1 followed by the mouse status fields, or a lone 0 for
            // null.
            status.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          this.mRemote.transact(46, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean SppConnect(String address)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          data.writeString(address);
          this.mRemote.transact(47, data, reply, 0);
          reply.readException();
          // Any nonzero reply maps to true; onTransact writes only 1 or 0.
          if (reply.readInt() != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void SppDisConnect()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(48, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void SppSendData(byte[] bytes)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          // The array is written length-first; the service reads it back with createByteArray in
          // the same order.
          data.writeByteArray(bytes);
          this.mRemote.transact(51, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean answerCall()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(14, data, reply, 0);
          reply.readException();
          // The result int must be read after readException, because the marker sits ahead of it
          // in the reply.
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public IBinder asBinder()
      {
        // Returns the wrapped remote binder, so passing it to asInterface again yields a new Proxy
        // over the same service.
        return this.mRemote;
      }
      
      public void btReset()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(61, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean cancelCall()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(15, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public int changeSoundChannel()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(28, data, reply, 0);
          reply.readException();
          // Returns the raw int from the service without interpretation.
          int value = reply.readInt();
          return value;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void connectA2dp(String address)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          data.writeString(address);
          this.mRemote.transact(53, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean connectDevice_BC(BTDevice device)
        throws RemoteException
      {
        // Starts at true and flips on 0, which gives the same mapping as the methods that start at
        // false: a reply of 0 gives false, and 1 or 2 gives true.
        boolean result = true;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          if (device != null)
          {
            data.writeInt(1);
            // The device's fields follow the 1 flag; onTransact reads the flag and then uses
            // BTDevice.CREATOR to rebuild it.
            device.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          this.mRemote.transact(4, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value == 0) {
            result = false;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean deletePairDeviceRecord(int index)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          // The index is written as a plain int with no range check.
          data.writeInt(index);
          this.mRemote.transact(32, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean dial_BC(String number)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          // A null number string is sent as null and arrives as null on the service side.
          data.writeString(number);
          this.mRemote.transact(13, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean disConnectDevice_BC()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(5, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void disconnectA2dp()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(54, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public int getAutoFeature()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(30, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          return value;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean getCallLog_CB()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(26, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public int getCallState()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(52, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          return value;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public BTDevice getConnectDevice()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(38, data, reply, 0);
          reply.readException();
          // The presence flag decides whether BTDevice.CREATOR is used; for example a reply of 0
          // returns null without touching the parcel further.
          int value = reply.readInt();
          BTDevice device = null;
          if (value != 0) {
            // The device is rebuilt here before the finally block recycles reply, since its fields
            // come from that parcel.
            device = BTDevice.CREATOR.createFromParcel(reply);
          }
          return device;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean getContact_CB()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(25, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Returns the same token string that every call writes; it is not declared in the interface
       * but is available on the Proxy.
       */
      public String getInterfaceDescriptor()
      {
        return "com.bt.BTFeature";
      }
      
      public String getLocalDeviceAddress()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(20, data, reply, 0);
          reply.readException();
          // readString may return null if the service wrote null.
          String text = reply.readString();
          return text;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public int getLocalDeviceFeature()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(21, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          return value;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String getLocalDeviceName()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(10, data, reply, 0);
          reply.readException();
          String text = reply.readString();
          return text;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public int getMaxSpeakerVolume()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(56, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          return value;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean getPairDeviceRecord_BC()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(31, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String getPinCode()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(12, data, reply, 0);
          reply.readException();
          // The pin string is returned exactly as the service wrote it, including null.
          String text = reply.readString();
          return text;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public int getRemoteDeviceClass(String address)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          // The address is the only argument; the reply holds the marker and one int.
          data.writeString(address);
          this.mRemote.transact(17, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          return value;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String getRemoteDeviceName(String address)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          // Same request shape as getRemoteDeviceClass, but the reply carries a string, possibly
          // null.
          data.writeString(address);
          this.mRemote.transact(16, data, reply, 0);
          reply.readException();
          String text = reply.readString();
          return text;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean getSMS_CB()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(27, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public int getSpeakerVolume()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(57, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          return value;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void installMhlSoft()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(49, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean isBTMusicPlaying()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(24, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean isBlueToothPowerOn()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(3, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean isBtMusicMute()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(59, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean isConnectA2DP()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(36, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean isConnectAVRCP()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(37, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean isConnectDevice()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(6, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean isConnectHFP()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(35, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean isHIDConnect()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(44, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean isSppConnect()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(50, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void loadContactFromPhone()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(62, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean playControl(int command)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          // The command int is sent unchanged; its meaning is set by the service implementation.
          data.writeInt(command);
          this.mRemote.transact(23, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void queryA2dpId3Info()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(60, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void registPIMCallback(BTPIMCallback callback)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          // A null callback is sent as a null binder; otherwise its binder is sent so the service
          // can call into this process.
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          this.mRemote.transact(33, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void registSppDataCallback(SppDataCallBack callback)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          // Sends the callback's binder, or null when no callback is given, under code 40.
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          this.mRemote.transact(40, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean sendDTMF(char digit)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          // The char is widened to an int for the parcel; for example '5' is written as 53 and
          // onTransact casts it back to '5'.
          data.writeInt(digit);
          this.mRemote.transact(22, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setAutoFeature_BC(int feature, boolean enabled)
        throws RemoteException
      {
        // Starts at true and switches to false only when the reply int is 0.
        boolean result = true;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          // The feature must be written before the flag, because onTransact reads the feature
          // first.
          data.writeInt(feature);
          // The boolean becomes 1 or 0, and onTransact turns any nonzero value back into true.
          data.writeInt(enabled ? 1 : 0);
          this.mRemote.transact(29, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value == 0) {
            result = false;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void setBtMusicMute(boolean mute)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          // The mute flag is encoded as 1 or 0; the reply carries only the marker.
          data.writeInt(mute ? 1 : 0);
          this.mRemote.transact(39, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setDiscoverable(boolean discoverable)
        throws RemoteException
      {
        // Same inverted initialisation as setAutoFeature_BC; the resulting mapping is still 0 →
        // false and nonzero → true.
        boolean result = true;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          data.writeInt(discoverable ? 1 : 0);
          this.mRemote.transact(18, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value == 0) {
            result = false;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setLocalDeviceName(String name)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          data.writeString(name);
          this.mRemote.transact(9, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void setMute(boolean mute)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          // Same 1/0 encoding as setBtMusicMute, but under code 58, so the two mute calls reach
          // different service methods.
          data.writeInt(mute ? 1 : 0);
          this.mRemote.transact(58, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setPairable(boolean pairable)
        throws RemoteException
      {
        boolean result = true;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          data.writeInt(pairable ? 1 : 0);
          this.mRemote.transact(19, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value == 0) {
            result = false;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void setPinCode(String pinCode)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          // The pin string is sent as given, including null or empty strings.
          data.writeString(pinCode);
          this.mRemote.transact(11, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void setSpeakerVolume(int volume)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          // The volume is sent as a raw int; any limits are up to the service.
          data.writeInt(volume);
          this.mRemote.transact(55, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean startBlueTooth_BC()
        throws RemoteException
      {
        // Starts at true and flips only on a 0 reply, so any nonzero int reports success.
        boolean result = true;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(1, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value == 0) {
            result = false;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean startSearchDevice_BC()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(7, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean stopBlueTooth_BC()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(2, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean stopSearchDevice_BC()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          this.mRemote.transact(8, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void unregistPIMCallback(BTPIMCallback callback)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          // Sends the same kind of binder reference as registPIMCallback, under code 34.
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          this.mRemote.transact(34, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void unregistSppDataCallback(SppDataCallBack callback)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.BTFeature");
          // Same encoding as registSppDataCallback, under code 41.
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          this.mRemote.transact(41, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
