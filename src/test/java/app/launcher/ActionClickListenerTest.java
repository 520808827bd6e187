/*
 * Drives ActionClickListener by action id on a Robolectric activity and checks the intents it
 * starts: id 0 opens the system date settings, and id 1 starts a mailto: draft whose text carries
 * the exception message, the product title and the account line.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.ProductDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTest {

    @Test
    public void actionZeroOpensDateSettingsOtherIdsMailSupportWithNoneForAMissingAccount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The LocationCache stub does nothing on clear and throws UnsupportedOperationException on
        // fetch.
        BillingHost billing = new BillingHost(activity.getSharedPreferences("billing", Context.MODE_PRIVATE), new LocationCache() { public void clear() { } public <T> T fetch(okhttp3.Request r, kotlin.jvm.functions.Function1<?, ?> p) { throw new UnsupportedOperationException(); } });
        ActionHost host = new ActionHost(activity, billing, new IllegalStateException("expired"),
                new ProductDetails("pro", "subs", "Pro", null));
        View view = new View(activity);

        new ActionClickListener(host, 0).onClick(view);
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // intent started by the second click.
        assertEquals("android.settings.DATE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        new ActionClickListener(host, 1).onClick(view);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // Passing text as the assertion message prints the whole draft when any of the three parts
        // is missing.
        assertTrue(text, text.contains("expired") && text.contains("Pro") && text.contains("Account: none"));
    }
}
