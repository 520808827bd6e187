/*
 * Immutable rectangle of four int edges that can pass through a Parcel. The parcel constructor
 * reads the edges as left, top, right, bottom, and writeToParcel writes them in that same order,
 * so both must change together or parceled bounds come back scrambled. Equality compares all four
 * edges.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class Bounds implements Parcelable {
   /**
    * Unparceling is delegated to a shared creator class, picked by the code 1.
    */
   public static final Parcelable.Creator<Bounds> CREATOR = new ParcelableCreator(1);
   public final int left;
   public final int top;
   public final int right;
   public final int bottom;

   public Bounds(Parcel p) {
      int left = p.readInt();
      int top = p.readInt();
      int right = p.readInt();
      int bottom = p.readInt();
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof Bounds)) {
         return false;
      }
      Bounds bounds = (Bounds) o;
      return this.left == bounds.left && this.top == bounds.top && this.bottom == bounds.bottom && this.right == bounds.right;
   }

   @Override
   public final int hashCode() {
      // Hashes the same four edges that equals compares, only in another order, so equal bounds
      // always get equal hashes.
      return Arrays.hashCode(new Object[]{Integer.valueOf(this.bottom), Integer.valueOf(this.left), Integer.valueOf(this.top), Integer.valueOf(this.right)});
   }

   @Override
   public final void writeToParcel(Parcel p, int flags) {
      p.writeInt(this.left);
      p.writeInt(this.top);
      p.writeInt(this.right);
      p.writeInt(this.bottom);
   }

   @Override
   public final int describeContents() {
      // No file descriptors or other special contents are written.
      return 0;
   }
}
