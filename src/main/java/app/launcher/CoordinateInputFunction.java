/*
 * Fills a two-field coordinate dialog when invoked with a sheet and its root view. It locates two
 * text input groups and shows the latitude in the first and the longitude in the second, both
 * formatted by coordinateFormat. A CoordinateInputAction is attached to the second field and the
 * keyboard opens on the first. That action receives the listener, the NumberFormat, both fields
 * and layouts, and the shared callback reference, so handling the entered values happens there
 * rather than here.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class CoordinateInputFunction extends NumberedBase implements Function2 {
   public final SuspendCoroutine listener;
   public final GeoPoint coordinate;
   public final NumberFormat numberFormat;
   public final DecimalFormat coordinateFormat;
   /**
    * A Ref.ObjectRef is a mutable holder, so the action built in invoke and the code that created
    * this binder share the same slot.
    */
   public final Ref.ObjectRef callback;

   /**
    * Expects the sheet as the first argument and its root view as the second. Both view groups
    * must contain edit_text and edit_text_input_layout children for the casts and setup to work.
    */
   @Override
   public final Object invoke(Object sheetArg, Object rootArg) {
      SimpleDialogSheet sheet = (SimpleDialogSheet)sheetArg;
      View root = (View)rootArg;
      View group1 = root.findViewById(R.id.text_input_view_group_1);
      View group2 = root.findViewById(R.id.text_input_view_group_2);
      EditText view = (EditText)group1.findViewById(R.id.edit_text);
      EditText edit = (EditText)group2.findViewById(R.id.edit_text);
      TextInputLayout layout = (TextInputLayout)group1.findViewById(R.id.edit_text_input_layout);
      TextInputLayout view2 = (TextInputLayout)group2.findViewById(R.id.edit_text_input_layout);
      Context context = sheet.getContext();
      Object cache = DrawableCache.instance;
      Drawable drawable = DrawableLoader.getDrawable(context, R.drawable.arrows_vertical);
      CharSequence text = context.getText(R.string.coordinates_latitude);
      GeoPoint coordinate = this.coordinate;
      // With no coordinate the field starts at latitude 43.08 and longitude -79.07; a stored point
      // is formatted from its double values.
      Number lat = coordinate != null ? (Number)Double.valueOf(coordinate.latitude) : Double.valueOf(43.08D);
      Format format = this.coordinateFormat;
      // 12290 is the input type of the latitude field; the trailing 5 and 1584 are passed through
      // to configureTextInput as they stand.
      NetworkKt.configureTextInput(layout, view, format.format(lat), text, null, null, drawable, 12290, true, null, null, 5, 1584);
      Drawable drawable2 = DrawableLoader.getDrawable(context, R.drawable.arrows_horizontal);
      CharSequence text2 = context.getText(R.string.coordinates_longitude);
      String s2 = format.format(coordinate != null ? (Object)Double.valueOf(coordinate.longitude) : Double.valueOf(-79.07D));
      // Only the longitude field gets the action, and that action receives both fields and both
      // layouts.
      CoordinateInputAction action = new CoordinateInputAction(sheet, this.listener, this.numberFormat, view, edit, layout, view2, this.callback);
      View editText = view;
      NetworkKt.configureTextInput(view2, edit, s2, text2, null, null, drawable2, 12290, true, null, action, 0, 2608);
      // Focus and the soft keyboard go to the latitude field. Reaching the InputMethodManager
      // assumes sheet.owner is a ContextHolder2, or the cast fails.
      editText.requestFocus();
      ((ContextHolder2)sheet.owner).getInputMethodManager().showSoftInput(editText, 1);
      // Focus changes on the root view are routed to a SheetFocusListener bound to this sheet.
      root.setOnFocusChangeListener(new SheetFocusListener(0, sheet));
      // The action resumes the listener later; the binder itself returns Unit.
      return Unit.INSTANCE;
   }

   public CoordinateInputFunction(DecimalFormat coordinateFormat, GeoPoint coordinate, SuspendCoroutine listener, NumberFormat numberFormat, Ref.ObjectRef callback) {
      super(2);
      this.coordinateFormat = coordinateFormat;
      this.coordinate = coordinate;
      this.listener = listener;
      this.numberFormat = numberFormat;
      this.callback = callback;
   }
}
