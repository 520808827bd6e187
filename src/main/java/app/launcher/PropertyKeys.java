package app.launcher;

/**
 * Property names looked up while parsing.
 */
public abstract class PropertyKeys {

   /**
    * Order matters if the parser matches keys by their index in this list.
    */
   public static final PropertyNameList names = PropertyNameList.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
