/*
 * Writes a ParcelableFlags into a Parcel and reads it back through CREATOR, checking that every
 * field keeps its value.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableFlagsTest {
    @Test
    public void fieldsSurviveAParcelByTheirIds() {
        Parcel parcel = Parcel.obtain();
        new ParcelableFlags(3, true, false, 40, 7).writeToParcel(parcel, 0);
        // Rewinds to the start so reading begins where writing did; recycle then returns the
        // parcel to the pool.
        parcel.setDataPosition(0);
        ParcelableFlags read = ParcelableFlags.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(3, read.level);
        assertTrue(read.isActive);
        assertFalse(read.isPinned);
        assertEquals(40, read.startOffset);
        assertEquals(7, read.endOffset);
    }
}
