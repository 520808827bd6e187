/*
 * Reads and writes nullable values in an Android Parcel as an int presence flag followed by the
 * value, and checks that a parcel was read to its end. Writes and reads must happen in the same
 * order, because the flag is consumed before the creator reads.
 */
package app.launcher;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtils {
   /**
    * Flag value for an absent parcelable; writeParcelable writes 1 for a present one, and
    * readNullableParcelable treats any nonzero flag as present.
    */
   public static final int NULL_FLAG = 0;

   static {
      ParcelUtils.class.getClassLoader();
   }

   public static final void enforceFullyConsumed(final Parcel parcel) {
      final int remainingSize = parcel.dataAvail();
      // Any unread bytes, for example 4 left after a trailing int, raise BadParcelableException.
      if (remainingSize > 0) {
         throw new BadParcelableException("Parcel data not fully consumed, unread size: " + remainingSize);
      }
   }

   public static final Parcelable readNullableParcelable(final Parcel parcel, Parcelable.Creator<? extends Parcelable> creator) {
      int flag = parcel.readInt();
      Parcelable result;
      if (flag == NULL_FLAG) {
         result = null;
      } else {
         result = (Parcelable)creator.createFromParcel(parcel);
      }

      return result;
   }

   /**
    * Writes the presence flag, then the parcelable itself when it is not null.
    */
   public static final void writeParcelable(final Parcel parcel, final Parcelable parcelable) {
      if (parcelable == null) {
         parcel.writeInt(NULL_FLAG);
      } else {
         parcel.writeInt(1);
         parcelable.writeToParcel(parcel, 0);
      }
   }

   /**
    * Writes the interface's binder, or a null binder for a null interface.
    */
   public static final void writeStrongInterface(final Parcel parcel, final IInterface iface) {
      parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
   }
}
