/*
 * Holds the floating action buttons a hide animation moves, along with listeners and the
 * animation's Y range and duration, and shifts every still-active button to one shared vertical
 * offset.
 */
package app.launcher;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public abstract class HideAnimationBase {
    public final ArrayList entries;
    public boolean hidden;
    public final ArrayList listeners;
    public float fromY;
    public long duration;
    public float toY;
    public final float translationSpan;

    public HideAnimationBase(float f) {
        this.translationSpan = f;
        this.entries = new ArrayList();
        this.listeners = new ArrayList();
    }

    public final void translateButtons(float f) {
        ArrayList arrayList = this.entries;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ButtonEntry buttonEntry = (ButtonEntry) arrayList.get(i);
            BooleanValue booleanValue = buttonEntry.state;
            // Entries whose state is already enabled are skipped, so a button marked here stops
            // following later offsets; for example a hiding button with bottom 120 moved by -150
            // ends at -30, above the top edge, and gets marked.
            if (!booleanValue.enabled) {
                FloatingActionButton floatingActionButton = buttonEntry.button;
                floatingActionButton.setTranslationY(f);
                if (buttonEntry.shouldHide) {
                    float bottom = floatingActionButton.getBottom();
                    if (floatingActionButton.getTranslationY() + bottom < 0.0f) {
                        booleanValue.enabled = true;
                    }
                }
            }
        }
    }
}
