/*
 * Holds eight calendar style objects. One constructor stores the given values as they are. The
 * other reads them from the theme's materialCalendarStyle attribute, resolving each style resource
 * and building a Paint from a color state list.
 */
package app.launcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

import dralalio.launcher.R;

import java.util.ArrayList;

public final class CalendarStyle {
    public final Object dayStyle;
    public final Object monthStyle;
    public final Object dividerStyle;
    public final Object todayStyle;
    public final Object selectedStyle;
    public final Object rangeStyle;
    public final Object yearStyle;
    public final Object highlightPaint;

    /**
     * The weekStyle argument is stored in yearStyle. Fields are typed Object so that both the
     * strings here and the resolved objects from the theme constructor fit.
     */
    public CalendarStyle(String dayStyle, String monthStyle, ArrayList dividerStyle,
                         String todayStyle, String selectedStyle, String rangeStyle, String weekStyle,
                         PaintHolder highlightPaint) {
        this.dayStyle = dayStyle;
        this.monthStyle = monthStyle;
        this.dividerStyle = dividerStyle;
        this.todayStyle = todayStyle;
        this.selectedStyle = selectedStyle;
        this.rangeStyle = rangeStyle;
        this.yearStyle = weekStyle;
        this.highlightPaint = highlightPaint;
    }

    public CalendarStyle(Context context) {
        // Throws if the theme does not define materialCalendarStyle, naming CalendarFragment in
        // the message.
        TypedValue calendarStyle = MaterialAttributes.resolveTypedValueOrThrow(context, R.attr.materialCalendarStyle,
                CalendarFragment.class.getCanonicalName());

        // calendarStyle.data holds the style resource id, whose attributes are then read as the
        // CalendarStyleable.CalendarStyle set.
        TypedArray array =
                context.obtainStyledAttributes(calendarStyle.data, CalendarStyleable.CalendarStyle);

        // Each number is an index into CalendarStyleable.CalendarStyle. An unset entry yields
        // resource id 0, which is handed to ResourceResolver unchanged.
        dayStyle = ResourceResolver.resolve(context,
                array.getResourceId(3, 0));
        yearStyle = ResourceResolver.resolve(context,
                array.getResourceId(1, 0));
        monthStyle = ResourceResolver.resolve(context,
                array.getResourceId(2, 0));
        dividerStyle = ResourceResolver.resolve(context,
                array.getResourceId(4, 0));
        // Index 6 supplies the color list whose default color becomes the highlight paint's color
        // below.
        ColorStateList itemBackgroundColorStateList =
                ResultHelper.resolveColorStateList(
                        context,
                        array,
                        6);
        todayStyle = ResourceResolver.resolve(context,
                array.getResourceId(8, 0));
        selectedStyle = ResourceResolver.resolve(context,
                array.getResourceId(7, 0));
        rangeStyle = ResourceResolver.resolve(context,
                array.getResourceId(9, 0));
        highlightPaint = new Paint();
        ((Paint) highlightPaint).setColor(itemBackgroundColorStateList.getDefaultColor());
        // The TypedArray must not be read after recycle, so every attribute read has to stay above
        // this call.
        array.recycle();
    }
}
