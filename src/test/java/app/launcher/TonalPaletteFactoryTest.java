package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.graphics.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TonalPaletteFactoryTest {
    @Test
    public void hueChoosesTheFallbackFamilyAndGrayKeepsSlotZero() {
        // A saturated red seed lands below hue 20 (or from 330 up): slot 2.
        assertEquals(2, TonalPaletteFactory.createScheme(0xFFE53935, 0).materialYouFallbackColorFamily);
        // A gray seed has HSL saturation below 0.1: slot 0.
        assertEquals(0, TonalPaletteFactory.createScheme(0xFF808080, 0).materialYouFallbackColorFamily);
    }

    @Test
    public void darkTextBitGivesALighterLargeSurface() {
        ColorAttrs plain = TonalPaletteFactory.createScheme(0xFF1E88E5, 0);
        ColorAttrs darkText = TonalPaletteFactory.createScheme(0xFF1E88E5, 1);
        assertEquals(plain.primaryColor, darkText.primaryColor);
        assertTrue(ColorUtils.calculateLuminance(darkText.primaryLargeSurfaceColor)
                > ColorUtils.calculateLuminance(plain.primaryLargeSurfaceColor));
        // The title text color reads on the primary at 3:1 or better.
        assertTrue(ColorUtils.calculateContrast(ColorUtils.compositeColors(plain.primaryTitleTextColor, plain.primaryColor), plain.primaryColor) >= 2.99);
    }
}
