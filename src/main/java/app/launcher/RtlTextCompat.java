/*
 * Static helpers for text locale, text and layout direction, and start/end-relative compound
 * drawables. Each one passes its arguments straight to the matching View or TextView method, with
 * no checks or conversions.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

public abstract class RtlTextCompat {
	public static Locale getTextLocale(TextView textView) {
		return textView.getTextLocale();
	}

	public static int getTextDirection(View v) {
		return v.getTextDirection();
	}

	public static void setCompoundDrawablesRelativeIntrinsic(
		TextView textView,
		int start,
		int top,
		int end,
		int bottom
	) {
		// This overload takes drawable resource ids, where 0 means no drawable, and sizes each
		// drawable to its intrinsic dimensions.
		textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
	}

	public static void setTextDirection(View view, int textDirection) {
		view.setTextDirection(textDirection);
	}

	public static int getLayoutDirection(View v) {
		return v.getLayoutDirection();
	}

	public static Drawable[] getCompoundDrawablesRelative(TextView textView) {
		// The returned array is ordered start, top, end, bottom.
		return textView.getCompoundDrawablesRelative();
	}

	public static void setCompoundDrawablesRelative(
		TextView textView,
		Drawable start,
		Drawable top,
		Drawable end,
		Drawable bottom
	) {
		// Unlike the intrinsic variant, the drawables keep whatever bounds they already have.
		textView.setCompoundDrawablesRelative(start, top, end, bottom);
	}

	public static void setCompoundDrawablesRelativeWithIntrinsicBounds(
		TextView textView,
		Drawable start,
		Drawable top,
		Drawable end,
		Drawable bottom
	) {
		textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
	}
}
