/*
 * Holds a protobuf-lite message with a config section, a label, an enabled flag and a detail part,
 * tracking which fields were set in a bit mask. The static block creates one shared default
 * instance and registers it with the protobuf runtime, which then reaches creation, builders and
 * the default through dynamicMethod. Getters for message-typed fields fall back to their type's
 * default instance, so they never return null.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

public final class ConfigMessage extends GeneratedMessageLite<ConfigMessage, ConfigMessageBuilder> {
   /**
    * Field presence mask: 1 means config is set, 2 detail, 4 enabled and 8 label; each has* method
    * tests one bit.
    */
   private int presenceBits;
   private ConfigSection config;
   private String label;
   private boolean enabled;
   private ConfigDetail detail;
   private static final ConfigMessage DEFAULT_INSTANCE;

   static {
      ConfigMessage instance = new ConfigMessage();
      DEFAULT_INSTANCE = instance;
      // Registering lets the protobuf runtime look up this class's default without calling
      // getDefaultInstance.
      GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, instance);
   }

   public ConfigMessage() {
      super();
      // Starts as an empty string, so getLabel on a new message returns "" rather than null while
      // hasLabel is still false.
      this.label = "";
   }

   // Dispatches on the requested operation (passed as index + 1).
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      // Ordinal 0 answers with byte 1, 2 builds the message info, 3 a new message, 4 a new builder
      // and 5 the shared default; ordinal 1 and any ordinal above 5 fall to null.
      switch (method.ordinal()) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = {"", "", "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ConfigMessage();
         case 4:
            return new ConfigMessageBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   public static ConfigMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutates the given message in place; the bit is set first, so hasLabel turns true even when
    * the new value equals the old one.
    */
   public static void setLabel(ConfigMessage message, String value) {
      message.presenceBits |= 8;
      message.label = value;
   }

   public static ConfigMessage getInstance() {
      return DEFAULT_INSTANCE;
   }

   public final boolean hasLabel() {
      boolean result;
      if ((this.presenceBits & 8) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final ConfigSection getConfig() {
      ConfigSection current = this.config;
      ConfigSection result;
      // An unset config reads as ConfigSection's default instance, so callers should use hasConfig
      // rather than a null check to detect absence.
      if (current == null) {
         result = ConfigSection.getDefaultInstance();
      } else {
         result = current;
      }

      return result;
   }

   public final String getLabel() {
      return this.label;
   }

   public final boolean hasConfig() {
      boolean result;
      if ((this.presenceBits & 1) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean hasEnabled() {
      boolean result;
      if ((this.presenceBits & 4) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * With bit 4 clear this returns the field's initial false, the same as an explicit false, so
    * only hasEnabled tells the two apart.
    */
   public final boolean isEnabled() {
      return this.enabled;
   }

   public final boolean hasDetail() {
      boolean result;
      if ((this.presenceBits & 2) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final ConfigDetail getDetail() {
      ConfigDetail result = this.detail;
      // Like getConfig, an absent detail is replaced by the ConfigDetail default rather than
      // returned as null.
      if (result == null) {
         result = ConfigDetail.getDefaultInstance();
      }

      return result;
   }
}
