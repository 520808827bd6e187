package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferenceStoreTest {

    @Test
    public void storedJsonTextIsReadAsItsValueAndOtherTextAsItself() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("config", Context.MODE_PRIVATE);
        prefs.edit()
                .putString("do_not_show_update_tip", "true")
                .putString("blacklisted_versions", "[907, 909]")
                .putString("name", "true story")
                .putBoolean("flag", true)
                .commit();
        PreferenceStore store = new PreferenceStore(prefs);

        assertEquals(Boolean.TRUE, store.get("do_not_show_update_tip"));
        assertEquals(Arrays.asList(907, 909), store.readList("blacklisted_versions"));
        assertTrue(store.readList("blacklisted_versions").contains(909));
        assertEquals("true story", store.get("name"));
        assertEquals(Boolean.TRUE, store.get("flag"));
        assertNull(store.readList("do_not_show_update_tip"));
        assertNull(store.get("missing"));
    }
}
