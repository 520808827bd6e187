/*
 * Keeps a view's drag state (two offsets, an item list, a scale and a dragging flag) across
 * Android save and restore. The fields are written after the base state and read back in exactly
 * the same order.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public final class DragSavedState extends View.BaseSavedState {
  public float offsetX;
  public float offsetY;
  public ArrayList items;
  public float scale;
  public boolean dragging;
  
  public DragSavedState(Parcelable superState) {
    super(superState);
  }
  
  @Override
  public final void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeFloat(this.offsetX);
    out.writeFloat(this.offsetY);
    out.writeList(this.items);
    out.writeFloat(this.scale);
    // The flag is written as a one-element boolean array, so the reading constructor must take
    // element 0 of the array it creates.
    out.writeBooleanArray(new boolean[]{this.dragging});
  }
  
  public DragSavedState(Parcel node) {
    super(node);
    this.offsetX = node.readFloat();
    this.offsetY = node.readFloat();
    this.items = new ArrayList();
    node.readList(this.items, Float.class.getClassLoader());
    this.scale = node.readFloat();
    boolean[] flags = node.createBooleanArray();
    this.dragging = flags[0];
  }
  
  public static final Parcelable.Creator<DragSavedState> CREATOR = new DragStateCreator(0);
}
