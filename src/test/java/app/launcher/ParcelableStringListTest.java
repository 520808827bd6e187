/*
 * Round-trips ParcelableStringList through a Parcel. Name and item list must come back equal, and
 * a null name and list must come back as null.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableStringListTest {
    /**
     * Writes, rewinds to position 0 so CREATOR reads from the start, reads back and recycles the
     * parcel.
     */
    private static ParcelableStringList roundTrip(ParcelableStringList value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ParcelableStringList read = ParcelableStringList.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void listAndNameSurviveAParcel() {
        ParcelableStringList read = roundTrip(new ParcelableStringList("n", new ArrayList<>(Arrays.asList("a", "b"))));
        assertEquals(Arrays.asList("a", "b"), read.items);
        assertEquals("n", read.name);
    }

    @Test
    public void nullListAndNameAreLeftOut() {
        // Null fields must come back null rather than as empty values.
        ParcelableStringList read = roundTrip(new ParcelableStringList(null, null));
        assertNull(read.items);
        assertNull(read.name);
    }
}
