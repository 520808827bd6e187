package app.launcher;

import java.nio.charset.Charset;

/**
 * The charset reports encode text in: UTF-8.
 */
public final class DefaultCharsets {
    public static final Charset charset = Charset.forName("UTF-8");
}
