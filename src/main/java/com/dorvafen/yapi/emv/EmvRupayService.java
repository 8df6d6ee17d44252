/*
 * Binder interface for adding, listing and clearing RuPay service parameters and PRMacq key
 * parameters, each passed as a string. Stub is the receiving side: a subclass implements the six
 * methods, and onTransact maps each incoming transaction code to the matching method and writes
 * its result into the reply. Callers use asInterface, which returns the local object when it lives
 * in the same process and otherwise a Proxy that packs each call into a Parcel and sends it
 * through the remote IBinder. A single process-wide fallback, set once through setDefaultImpl, is
 * used by Proxy whenever transact returns false.
 */
package com.dorvafen.yapi.emv;

import android.os.Binder;
import android.os.IInterface;

public interface EmvRupayService extends IInterface
{
	public abstract class Stub extends Binder implements EmvRupayService
	{
		/**
		 * The Proxy writes this token at the start of every request, and enforceInterface in
		 * onTransact checks it, so a call is rejected if the two sides use different strings.
		 */
		private static final String DESCRIPTOR = "com.dorvafen.yapi.emv.EmvRupayService";

		/**
		 * Proxy and onTransact must agree on these numbers, so renumbering one breaks every client
		 * built against the old values; each code must also stay distinct from
		 * INTERFACE_TRANSACTION.
		 */
		static final int TRANSACTION_addServiceParam = 1;
		static final int TRANSACTION_addPRMacqKeyParam = 2;
		static final int TRANSACTION_getRuPayServiceParaList = 3;
		static final int TRANSACTION_getRuPayPRMacqKeyParaList = 4;
		static final int TRANSACTION_clearServiceParam = 5;
		static final int TRANSACTION_clearPRMacqKeyParam = 6;

