package app.launcher;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Property names looked up while parsing.
 */
public abstract class PropertyKeys {

   /**
    * Order matters if the parser matches keys by their index in this list.
    */
   public static final JsonReader.Options names = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
