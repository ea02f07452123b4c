/*
 * Client-side binder proxy. Each method writes its arguments into a parcel in a fixed order and
 * sends one transaction under a numeric code. Two-way calls then read an int or a Bundle from the
 * reply and recycle it. The order and types of the writes form the contract with the remote side,
 * so reordering, adding or dropping a write breaks the matching read there. The remote binder
 * comes from BinderBase and is shared by all calls.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class ServiceProxy extends BinderBase implements ServiceInterface, ResultCallback3 {
   public final int queryStatus(int code, String key, String value) throws RemoteException {
      Parcel data = this.obtainParcel();
      data.writeInt(code);
      data.writeString(key);
      data.writeString(value);
      Parcel reply = this.transactParcel(data, 1);
      // The reply carries a single int status; the reply parcel is recycled right after reading,
      // so it must not be used afterwards.
      int result = reply.readInt();
      reply.recycle();
      return result;
   }

   public final Bundle sendBundleRequest(String key, String value, Bundle extras) throws RemoteException {
      Parcel data = this.obtainParcel();
      data.writeInt(9);
      data.writeString(key);
      data.writeString(value);
      int flags = ParcelHelper.NO_FLAGS;
      // The 1 before a bundle marks it as present for the receiving side. extras must be non-null,
      // because writeToParcel is called on it directly.
      data.writeInt(1);
      extras.writeToParcel(data, 0);
      Parcel reply = this.transactParcel(data, 902);
      Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
      Bundle result = (Bundle) ParcelHelper.readParcelable(reply);
      reply.recycle();
      return result;
   }

   public final Bundle sendBundleRequestV2(String key, String value, Bundle extras) throws RemoteException {
      Parcel data = this.obtainParcel();
      data.writeInt(9);
      data.writeString(key);
      data.writeString(value);
      int flags = ParcelHelper.NO_FLAGS;
      data.writeInt(1);
      extras.writeToParcel(data, 0);
      // Builds exactly the same payload as sendBundleRequest and differs only in sending
      // transaction 12 instead of 902.
      Parcel reply = this.transactParcel(data, 12);
      Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
      Bundle result = (Bundle) ParcelHelper.readParcelable(reply);
      reply.recycle();
      return result;
   }

   public final Bundle fetchBundle(String first, String second, String third) throws RemoteException {
      Parcel data = this.obtainParcel();
      data.writeInt(3);
      data.writeString(first);
      data.writeString(second);
      data.writeString(third);
      // The trailing null string belongs to this transaction's layout; fetchBundleSimple writes
      // the same three strings without it and uses transaction 4.
      data.writeString(null);
      Parcel reply = this.transactParcel(data, 3);
      Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
      Bundle result = (Bundle) ParcelHelper.readParcelable(reply);
      reply.recycle();
      return result;
   }

   public final Bundle sendBundleWithTag(int code, String first, String second, String third, Bundle extras) throws RemoteException {
      Parcel data = this.obtainParcel();
      data.writeInt(code);
      data.writeString(first);
      data.writeString(second);
      data.writeString(third);
      // Same trailing null string as fetchBundle, followed by a presence marker and the bundle.
      data.writeString(null);
      int flags = ParcelHelper.NO_FLAGS;
      data.writeInt(1);
      extras.writeToParcel(data, 0);
      Parcel reply = this.transactParcel(data, 8);
      Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
      Bundle result = (Bundle) ParcelHelper.readParcelable(reply);
      reply.recycle();
      return result;
   }

   public final Bundle fetchBundleSimple(String first, String second, String third) throws RemoteException {
      Parcel data = this.obtainParcel();
      data.writeInt(3);
      data.writeString(first);
      data.writeString(second);
      data.writeString(third);
      Parcel reply = this.transactParcel(data, 4);
      Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
      Bundle result = (Bundle) ParcelHelper.readParcelable(reply);
      reply.recycle();
      return result;
   }

   public final Bundle sendBundleWithSession(int code, String first, String second, String third, Bundle extras) throws RemoteException {
      Parcel data = this.obtainParcel();
      data.writeInt(code);
      data.writeString(first);
      data.writeString(second);
      data.writeString(third);
      int flags = ParcelHelper.NO_FLAGS;
      data.writeInt(1);
      extras.writeToParcel(data, 0);
      Parcel reply = this.transactParcel(data, 11);
      Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
      Bundle result = (Bundle) ParcelHelper.readParcelable(reply);
      reply.recycle();
      return result;
   }

   public final Bundle sendTwoBundles(int code, String first, String second, Bundle extras, Bundle params) throws RemoteException {
      Parcel data = this.obtainParcel();
      data.writeInt(code);
      data.writeString(first);
      data.writeString(second);
      int flags = ParcelHelper.NO_FLAGS;
      data.writeInt(1);
      extras.writeToParcel(data, 0);
      // Each bundle gets its own presence marker, so the payload is: code, two strings, marker,
      // extras, marker, params.
      data.writeInt(1);
      params.writeToParcel(data, 0);
      Parcel reply = this.transactParcel(data, 901);
      Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
      Bundle result = (Bundle) ParcelHelper.readParcelable(reply);
      reply.recycle();
      return result;
   }

   public final void notifyBundleListener(String key, Bundle extras, BundleListener listener) throws RemoteException {
      Parcel data = this.obtainParcel();
      data.writeInt(25);
      data.writeString(key);
      int flags = ParcelHelper.NO_FLAGS;
      data.writeInt(1);
      extras.writeToParcel(data, 0);
      // The listener is written as a binder so the remote side can call back into it.
      ParcelUtil.writeBinder(data, listener);

      // one-way call: no reply parcel
      try {
         // Flag 1 is IBinder.FLAG_ONEWAY. The call returns without waiting, so no remote exception
         // comes back, and only the request parcel needs recycling.
         this.remote.transact(2101, data, null, 1);
      } finally {
         data.recycle();
      }
   }

   public final void registerBundleCallback(String key, Bundle extras, BundleCallback callback) throws RemoteException {
      Parcel data = this.obtainParcel();
      data.writeInt(12);
      data.writeString(key);
      int flags = ParcelHelper.NO_FLAGS;
      data.writeInt(1);
      extras.writeToParcel(data, 0);
      ParcelUtil.writeBinder(data, callback);
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(1201, data, reply, 0);
         // readException rethrows any exception the remote side reported; the finally block then
         // recycles both parcels either way.
         reply.readException();
      } finally {
         data.recycle();
         reply.recycle();
      }
   }

   /**
    * This callback method cannot throw RemoteException, so a failed transaction is rethrown as an
    * IllegalStateException. It builds its parcel with the base class's obtainData and transact
    * helpers instead of obtainParcel.
    */
   @Override
   public final void notify(String data, String packageId, Bundle options, long sequenceId) {
      Parcel parcel = obtainData();
      parcel.writeString(data);
      parcel.writeString(packageId);
      ParcelHelper.writeTyped(parcel, options);
      parcel.writeLong(sequenceId);
      try {
         transact(parcel, 2);
      } catch (RemoteException e) {
         throw new IllegalStateException(e);
      }
   }

   /**
    * The descriptor and tag go straight to BinderBase, which holds the remote binder used by every
    * call here.
    */
   public ServiceProxy(IBinder binder, String descriptor, byte tag) {
      super(binder, descriptor, tag);
   }
}