		public Stub()
		{
			// Registering this object under DESCRIPTOR lets queryLocalInterface in the same
			// process find it, so asInterface can return it directly instead of building a Proxy.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.dorvafen.yapi.emv.EmvRupayService
		 * interface, generating a proxy if needed.
		 */
		public static EmvRupayService asInterface(android.os.IBinder obj)
		{
			// A null binder yields null, so callers must check the result before use.
			if ((obj == null))
			{
				return null;
			}
			// In the same process the local object is returned and calls become plain Java calls
			// with no Parcel packing; any other binder gets wrapped in a new Proxy.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof EmvRupayService)))
			{
				return ((EmvRupayService) iin);
			}
			return new EmvRupayService.Stub.Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder()
		{
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
		{
			switch (code)
			{
				// Answers an interface query with the descriptor so that a caller can learn which
				// interface this binder implements.
				case INTERFACE_TRANSACTION:
				{
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_addServiceParam:
				{
					// The token the Proxy wrote first is checked before anything else is read; the
					// arguments after it must be read in the same order the Proxy wrote them.
					data.enforceInterface(DESCRIPTOR);
					String _arg0;
					_arg0 = data.readString();
					int _result = this.addServiceParam(_arg0);
					// The no-exception marker must come before the result, because the Proxy calls
					// readException and only then readInt.
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_addPRMacqKeyParam:
				{
					data.enforceInterface(DESCRIPTOR);
					String _arg0;
					_arg0 = data.readString();
					int _result = this.addPRMacqKeyParam(_arg0);
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_getRuPayServiceParaList:
				{
					data.enforceInterface(DESCRIPTOR);
					// The list may be null: writeStringList records null as a length of -1, and
					// the Proxy's createStringArrayList turns that back into null.
					java.util.List<String> _result = this.getRuPayServiceParaList();
					reply.writeNoException();
					reply.writeStringList(_result);
					return true;
				}
				case TRANSACTION_getRuPayPRMacqKeyParaList:
				{
					data.enforceInterface(DESCRIPTOR);
					java.util.List<String> _result = this.getRuPayPRMacqKeyParaList();
					reply.writeNoException();
					reply.writeStringList(_result);
					return true;
				}
				case TRANSACTION_clearServiceParam:
				{
					data.enforceInterface(DESCRIPTOR);
					// Void methods write only the no-exception marker and no payload.
					this.clearServiceParam();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_clearPRMacqKeyParam:
				{
					data.enforceInterface(DESCRIPTOR);
					this.clearPRMacqKeyParam();
					reply.writeNoException();
					return true;
				}
			}
			// Codes not handled above go to Binder.onTransact, which handles the system codes and
			// returns false for any others.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements com.dorvafen.yapi.emv.EmvRupayService
		{
			/**
			 * The remote binder that every call on this Proxy is sent through.
			 */
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote)
			{
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder()
			{
				return mRemote;
			}

			/**
			 * Answered from the local constant, without any cross-process call.
			 */
			public String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}

			@Override
			public int addServiceParam(String param) throws android.os.RemoteException
			{
				// Both parcels come from a pool and are recycled in finally, so they go back to
				// the pool on success, on early return and on exception alike.
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				int _result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(param);
					// Flags 0 make this a blocking call that waits for the reply. If transact
					// returns false and a fallback was set, the call is handled by that fallback
					// instead; with no fallback, the reply is read anyway.
					boolean _status = mRemote.transact(Stub.TRANSACTION_addServiceParam, _data, _reply, 0);
					if (!_status && Stub.getDefaultImpl() != null)
					{
						return Stub.getDefaultImpl().addServiceParam(param);
					}
					// Rethrows any exception the receiving side reported, before the int result is
					// read.
					_reply.readException();
					_result = _reply.readInt();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public int addPRMacqKeyParam(String param) throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				int _result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(param);
					// Same pattern as addServiceParam: a single string argument goes out and an
					// int comes back, under its own transaction code.
					boolean _status = mRemote.transact(Stub.TRANSACTION_addPRMacqKeyParam, _data, _reply, 0);
					if (!_status && Stub.getDefaultImpl() != null)
					{
						return Stub.getDefaultImpl().addPRMacqKeyParam(param);
					}
					_reply.readException();
					_result = _reply.readInt();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public java.util.List<String> getRuPayServiceParaList() throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				java.util.List<String> _result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					boolean _status = mRemote.transact(Stub.TRANSACTION_getRuPayServiceParaList, _data, _reply, 0);
					if (!_status && Stub.getDefaultImpl() != null)
					{
						return Stub.getDefaultImpl().getRuPayServiceParaList();
					}
					_reply.readException();
					// Rebuilds the list from the reply, giving null if the receiving side returned
					// a null list.
					_result = _reply.createStringArrayList();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public java.util.List<String> getRuPayPRMacqKeyParaList() throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				java.util.List<String> _result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					boolean _status = mRemote.transact(Stub.TRANSACTION_getRuPayPRMacqKeyParaList, _data, _reply, 0);
					if (!_status && Stub.getDefaultImpl() != null)
					{
						return Stub.getDefaultImpl().getRuPayPRMacqKeyParaList();
					}
					_reply.readException();
					_result = _reply.createStringArrayList();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public void clearServiceParam() throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					boolean _status = mRemote.transact(Stub.TRANSACTION_clearServiceParam, _data, _reply, 0);
					if (!_status && Stub.getDefaultImpl() != null)
					{
						// After delegating to the fallback the method returns before
						// readException, and finally still recycles both parcels.
						Stub.getDefaultImpl().clearServiceParam();
						return;
					}
					_reply.readException();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void clearPRMacqKeyParam() throws android.os.RemoteException
			{
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					boolean _status = mRemote.transact(Stub.TRANSACTION_clearPRMacqKeyParam, _data, _reply, 0);
					if (!_status && Stub.getDefaultImpl() != null)
					{
						Stub.getDefaultImpl().clearPRMacqKeyParam();
						return;
					}
					_reply.readException();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
			}

			/**
			 * The field is static, so every Proxy in the process shares one fallback; it is
			 * written only through Stub.setDefaultImpl.
			 */
			public static com.dorvafen.yapi.emv.EmvRupayService sDefaultImpl;
		}

		public static boolean setDefaultImpl(com.dorvafen.yapi.emv.EmvRupayService impl)
		{
			// Only the first non-null implementation is accepted, and later calls return false;
			// this method cannot replace or clear the fallback once it is set.
			if (Stub.Proxy.sDefaultImpl == null && impl != null)
			{
				Stub.Proxy.sDefaultImpl = impl;
				return true;
			}
			return false;
		}

		public static com.dorvafen.yapi.emv.EmvRupayService getDefaultImpl()
		{
			return Stub.Proxy.sDefaultImpl;
		}
	}

	/**
	 * A no-op implementation: the add methods return 0, the list getters return null, the clear
	 * methods do nothing and asBinder returns null. It can be handed to setDefaultImpl as a
	 * fallback.
	 */
	class Default implements EmvRupayService
	{
		@Override
		public int addServiceParam(String param) throws android.os.RemoteException
		{
			return 0;
		}

		@Override
		public int addPRMacqKeyParam(String param) throws android.os.RemoteException
		{
			return 0;
		}

		@Override
		public java.util.List<String> getRuPayServiceParaList() throws android.os.RemoteException
		{
			return null;
		}

		@Override
		public java.util.List<String> getRuPayPRMacqKeyParaList() throws android.os.RemoteException
		{
			return null;
		}

		@Override
		public void clearServiceParam() throws android.os.RemoteException
		{

		}

		@Override
		public void clearPRMacqKeyParam() throws android.os.RemoteException
		{

		}

		@Override
		public android.os.IBinder asBinder()
		{
			return null;
		}
	}

	/**
	 * When called through a Proxy, each of these methods can throw RemoteException if the
	 * cross-process call fails or the remote side reports an error.
	 */
	public int addServiceParam(String param) throws android.os.RemoteException;

	public int addPRMacqKeyParam(String param) throws android.os.RemoteException;

	public java.util.List<String> getRuPayServiceParaList() throws android.os.RemoteException;

	public java.util.List<String> getRuPayPRMacqKeyParaList() throws android.os.RemoteException;

	public void clearServiceParam() throws android.os.RemoteException;

	public void clearPRMacqKeyParam() throws android.os.RemoteException;
}
