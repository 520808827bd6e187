/*
 * One Parcelable creator for many types, chosen by the int code given at construction: codes 0 to
 * 11 are saved-state kinds, 12 is SesameShortcut and any other value is ShortcutAction. Each of
 * the three methods switches on the same code, so a code must map to the same type in all of them;
 * otherwise newArray would hand out arrays of one type for instances of another. The two
 * createFromParcel overloads differ only in the class loader they pass on, and the one without a
 * loader passes null.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
   /**
    * The type code, fixed at construction; any value outside 0 to 12, negative ones included,
    * falls through to ShortcutAction.
    */
   public final int type;

   public SavedStateCreator(int i) {
      this.type = i;
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      switch (this.type) {
         case 0:
            return new DrawerSavedState(source, null);
         case 1:
            return new PaneSavedState(source, null);
         case 2:
            return new SavedState(source, null);
         case 3:
            // Code 3 decodes the empty saved state: the parcel must hold a null super state, or an
            // exception is thrown rather than dropping data; the shared EMPTY_STATE singleton is
            // returned, not a new object.
            if (source.readParcelable(null) != null) {
               throw new IllegalStateException("superState must be null");
            }

            return AbsSavedState.EMPTY_STATE;
         case 4:
            return new ToolbarSavedState(source, null);
         case 5:
            return new ScrollSavedState(source, null);
         case 6:
            return new PagerSavedState(source, null);
         case 7:
            return new ListSavedState(source, null);
         case 8:
            return new LayoutSavedState(source, null);
         case 9:
            return new SearchSavedState(source, null);
         case 10:
            return new TabSavedState(source, null);
         case 11:
            return new ChildSavedState(source, null);
         case 12:
            // SesameShortcut is built from the parcel alone here, while the loader overload also
            // passes the loader.
            return new SesameShortcut(source);
         default:
            return new ShortcutAction(source);
      }
   }

   @Override
   public final Object createFromParcel(Parcel source, ClassLoader loader) {
      switch (this.type) {
         case 0:
            return new DrawerSavedState(source, loader);
         case 1:
            return new PaneSavedState(source, loader);
         case 2:
            return new SavedState(source, loader);
         case 3:
            // Same null super-state check as the overload without a loader, but the nested
            // parcelable is read with the given loader.
            if (source.readParcelable(loader) != null) {
               throw new IllegalStateException("superState must be null");
            }

            return AbsSavedState.EMPTY_STATE;
         case 4:
            return new ToolbarSavedState(source, loader);
         case 5:
            return new ScrollSavedState(source, loader);
         case 6:
            return new PagerSavedState(source, loader);
         case 7:
            return new ListSavedState(source, loader);
         case 8:
            return new LayoutSavedState(source, loader);
         case 9:
            return new SearchSavedState(source, loader);
         case 10:
            return new TabSavedState(source, loader);
         case 11:
            return new ChildSavedState(source, loader);
         case 12:
            return new SesameShortcut(source, loader);
         default:
            return new ShortcutAction(source, loader);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch (this.type) {
         case 0:
            return new DrawerSavedState[size];
         case 1:
            return new PaneSavedState[size];
         case 2:
            return new SavedState[size];
         case 3:
            // Code 3 produces an AbsSavedState array, matching the declared type of EMPTY_STATE.
            return new AbsSavedState[size];
         case 4:
            return new ToolbarSavedState[size];
         case 5:
            return new ScrollSavedState[size];
         case 6:
            return new PagerSavedState[size];
         case 7:
            return new ListSavedState[size];
         case 8:
            return new LayoutSavedState[size];
         case 9:
            return new SearchSavedState[size];
         case 10:
            return new TabSavedState[size];
         case 11:
            return new ChildSavedState[size];
         case 12:
            return new SesameShortcut[size];
         default:
            // The default branch mirrors the other two methods, so unknown codes stay consistent
            // with ShortcutAction.
            return new ShortcutAction[size];
      }
   }
}
