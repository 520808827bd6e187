package app.launcher;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * A parser of one value of a Lottie animation's JSON (Lottie's own ValueParser interface is
 * package-private): reads the value at the reader's position, scaling positions by scale.
 */
public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
