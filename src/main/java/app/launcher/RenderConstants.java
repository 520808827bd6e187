/*
 * Shared rendering values: mode numbers 1 to 5, boxed float sizes and scales, scratch PointF
 * objects, a ColorFilter, an empty Integer array, the default typeface, a placeholder bitmap and a
 * text tag. As interface fields they are public, static and final, created once when the interface
 * is initialized.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface RenderConstants {

    Integer MODE_ONE = 1;
    Integer MODE_TWO = 2;
    Integer MODE_THREE = 3;
    Integer MODE_FOUR = 4;
    Integer MODE_FIVE = 5;

    /**
     * Each PointF is one mutable object shared by all users, so a value written into it is seen
     * everywhere it is read.
     */
    PointF ORIGIN_POINT = new PointF();
    PointF SCRATCH_POINT = new PointF();
    
    Float TEXT_SIZE_15 = 15.0f;
    Float TEXT_SIZE_16 = 16.0f;
    Float TEXT_SIZE_17 = 17.0f;

    PointF SHAPE_POINT = new PointF();
    PointF TEXT_POINT = new PointF();

    Float ZERO_SCALE = 0.0f;

    PointF CENTER_POINT = new PointF();
    ScaleFactor SCALE_FACTOR = new ScaleFactor();
    
    Float UNIT_SCALE = 1.0f;

    /**
     * MIN_SCALE and DEFAULT_SCALE both alias ZERO_SCALE, so each is 0.0f.
     */
    Float MIN_SCALE = ZERO_SCALE;

    Float DEFAULT_SCALE = MIN_SCALE;

    Float FLOAT_TWO = 2.0f;
    Float FLOAT_THREE = 3.0f;
    Float FLOAT_FOUR = 4.0f;
    Float FLOAT_FIVE = 5.0f;
    Float FLOAT_SIX = 6.0f;
    Float FLOAT_SEVEN = 7.0f;
    Float FLOAT_EIGHT = 8.0f;
    Float FLOAT_NINE = 9.0f;
    Float FLOAT_TEN = 10.0f;
    Float FLOAT_ELEVEN = 11.0f;
    Float FLOAT_TWELVE = 12.0f;
    Float FLOAT_TWELVE_POINT_ONE = 12.1f;
    Float FLOAT_THIRTEEN = 13.0f;
    Float FLOAT_FOURTEEN = 14.0f;

    Float DEFAULT_TEXT_SIZE = TEXT_SIZE_15;

    Float LARGE_TEXT_SIZE = TEXT_SIZE_16;

    Float XLARGE_TEXT_SIZE = TEXT_SIZE_17;

    Float FLOAT_EIGHTEEN = 18.0f;

    ColorFilter EMPTY_COLOR_FILTER = new ColorFilter();
    Integer[] EMPTY_INTEGER_ARRAY = new Integer[0];
    Typeface DEFAULT_TYPEFACE = Typeface.DEFAULT;
    /**
     * A 1x1 bitmap that holds only an alpha channel.
     */
    Bitmap EMPTY_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);

    static String createDynamicTextTag() {
        return "dynamic_text";
    }

    /**
     * Set once, from the static method, to "dynamic_text".
     */
    String DYNAMIC_TEXT_TAG = createDynamicTextTag();
}
