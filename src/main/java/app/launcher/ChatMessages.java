/*
 * Converts message parcelables into ChatMessage objects in array order. Entries that are not
 * Bundles, or that carry no "text", are dropped. The sender comes from a platform Person when one
 * is stored, otherwise from a bare name.
 */
package app.launcher;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.app.Person;

import java.util.ArrayList;

/** Reads a notification's "android.messages" array (one Bundle per message) into {@link ChatMessage}s. */
public final class ChatMessages {
    private ChatMessages() {
    }

    public static ArrayList parse(Parcelable[] array) {
        final ArrayList messages = new ArrayList(array.length);
        for (final Parcelable parcelable : array) {
            if (!(parcelable instanceof Bundle)) {
                continue;
            }
            final Bundle bundle = (Bundle) parcelable;
            final CharSequence text = bundle.getCharSequence("text");
            if (text == null) {
                continue;
            }
            Person sender = null;
            // android.app.Person exists only from API 28, so older systems go straight to the name
            // fallback.
            if (Build.VERSION.SDK_INT >= 28) {
                final Parcelable person = bundle.getParcelable("sender_person");
                if (person instanceof android.app.Person) {
                    sender = Person.fromAndroidPerson((android.app.Person) person);
                }
            }
            // Also reached on API 28+ when no sender_person was stored. A message with neither key
            // keeps a null sender.
            if (sender == null) {
                final CharSequence name = bundle.getCharSequence("sender");
                if (name != null) {
                    sender = new Person.Builder().setName(name).build();
                }
            }
            messages.add(new ChatMessage(text, sender));
        }
        return messages;
    }
}
