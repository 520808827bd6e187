package app.launcher;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import dralalio.launcher.R;
import java.text.NumberFormat;
import java.text.ParseException;
import kotlin.jvm.internal.Ref;

/**
 * The fixed weather location dialog's IME action (CoordinateInputFunction): parses the latitude and longitude fields;
 * a value that doesn't parse or lies outside -90..90 / -180..180 marks its field with an error, and a valid pair is
 * stored in the dialog's result holder as a GeoPoint and the sheet is dismissed.
 */
public final class CoordinateInputAction implements TextView.OnEditorActionListener {
    public final DialogSheetBase sheet;
    public final Object listener;
    public final NumberFormat numberFormat;
    public final EditText latitudeField;
    public final EditText longitudeField;
    public final TextInputLayout latitudeLayout;
    public final TextInputLayout longitudeLayout;
    public final Ref.ObjectRef result;

    public CoordinateInputAction(DialogSheetBase sheet, Object listener, NumberFormat numberFormat, EditText latitudeField,
            EditText longitudeField, TextInputLayout latitudeLayout, TextInputLayout longitudeLayout, Ref.ObjectRef result) {
        this.sheet = sheet;
        this.listener = listener;
        this.numberFormat = numberFormat;
        this.latitudeField = latitudeField;
        this.longitudeField = longitudeField;
        this.latitudeLayout = latitudeLayout;
        this.longitudeLayout = longitudeLayout;
        this.result = result;
    }

    /** The field's value, or null (and an error on its layout) when it doesn't parse or is beyond the limit. */
    private Double parse(EditText field, TextInputLayout layout, double limit) {
        Double value = null;
        try {
            value = this.numberFormat.parse(field.getText().toString().trim()).doubleValue();
        } catch (ParseException | NullPointerException e) {
            value = null;
        }
        if (value == null || value < -limit || value > limit) {
            layout.setError(field.getContext().getString(R.string.coordinates_invalid));
            return null;
        }
        layout.setError(null);
        return value;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        Double latitude = parse(this.latitudeField, this.latitudeLayout, 90.0);
        Double longitude = parse(this.longitudeField, this.longitudeLayout, 180.0);
        if (latitude != null && longitude != null) {
            this.result.element = new GeoPoint(latitude, longitude);
            this.sheet.dismiss();
        }
        return true;
    }
}
