/*
 * Writes an AccountAccessorRequest, nested in a ParcelableResult, to a Parcel and reads it back,
 * then checks the outer fields and how the request read back compares.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AccountAccessorRequestTest {
    @Test
    public void nestedRequestSurvivesAResultParcelAndComparesByAccount() {
        AccountAccessorRequest request = new AccountAccessorRequest(2, null, new ConnectionResult(ConnectionResult.SUCCESS), true, false);
        Parcel parcel = Parcel.obtain();
        new ParcelableResult(1, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), request).writeToParcel(parcel, 0);
        // Rewinds the parcel so that createFromParcel reads from the start of what writeToParcel
        // wrote.
        parcel.setDataPosition(0);
        ParcelableResult read = ParcelableResult.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(1, read.sequence);
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, read.payload.getErrorCode());
        // Two requests without binders are equal when their accounts are.
        assertEquals(request, read.extras);
        // Only the third argument differs (SIGN_IN_REQUIRED instead of SUCCESS), and that alone
        // makes the requests unequal.
        assertFalse(request.equals(new AccountAccessorRequest(2, null, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), true, false)));
    }
}
