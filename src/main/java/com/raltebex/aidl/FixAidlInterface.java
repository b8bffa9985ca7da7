/*
 * Defines a three-call remote interface and its Binder plumbing: FixAidlStub receives transactions
 * and unpacks each Parcel into a call on the implementing object, while FixAidlProxy packs the
 * arguments into a Parcel and sends it through a remote IBinder. asInterface picks between the
 * two, so callers in the same process skip the Parcel round trip. Stub and proxy share the
 * descriptor and the transaction codes, and both sides must write and read a call's values in the
 * same order.
 */
package com.raltebex.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface FixAidlInterface extends IInterface{
   
	static abstract class FixAidlStub extends Binder implements FixAidlInterface{

		private static final String DESCRIPTOR="com.raltebex.aidl.FixAidlInterface";
		/**
		 * Both sides must agree on these codes, because each call is identified only by its offset
		 * from FIRST_CALL_TRANSACTION.
		 */
		static final int TRANSACTION_update=(IBinder.FIRST_CALL_TRANSACTION+0);
		static final int TRANSACTION_setCount=(IBinder.FIRST_CALL_TRANSACTION+1);
		static final int TRANSACTION_getName=(IBinder.FIRST_CALL_TRANSACTION+2);
		public FixAidlStub(){
			// Registering this object under DESCRIPTOR lets queryLocalInterface find it, so
			// asInterface returns this object instead of a proxy.
			this.attachInterface(this,DESCRIPTOR);
		}
				
		
		public static FixAidlInterface asInterface(IBinder obj){
			if(obj==null)
				return null;
			IInterface interf=obj.queryLocalInterface(DESCRIPTOR);
			if(interf!=null&&interf instanceof FixAidlInterface){
				return (FixAidlInterface)interf;
			}
			// Reached when the binder belongs to another process or carries a different interface,
			// so every call then goes through a Parcel.
			return new FixAidlProxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException {
			switch(code){
			case INTERFACE_TRANSACTION:{
				reply.writeString(DESCRIPTOR);
				return true;
			}
			
			case TRANSACTION_update:{
				// Throws SecurityException if the caller wrote a different interface token, and
				// does so before any argument is read.
				data.enforceInterface(DESCRIPTOR);
				int n=data.readInt();
				long lo=data.readLong();
				// The proxy sends the boolean as an int, 1 or 0, and any nonzero value reads as
				// true.
				boolean b=data.readInt()!=0;
				float f=data.readFloat();
				double d=data.readDouble();
				String st=data.readString();
				
				update(n,lo,b,f,d,st);
				reply.writeNoException();
				return true;
		}
			case TRANSACTION_setCount:{
				data.enforceInterface(DESCRIPTOR);
				int count=data.readInt();
				setCount(count);
				reply.writeNoException();
				return true;
			}

			case TRANSACTION_getName:{
				data.enforceInterface(DESCRIPTOR);
				String name=getName();
				reply.writeNoException();
				// The status header is written first because the proxy calls readException before
				// readString.
				reply.writeString(name);
				return true;
			}
		}
		// Unknown codes fall through to Binder's default handling.
		return super.onTransact(code,data,reply,flags);
	}
	

	private static class FixAidlProxy implements FixAidlInterface{
		private IBinder remote;
		FixAidlProxy(IBinder remote){
			this.remote=remote;
		}

		@Override
		public IBinder asBinder() {
			return remote;
		}
		
		@Override
		public void update(int n, long lo, boolean b, float f, double d, String st) throws RemoteException {
			Parcel data=Parcel.obtain();
			Parcel reply=Parcel.obtain();
			try{
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeInt(n);
				data.writeLong(lo);
				data.writeInt(b?1:0);
				data.writeFloat(f);
				data.writeDouble(d);
				data.writeString(st);
				// Flags 0 makes this a blocking two-way call that waits for the reply.
				remote.transact(TRANSACTION_update,data,reply,0);
				// Rethrows any exception that the stub side reported.
				reply.readException();
			}finally{
				reply.recycle();
				data.recycle();
			}
		}

		@Override
		public void setCount(int count) throws RemoteException {
			Parcel data=Parcel.obtain();
			Parcel reply=Parcel.obtain();
			try{
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeInt(count);
				remote.transact(TRANSACTION_setCount,data,reply,0);
				reply.readException();
			}finally{
				reply.recycle();
				data.recycle();
			}
		}
		@Override
		public String getName() throws RemoteException {
			Parcel data=Parcel.obtain();
			Parcel reply=Parcel.obtain();
			try{
				data.writeInterfaceToken(DESCRIPTOR);
				remote.transact(TRANSACTION_getName,data,reply,0);
				reply.readException();
				return reply.readString();
			}finally{
				reply.recycle();
				data.recycle();
			}
		}

		public String getInterfaceDescriptor() {
			return DESCRIPTOR;
		}
		
	}
		
	}
	
	
	void update(int n,long lo,boolean b,float f,double d,String st)throws RemoteException;
	
	void setCount(int count)throws RemoteException;
	
	String getName()throws RemoteException;
}
