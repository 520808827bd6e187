/*
 * Checks how DeviceInfo reads Robolectric's Build fields: the manufacturer is returned with its
 * first letter capitalized, and emulator detection combines brand, device and hardware values.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void manufacturerIsTitlecasedForReports() {
        ShadowBuild.setManufacturer("samsung");
        assertEquals("Samsung", DeviceInfo.getCapitalizedManufacturer());
        // An empty manufacturer comes back empty, so capitalizing must cope with a string that has
        // no first letter.
        ShadowBuild.setManufacturer("");
        assertEquals("", DeviceInfo.getCapitalizedManufacturer());
    }

    @Test
    public void emulatorNeedsGenericBrandAndDeviceOrAKnownMarker() {
        // The Build fields stay set for the rest of the test, so each later step changes only the
        // field it is about.
        ShadowBuild.setHardware("qcom");
        ShadowBuild.setModel("SM-G991B");
        ShadowBuild.setProduct("o1sxeea");
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setBrand("generic");
        ShadowBuild.setDevice("o1s");
        // A "generic" brand alone is not enough when the device name is a real one.
        assertFalse(DeviceInfo.isEmulator());

        ShadowBuild.setDevice("generic_x86");
        // Once the device name is also generic, the same brand makes the check true.
        assertTrue(DeviceInfo.isEmulator());

        ShadowBuild.setBrand("samsung");
        // With a non-generic brand, the hardware value alone still makes the check true.
        ShadowBuild.setHardware("ranchu");
        assertTrue(DeviceInfo.isEmulator());
    }
}
