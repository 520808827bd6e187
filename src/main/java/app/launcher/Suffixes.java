/*
 * Shared JsonReader.Options for three key names, letting a reader match them by their index.
 */
package app.launcher;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class Suffixes {
    public static final JsonReader.Options suffixes = JsonReader.Options.of("nm", "mm", "hd");
}
