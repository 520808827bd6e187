/*
 * Immutable record, apparently a purchase, whose integer flags decide how it is shown and handled.
 * The bit tests in isLinked, isVoided and isHidden feed isSelectable, isRemovable and describe.
 * copy$default rebuilds a record, taking each field either from a source record or from an
 * argument according to a bit mask. equals, hashCode and toString complete the value type.
 */
package app.launcher;

import kotlin.text.StringsKt;

public final class TaggedRecord implements RecordContract {
   public final String key;
   public final String label;
   public final long timestamp;
   public final String path;
   public final String tag;
   /**
    * Bits read here: 1 and 1024 are both required by isSelectable and isRemovable; 2 is linked, 8
    * voided, 16 blocks selection, and 128 hides.
    */
   public final int flags;

   public TaggedRecord(String key, String label, long timestamp, String path, String tag, int flags) {
      this.key = key;
      this.label = label;
      this.timestamp = timestamp;
      this.path = path;
      this.tag = tag;
      this.flags = flags;
   }

   public TaggedRecord(String key, String label, long timestamp, String path, int flags) {
      // Leaves the tag null.
      this(key, label, timestamp, path, null, flags);
   }

   // Fields whose bit is set in mask come from the source record; key and tag are null otherwise.
   public static TaggedRecord copy$default(TaggedRecord record, String label, long timestamp, String path, int flags, int mask) {
      String copiedKey = null;
      // Mask 63 sets all six bits, so it returns a record equal to the source; mask 0 keeps only
      // the label, timestamp, path and flags arguments.
      if ((mask & 1) != 0) {
         copiedKey = record.key;
      }

      if ((mask & 2) != 0) {
         label = record.label;
      }

      if ((mask & 4) != 0) {
         timestamp = record.timestamp;
      }

      if ((mask & 8) != 0) {
         path = record.path;
      }

      String copiedTag = null;
      if ((mask & 16) != 0) {
         copiedTag = record.tag;
      }

      if ((mask & 32) != 0) {
         flags = record.flags;
      }

      return new TaggedRecord(copiedKey, label, timestamp, path, copiedTag, flags);
   }

   /**
    * Selectable needs: not linked, bit 16 clear, bits 1 and 1024 set, and not hidden. For example,
    * flags 1025 is selectable unless the label contains "test", while 1027 is not because bit 2
    * marks it linked.
    */
   public boolean isSelectable() {
      if (this.isLinked()) {
         return false;
      } else if ((this.flags & 16) == 16) {
         return false;
      } else if ((this.flags & 1) != 1) {
         return false;
      } else if ((this.flags & 1024) != 1024) {
         return false;
      } else {
         return !this.isHidden();
      }
   }

   /**
    * Removable needs: not voided, bits 1024, 2 and 1 set, and not hidden. For example, flags 1027
    * is removable and 1035 is not because bit 8 voids it, so the linked bit keeps this and
    * isSelectable from both being true.
    */
   public boolean isRemovable() {
      if (this.isVoided()) {
         return false;
      } else if ((this.flags & 1024) != 1024) {
         return false;
      } else if (!this.isLinked()) {
         return false;
      } else if ((this.flags & 1) != 1) {
         return false;
      } else {
         return !this.isHidden();
      }
   }

   /**
    * Bit 128 hides outright; otherwise a label containing "test" (a test purchase's order number) hides.
    */
   public boolean isHidden() {
      // The final false makes the match case-sensitive, so a label containing "TEST" does not hide
      // the record.
      return (this.flags & 128) == 128 ? true : StringsKt.contains(this.label, "test", false);
   }

   public boolean isVoided() {
      return (this.flags & 8) == 8;
   }

   @Override
   public boolean isLinked() {
      return (this.flags & 2) == 2;
   }

   @Override
   public String getLabel() {
      return this.label;
   }

   @Override
   public long getTimestamp() {
      return this.timestamp;
   }

   @Override
   public String getPath() {
      return this.path;
   }

   @Override
   public String describe() {
      // With flags 9 the result is the summary followed by "\nflags: 9 (Voided)".
      String summary = BrowserHelper.buildOrderSummary(this);
      String suffix;
      if (this.isVoided()) {
         suffix = " (Voided)";
      } else {
         suffix = "";
      }

      return summary + "\nflags: " + this.flags + suffix;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TaggedRecord)) {
         return false;
      } else {
         TaggedRecord record = (TaggedRecord)other;
         // All six fields take part, including key and tag, which toString leaves out.
         if (!EqualityUtils.areEqual(this.key, record.key)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.label, record.label)) {
            return false;
         } else if (this.timestamp != record.timestamp) {
            return false;
         } else if (!EqualityUtils.areEqual(this.path, record.path)) {
            return false;
         } else if (!EqualityUtils.areEqual(this.tag, record.tag)) {
            return false;
         } else {
            return this.flags == record.flags;
         }
      }
   }

   @Override
   public int hashCode() {
      // A null key hashes as 0, consistent with equals accepting a null key.
      int result = (this.key == null ? 0 : this.key.hashCode()) * 31;
      result = Utils.hashCombine(this.label, result, 31);
      // The long timestamp is folded into an int by XOR of its high and low 32 bits before it is
      // mixed in.
      result = Utils.hashCombine(this.path, (result + (int)(this.timestamp ^ this.timestamp >>> 32)) * 31, 31);
      return (result + (this.tag == null ? 0 : this.tag.hashCode())) * 31 + this.flags;
   }

   @Override
   public String toString() {
      // Shows only label and flags, so records that differ in other fields can print the same.
      return "Pe(s='" + this.label + "', f=" + this.flags + ")";
   }
}
