package app.launcher;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.app.Person;

import kotlin.jvm.functions.Function0;

/**
 * The user of a messaging-style notification, who sent the messages that carry no sender: the extras'
 * "android.messagingUser" person, else a person named by "android.selfDisplayName" (null when neither is set).
 */
public final class MessagingUser implements Function0 {
    private final Bundle extras;

    public MessagingUser(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object invoke() {
        if (Build.VERSION.SDK_INT >= 28) {
            final Parcelable user = extras.getParcelable("android.messagingUser");
            if (user instanceof android.app.Person) {
                return Person.fromAndroidPerson((android.app.Person) user);
            }
        }
        final CharSequence name = extras.getCharSequence("android.selfDisplayName");
        return name != null ? new Person.Builder().setName(name).build() : null;
    }
}
