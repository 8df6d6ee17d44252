/*
 * Defines a one-way Binder callback that reports a print outcome as a flag, an integer code and a
 * string. The Stub side takes incoming transactions, reads the arguments and calls the local
 * onPrintResult. asInterface hands back the local object when the binder lives in the same
 * process, and otherwise wraps it in Proxy. Proxy writes the arguments into a Parcel and sends
 * them without waiting for any reply.
 */
package com.vellerel.print.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICallback extends IInterface {
  /**
   * code: int
   * info: string
   */
   void onPrintResult(boolean data, int code, String info) throws RemoteException;

  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements com.vellerel.print.service.ICallback {
    /**
     * Interface token that both sides must agree on: Proxy writes it first, and enforceInterface
     * checks it before any argument is read.
     */
    private static final java.lang.String DESCRIPTOR = "com.vellerel.print.service.ICallback";
    /** Construct the stub and attach it to the interface. */
    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an com.vellerel.print.service.ICallback interface,
     * generating a proxy if needed.
     */
    public static com.vellerel.print.service.ICallback asInterface(android.os.IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      // queryLocalInterface finds the object attached in the constructor only when obj is a Stub
      // in this process, so same-process calls skip parceling entirely.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof com.vellerel.print.service.ICallback))) {
        return ((com.vellerel.print.service.ICallback) iin);
      }
      return new com.vellerel.print.service.ICallback.Stub.Proxy(obj);
    }

    @Override
    public android.os.IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      switch (code) {
        case INTERFACE_TRANSACTION: {
          // Answers descriptor queries from the framework with this interface's token.
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_onPrintResult: {
          data.enforceInterface(DESCRIPTOR);
          // Reads in exactly the order Proxy writes: an int standing for the boolean (any nonzero
          // is true), then code, then info; reordering one side only would shift every field.
          onPrintResult(data.readInt() != 0, data.readInt(), data.readString());
          break;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
      return true;
    }

    /**
     * Transaction id shared by Stub and Proxy; both sides must use the same value.
     */
    static final int TRANSACTION_onPrintResult = (IBinder.FIRST_CALL_TRANSACTION + 0);


    private static class Proxy implements com.vellerel.print.service.ICallback {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }
      @Override
      public android.os.IBinder asBinder() {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public void onPrintResult(boolean data, int code, String info) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(data ? 1 : 0);
          _data.writeInt(code);
          _data.writeString(info);
          // FLAG_ONEWAY with a null reply parcel makes transact return without waiting, so the
          // caller gets no result or exception back from the remote onPrintResult.
          mRemote.transact(Stub.TRANSACTION_onPrintResult, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
          // Returns the parcel to the pool; being in finally, it runs even when transact throws.
          _data.recycle();
        }
      }
    }
  }
}
