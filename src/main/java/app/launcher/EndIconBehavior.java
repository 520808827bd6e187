/*
 * Base for end-icon behaviours of a TextInputLayout, reached through an EndIconHost. The
 * constructor copies the layout, context and icon view from the host, so the host must have them
 * set first. Every hook except setUp has a default that does nothing or returns false, null or 0,
 * and subclasses override only what they need.
 */
package app.launcher;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconBehavior {
    public final TextInputLayout inputLayout;
    public final Context context;
    public final CheckableImageButton endIconView;

    public final EndIconHost host;
    /** The host under the name ClearTextEndIconDelegate reads it by (Material's endLayout). */
    public final EndIconHost endLayout;

    /**
     * Fields are copied once here, so a later change to the host's inputLayout or endIconView is
     * not seen. host and endLayout point to the same object.
     */
    public EndIconBehavior(EndIconHost host) {
        this.inputLayout = host.inputLayout;
        this.host = host;
        this.endLayout = host;
        this.context = host.getContext();
        this.endIconView = host.endIconView;
    }

    public void onHostAttached() {}

    public abstract void setUp();

    public void onHostDetached() {}

    public boolean hasCustomFocus() {
        return false;
    }

    public int getIconType() {
        return 0;
    }

    /**
     * By default every icon value is accepted.
     */
    public boolean isValidIcon(int icon) {
        return true;
    }

    public void onAccessibilityEvent(AccessibilityEvent accEvent) {}

    public void onInputChanged() {}

    public void afterEditTextChanged(EditText editText) {}

    /** The layout's edit text has been attached (ClearTextEndIconDelegate keeps it). */
    public void setEditText(EditText editText) {}

    public View.OnClickListener getIconClickListener() {
        return null;
    }

    public int getIconMode() {
        return 0;
    }

    /**
     * Only the custom behaviour (ViewLongClickClearer, which R8 merged it into) counts as the icon owner.
     */
    public boolean isIconOwner() {
        return this instanceof ViewLongClickClearer;
    }

    public boolean isEndIconEnabled() {
        return false;
    }

    public EndIconHelper getEndIconHelper() {
        return null;
    }

    public View.OnFocusChangeListener getFocusChangeListener() {
        return null;
    }

    public View.OnFocusChangeListener getFocusListener() {
        return null;
    }

    public void setEndIconChecked(boolean z) {}

    public void setEndIconListener(@SuppressWarnings("unused") EndIconListener endIconListener) {}

    /**
     * Always sets the host's end icon to not activated, whatever the subclass does.
     */
    public final void refreshEndIcon() {
        host.setEndIconActivated(false);
    }
}
