package app.launcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.app.Person;

/**
 * RenderState's companion: the stand-in avatar for a message sender whose Person has no icon, a
 * round letter badge with the first letter of the person's name, white on the notification's tint.
 * The role-border flag (true for group senders) draws no border here: no file shows one.
 */
public final class IconFactory {
    public static Drawable loadPersonIconWithRoleBorder(Context ctx, Person person, int tint, boolean roleBorder) {
        CharSequence name = person.getName();
        String letter = name != null && name.length() > 0
                ? String.valueOf(Character.toUpperCase(name.charAt(0))) : "";
        return LetterBadgeFactory.create(LetterBadge.Companion, letter, new FgBgColors(Color.WHITE, tint), 1.0F,
                false, null, 28);
    }
}
