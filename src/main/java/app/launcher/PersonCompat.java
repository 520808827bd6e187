package app.launcher;

import android.app.Person;

import androidx.core.graphics.drawable.IconCompat;

public abstract class PersonCompat {
    /**
     * Maps every CompatPerson field onto the platform builder; a null icon stays null.
     */
    public static Person toPlatformPerson(CompatPerson compatPerson) {
        PlatformPersonHelper.init();
        // The helper is initialised before any builder is requested from it.
        Person.Builder builder = PlatformPersonHelper.newBuilder().setName(compatPerson.name);
        IconCompat icon = compatPerson.icon;
        return builder.setIcon(icon != null ? icon.xJIgfz9p91WxNjdx7jQkru(null) : null).setUri(compatPerson.uri).setKey(compatPerson.key).setBot(compatPerson.bot).setImportant(compatPerson.important).build();
    }

    /**
     * Copies the fields back from the platform Person; the icon is converted only when one is
     * present.
     */
    public static CompatPerson fromPlatformPerson(Person person) {
        CompatPersonBuilder builder = new CompatPersonBuilder();
        builder.name = person.getName();
        builder.icon = person.getIcon() != null ? IconCompat.n34rUNfD1yFOyiDeIGd8fx(person.getIcon()) : null;
        builder.uri = person.getUri();
        builder.key = person.getKey();
        builder.bot = person.isBot();
        builder.important = person.isImportant();
        return new CompatPerson(builder);
    }
}
