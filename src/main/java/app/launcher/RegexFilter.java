/*
 * Wraps a compiled Pattern to replace every match in a text, or to test whether the whole text
 * matches; the String constructor throws PatternSyntaxException for an invalid expression.
 */
package app.launcher;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class RegexFilter implements Serializable {
    public final Pattern pattern;

    public RegexFilter(String pattern) {
        this(Pattern.compile(pattern));
    }

    public RegexFilter(Pattern pattern) {
        this.pattern = pattern;
    }

    public String replace(CharSequence input, String with) {
        return pattern.matcher(input)
                .replaceAll(with);
    }

    public boolean matches2(CharSequence input) {
        return pattern.matcher(input).matches();
    }

    @Override
    public String toString() {
        return pattern.toString();
    }
}
