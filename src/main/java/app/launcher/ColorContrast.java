package app.launcher;

import android.app.Activity;
import android.text.Editable;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiCompat;

import com.google.android.material.color.DynamicColors;

/**
 * Static helpers that the app's files call under this name. An instance is the delete helper of
 * an emoji input connection (DeleteSurroundingInputConnection).
 */
public final class ColorContrast {

    /**
     * Lets EmojiCompat delete whole emoji around the cursor; false when it leaves the deletion to
     * the connection.
     */
    public static boolean handleDeleteSurroundingText(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        return EmojiCompat.handleDeleteSurroundingText(inputConnection, editable, beforeLength, afterLength, inCodePoints);
    }

    /**
     * Applies Material's dynamic colors to the activity's theme, at the system contrast level,
     * where the device supports them.
     */
    public static void applyContrast(Activity activity) {
        DynamicColors.applyToActivityIfAvailable(activity);
    }
}
