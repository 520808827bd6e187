/*
 * Adapts an Android LocaleList to the LocaleCollection interface, delegating size, lookup,
 * emptiness, tag string, hash and toString to the wrapped list.
 */
package app.launcher;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleCollection {
    public final LocaleList wrapped;

    /**
     * The argument must be a LocaleList, or the cast throws ClassCastException.
     */
    public LocaleListWrapper(Object localeList) {
        this.wrapped = (LocaleList) localeList;
    }

    @Override
    public final String describe() {
        return this.wrapped.toLanguageTags();
    }

    @Override
    public final Object root() {
        return this.wrapped;
    }

    @Override
    public final int size() {
        return this.wrapped.size();
    }

    @Override
    public final boolean equals(Object obj) {
        // The argument must be a LocaleCollection; its root() is compared with the wrapped list by
        // AndroidUtils.localesEqual.
        return AndroidUtils.localesEqual(((LocaleCollection) obj).root(), this.wrapped);
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.wrapped.isEmpty();
    }

    @Override
    public final Locale get(int i) {
        return this.wrapped.get(i);
    }

    @Override
    public final String toString() {
        return this.wrapped.toString();
    }
}
