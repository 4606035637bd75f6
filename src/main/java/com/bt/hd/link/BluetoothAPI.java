/*
 * Defines a Binder interface for a Bluetooth service offering HID keyboard and mouse input, HID
 * and SPP connect and disconnect, SPP data sending and SPP data callbacks. A client calls
 * Stub.asInterface on the service binder, which returns either the service object itself or a
 * Proxy. Each Proxy method writes the interface token and arguments into a Parcel and sends it
 * with a fixed transaction code. Stub.onTransact on the service side reads them back in the same
 * order and calls the matching abstract method. The Proxy writes and the onTransact reads must
 * stay in step, code by code and field by field.
 */
package com.bt.hd.link;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service-side code implements these methods by extending Stub, and client code reaches them
 * through the object that Stub.asInterface returns.
 */
public abstract interface BluetoothAPI
  extends IInterface
{
  public abstract void GetCurrentConnecttionStatus(int status)
    throws RemoteException;
  
  public abstract void HIDConnect(String address)
    throws RemoteException;
  
  public abstract void HIDDisConnect()
    throws RemoteException;
  
  public abstract void HIDKeyboardInput(HIDKeyboardStatus keyboardStatus)
    throws RemoteException;
  
  public abstract void HIDMouseInput(HIDMouseStatus mouseStatus)
    throws RemoteException;
  
  /**
   * The only call here that returns a value; the boolean travels back in the reply as an int.
   */
  public abstract boolean SppConnect(String address)
    throws RemoteException;
  
  public abstract void SppDisConnect()
    throws RemoteException;
  
  public abstract void SppSendData(byte[] data)
    throws RemoteException;
  
  /**
   * The callback crosses processes as its binder, and the service side wraps that binder again
   * with SppDataCallBack.Stub.asInterface.
   */
  public abstract void registSppDataCallback(SppDataCallBack callback)
    throws RemoteException;
  
  public abstract void unregistSppDataCallback(SppDataCallBack callback)
    throws RemoteException;
  
  /**
   * Receiving end of the interface: a service extends this, implements the methods, and onTransact
   * turns each incoming transaction into one of those calls.
   */
  public static abstract class Stub
    extends Binder
    implements BluetoothAPI
  {
    /**
     * Every Proxy call writes this same string as its token and every onTransact case checks it,
     * so a caller using another descriptor is refused.
     */
    private static final String DESCRIPTOR = "com.bt.hd.link.BluetoothAPI";
    /**
     * The Proxy and onTransact use numeric literals equal to these codes; a code changed on one
     * side only would route calls to the wrong method.
     */
    static final int TRANSACTION_GetCurrentConnecttionStatus = 3;
    static final int TRANSACTION_HIDConnect = 4;
    static final int TRANSACTION_HIDDisConnect = 5;
    static final int TRANSACTION_HIDKeyboardInput = 6;
    static final int TRANSACTION_HIDMouseInput = 7;
    static final int TRANSACTION_SppConnect = 8;
    static final int TRANSACTION_SppDisConnect = 9;
    static final int TRANSACTION_SppSendData = 10;
    static final int TRANSACTION_registSppDataCallback = 1;
    static final int TRANSACTION_unregistSppDataCallback = 2;
    
    public Stub()
    {
      // Registers this object under the descriptor, so queryLocalInterface in the same process
      // finds it and asInterface can skip the Proxy.
      attachInterface(this, "com.bt.hd.link.BluetoothAPI");
    }
    
    /**
     * A null binder gives null, and a binder from the same process gives the object itself with no
     * parcelling. Any other binder is wrapped in a new Proxy.
     */
    public static BluetoothAPI asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.bt.hd.link.BluetoothAPI");
      if ((localInterface != null) && ((localInterface instanceof BluetoothAPI))) {
        return (BluetoothAPI)localInterface;
      }
      return new Proxy(binder);
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Declared before the switch so that cases 6 and 7 pass null on when the caller sent a zero
      // presence flag.
      HIDMouseStatus mouseStatus = null;
      HIDKeyboardStatus keyboardStatus = null;
      switch (code)
      {
      default: 
        return super.onTransact(code, data, reply, flags);
      // This value equals IBinder.INTERFACE_TRANSACTION: it answers a descriptor query with no
      // token check.
      case 1598968902: 
        reply.writeString("com.bt.hd.link.BluetoothAPI");
        return true;
      case 1: 
        // enforceInterface throws a SecurityException when the token at the head of the parcel is
        // not this descriptor, so the method is never called for a foreign caller.
        data.enforceInterface("com.bt.hd.link.BluetoothAPI");
        registSppDataCallback(SppDataCallBack.Stub.asInterface(data.readStrongBinder()));
        // The no-exception marker must come first in the reply, because the Proxy calls
        // readException before it reads any result.
        reply.writeNoException();
        return true;
      case 2: 
        data.enforceInterface("com.bt.hd.link.BluetoothAPI");
        unregistSppDataCallback(SppDataCallBack.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case 3: 
        data.enforceInterface("com.bt.hd.link.BluetoothAPI");
        GetCurrentConnecttionStatus(data.readInt());
        reply.writeNoException();
        return true;
      case 4: 
        data.enforceInterface("com.bt.hd.link.BluetoothAPI");
        HIDConnect(data.readString());
        reply.writeNoException();
        return true;
      case 5: 
        data.enforceInterface("com.bt.hd.link.BluetoothAPI");
        HIDDisConnect();
        reply.writeNoException();
        return true;
      case 6: 
        data.enforceInterface("com.bt.hd.link.BluetoothAPI");
        // A leading non-zero int marks a non-null parcelable
        if (data.readInt() != 0) {
          // Reads the fields in the order HIDKeyboardStatus.writeToParcel wrote them.
          keyboardStatus = HIDKeyboardStatus.CREATOR.createFromParcel(data);
        }
        HIDKeyboardInput(keyboardStatus);
        reply.writeNoException();
        return true;
      case 7: 
        data.enforceInterface("com.bt.hd.link.BluetoothAPI");
        // Same presence flag as case 6: 1 means a HIDMouseStatus follows and 0 means null.
        if (data.readInt() != 0) {
          mouseStatus = HIDMouseStatus.CREATOR.createFromParcel(data);
        }
        HIDMouseInput(mouseStatus);
        reply.writeNoException();
        return true;
      case 8: 
        data.enforceInterface("com.bt.hd.link.BluetoothAPI");
        boolean result = SppConnect(data.readString());
        reply.writeNoException();
        // Example: SppConnect returns true, so 1 is written; the Proxy turns any non-zero int back
        // into true.
        int resultValue = 0;
        if (result) {
          resultValue = 1;
        }
        reply.writeInt(resultValue);
        return true;
      case 9: 
        data.enforceInterface("com.bt.hd.link.BluetoothAPI");
        SppDisConnect();
        reply.writeNoException();
        return true;
      case 10: 
        data.enforceInterface("com.bt.hd.link.BluetoothAPI");
        // createByteArray reads the length prefix that writeByteArray wrote, and a null array sent
        // as length -1 arrives as null.
        SppSendData(data.createByteArray());
        reply.writeNoException();
        return true;
      }
    }
    
    /**
     * Client side of the interface. Each method takes two parcels from the pool, writes the token
     * and arguments, and calls transact with flags 0, so it waits for the reply. readException
     * rethrows any exception the service reported, and the finally block recycles both parcels on
     * every path.
     */
    private static class Proxy
      implements BluetoothAPI
    {
      private IBinder mRemote;
      
      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }
      
      /**
       * Returns the remote binder rather than this object, so a Proxy passed on through a parcel
       * still points at the service.
       */
      public IBinder asBinder()
      {
        return this.mRemote;
      }
      
      public void GetCurrentConnecttionStatus(int status)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.hd.link.BluetoothAPI");
          data.writeInt(status);
          this.mRemote.transact(3, data, reply, 0);
          // Rethrows an exception that the service wrote into the reply. When writeNoException was
          // written, nothing is thrown.
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void HIDConnect(String address)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.hd.link.BluetoothAPI");
          data.writeString(address);
          this.mRemote.transact(4, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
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
          data.writeInterfaceToken("com.bt.hd.link.BluetoothAPI");
          this.mRemote.transact(5, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void HIDKeyboardInput(HIDKeyboardStatus keyboardStatus)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.hd.link.BluetoothAPI");
          // Presence flag before the fields: 1 followed by the fields, or 0 alone for null, as
          // case 6 of onTransact expects.
          if (keyboardStatus != null)
          {
            data.writeInt(1);
            keyboardStatus.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          this.mRemote.transact(6, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void HIDMouseInput(HIDMouseStatus mouseStatus)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.bt.hd.link.BluetoothAPI");
          if (mouseStatus != null)
          {
            data.writeInt(1);
            mouseStatus.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          this.mRemote.transact(7, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String getInterfaceDescriptor()
      {
        return "com.bt.hd.link.BluetoothAPI";
      }
      
      public void registSppDataCallback(SppDataCallBack callback)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        IBinder callbackBinder = null;
        try
        {
          data.writeInterfaceToken("com.bt.hd.link.BluetoothAPI");
          // A null callback is sent as a null binder, and the service's
          // SppDataCallBack.Stub.asInterface turns that back into null.
          if (callback != null) {
            callbackBinder = callback.asBinder();
          }
          data.writeStrongBinder(callbackBinder);
          this.mRemote.transact(1, data, reply, 0);
          reply.readException();
          return;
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
        IBinder callbackBinder = null;
        try
        {
          data.writeInterfaceToken("com.bt.hd.link.BluetoothAPI");
          // Unregistering sends the callback's binder in the same way as registering, so pass the
          // same callback object that was registered.
          if (callback != null) {
            callbackBinder = callback.asBinder();
          }
          data.writeStrongBinder(callbackBinder);
          this.mRemote.transact(2, data, reply, 0);
          reply.readException();
          return;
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
          data.writeInterfaceToken("com.bt.hd.link.BluetoothAPI");
          data.writeString(address);
          this.mRemote.transact(8, data, reply, 0);
          reply.readException();
          // The reply holds a single int after the exception marker; 0 means false, and any other
          // value means true.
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
          data.writeInterfaceToken("com.bt.hd.link.BluetoothAPI");
          this.mRemote.transact(9, data, reply, 0);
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
          data.writeInterfaceToken("com.bt.hd.link.BluetoothAPI");
          // Writes the length and then the bytes; a null array is written as length -1.
          data.writeByteArray(bytes);
          this.mRemote.transact(10, data, reply, 0);
          reply.readException();
          return;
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
