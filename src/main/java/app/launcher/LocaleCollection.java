package app.launcher;

import java.util.Locale;

/**
 * Declares an indexed, size-queryable sequence of Locale values, plus a root object and a text
 * description.
 */
public interface LocaleCollection {
    boolean isEmpty();

    int size();

    Locale get(int index);

    Object root();

    String describe();
}
