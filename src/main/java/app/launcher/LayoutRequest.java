/*
 * Parcelable description of where a looping list layout should start: an adapter position, a size,
 * a direction offset and an optional calculator for that offset. A request built with a position
 * and no calculator is ready at once. Any other request is resolved lazily by initialize against a
 * LoopingLayoutManager and the RecyclerView state. Until then getPosition and getOffset throw, and
 * writeToParcel, which needs both, fails as well.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.bekawestberg.loopinglayout.library.LoopingLayoutManager;

import kotlin.jvm.functions.Function3;

public final class LayoutRequest implements Parcelable {

    public static final LayoutRequestCreator CREATOR = new LayoutRequestCreator();

    /**
     * -1 means no position chosen yet; initialize then derives one from the layout.
     */
    public int position = -1;
    public int size;
    public int offset = -1;
    /**
     * When set, it is called with (position, layout manager, item count) and its number result
     * becomes the offset.
     */
    public Function3 sizeCalculator;
    public boolean initialized;

    public LayoutRequest() {}

    // Each set bit of defaults replaces the matching argument with its default value.
    public LayoutRequest(int position, int size, Function3 sizeCalculator, int defaults) {
        this();
        // Example: (5, 0, null, 4) gives position 5, size 0, offset -1 and no calculator. It is
        // initialized at once because the position is set and there is no calculator. Without bit
        // 4 the offset is 0.
        if ((defaults & 1) != 0) {
            position = -1;
        }
        int offset = 0;
        if ((defaults & 2) != 0) {
            size = 0;
        }
        if ((defaults & 4) != 0) {
            offset = -1;
        }
        if ((defaults & 8) != 0) {
            sizeCalculator = null;
        }
        this.position = position;
        this.size = size;
        this.offset = offset;
        this.sizeCalculator = sizeCalculator;
        if (!this.initialized) {
            if (!(position == -1) && sizeCalculator == null) {
                this.initialized = true;
            }
        }
    }


    public final void initialize(LoopingLayoutManager layoutManager, RecyclerView.State scrollState) throws Exception {
        if (this.initialized) {
            return;
        }
        // The flag is set before the getters are used below, because they throw while it is still
        // false.
        this.initialized = true;
        Function3 calculator = this.sizeCalculator;

        this.offset = calculator != null
                ? layoutManager.convertMovementDirToAdapterDir(((Number) calculator.invoke(Integer.valueOf(this.getPosition()), layoutManager, Integer.valueOf(scrollState.getItemCount()))).intValue())
                : this.getOffset();

        // This branch runs only for position -1.
        if (this.getPosition() == -1) {
            // When layoutManager.getChildCount() returns 0, position falls back to 0 and size is left
            // unchanged.
            if (layoutManager.getChildCount() == 0) {
                this.position = 0;
            } else {
                // The offset is converted back to a movement direction: -1 takes the top-left
                // index, and any other value takes the bottom-right index. size becomes the
                // available space of the initial item in that direction.
                int i = layoutManager.convertAdapterDirToMovementDir(this.getOffset());
                this.position = i == -1 ? layoutManager.getTopLeftIndex() : layoutManager.getBottomRightIndex();
                this.size = layoutManager.getInitialItem(i).getAvailableSpace();
            }
        }
    }


    public final int getPosition() throws Exception {
        if (!this.initialized) {
            throw new Exception("LayoutRequest has not been initialized.");
        }
        return this.position;
    }

    public final int getOffset() throws Exception {
        if (!this.initialized) {
            throw new Exception("LayoutRequest has not been initialized.");
        }
        return this.offset;
    }

    @Override
    public final int describeContents() {
        return 0;
    }


    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        try {
            // Writes position, size and offset as three ints in this order. An uninitialized
            // request throws at getPosition before anything is written, which makes the check
            // below unreachable in practice.
            parcel.writeInt(this.getPosition());
            if (initialized) {
                parcel.writeInt(this.size);
                parcel.writeInt(this.getOffset());
            } else {
                throw new Exception("LayoutRequest has not been initialized.");
            }
        } catch (Throwable thrown) {
            // The checked exception escapes as-is through rethrow, so this override can throw it
            // without declaring it.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown unchanged and the
        // caller's throws clause is satisfied only at compile time.
        throw (T) thrown;
    }
}
