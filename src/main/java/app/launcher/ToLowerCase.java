/*
 * Function1 that lowercases a String, with INSTANCE as the shared instance.
 */
package app.launcher;

import java.util.Locale;

public final class ToLowerCase extends NumberedBase implements Function1 {
    public static final ToLowerCase INSTANCE = new ToLowerCase();

    public ToLowerCase() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String name = (String) obj;
        Locale locale = Locale.ROOT;
        return name.toLowerCase(locale);
    }
}
