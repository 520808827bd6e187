/*
 * Converts between the AndroidX compat Person and the platform android.app.Person in both
 * directions. Each direction copies the name, icon, URI, key, bot flag and importance flag. Icons
 * pass through IconCompat on both sides, and a null icon stays null either way.
 */
package app.launcher;

import android.app.Person;

import androidx.core.graphics.drawable.IconCompat;

public abstract class PersonCompat {
    /**
     * Maps every compat Person field onto the platform builder; a null icon stays null.
     */
    public static Person toPlatformPerson(androidx.core.app.Person compatPerson) {
        // init() is called before newBuilder(), and the code relies on that order.
        PlatformPersonHelper.init();
        Person.Builder builder = PlatformPersonHelper.newBuilder().setName(compatPerson.getName());
        IconCompat icon = compatPerson.getIcon();
        // toIcon receives a null Context.
        return builder.setIcon(icon != null ? icon.toIcon(null) : null).setUri(compatPerson.getUri()).setKey(compatPerson.getKey()).setBot(compatPerson.isBot()).setImportant(compatPerson.isImportant()).build();
    }

    /**
     * Builds a compat Person field by field from a platform one, as the inverse of
     * toPlatformPerson.
     */
    public static androidx.core.app.Person fromPlatformPerson(Person person) {
        androidx.core.app.Person.Builder builder = new androidx.core.app.Person.Builder();
        builder.setName(person.getName());
        builder.setIcon(person.getIcon() != null ? IconCompat.createFromIcon(person.getIcon()) : null);
        builder.setUri(person.getUri());
        builder.setKey(person.getKey());
        builder.setBot(person.isBot());
        builder.setImportant(person.isImportant());
        return builder.build();
    }
}
