/*
 * Immutable value record of one process exit: pid, process name, reason and importance codes,
 * memory figures, timestamp, an optional trace file and a build-id mapping. Equality and hashing
 * cover every field, and toString prints all of them between ApplicationExitInfo{ and }.
 */
package app.launcher;

public final class AppExitInfo extends SettingsBase {
   public final FileList buildIdMappingForArch;
   public final int importance;
   public final String processName;
   public final long pss;
   public final int reasonCode;
   public final long rss;
   public final String traceFile;
   public final int pid;
   public final long timestamp;

   /**
    * Stores each argument as given. traceFile and buildIdMappingForArch may be null, but
    * processName must not be, because equals and hashCode call methods on it directly.
    */
   public AppExitInfo(int pid, String processName, int reasonCode, int importance, long pss, long rss, long timestamp, String traceFile, FileList buildIdMappingForArch) {
      this.pid = pid;
      this.processName = processName;
      this.reasonCode = reasonCode;
      this.importance = importance;
      this.pss = pss;
      this.rss = rss;
      this.timestamp = timestamp;
      this.traceFile = traceFile;
      this.buildIdMappingForArch = buildIdMappingForArch;
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (object instanceof AppExitInfo) {
         SettingsBase other = (SettingsBase)object;
         return (
                  this.pid == ((AppExitInfo)other).pid
                     && this.processName.equals(((AppExitInfo)other).processName)
                     && this.reasonCode == ((AppExitInfo)other).reasonCode
                     && this.importance == ((AppExitInfo)other).importance
                     && this.pss == ((AppExitInfo)other).pss
                     && this.rss == ((AppExitInfo)other).rss
                     && this.timestamp == ((AppExitInfo)other).timestamp
                     && (
                        this.traceFile == null
                           ? ((AppExitInfo)other).traceFile == null
                           : this.traceFile.equals(((AppExitInfo)other).traceFile)
                     )
                     && (
                        this.buildIdMappingForArch == null
                           ? ((AppExitInfo)other).buildIdMappingForArch == null
                           : this.buildIdMappingForArch.equals(((AppExitInfo)other).buildIdMappingForArch)
                     )
               );
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Each field is folded into the running value by multiplying by 1000003 and XOR-ing in that
      // field's hash, so field order changes the result.
      int h = ((((this.pid ^ 1000003) * 1000003 ^ this.processName.hashCode()) * 1000003 ^ this.reasonCode) * 1000003 ^ this.importance) * 1000003;
      long pss = this.pss;
      long rss = this.rss;
      long timestamp = this.timestamp;
      String traceFile = this.traceFile;
      // Each long is reduced to an int by XOR-ing its high and low halves, as Long.hashCode does.
      // For pss = 0x100000002 that gives 2 ^ 1 = 3.
      int result = ((((h ^ (int)(pss ^ pss >>> 32)) * 1000003 ^ (int)(rss ^ rss >>> 32)) * 1000003 ^ (int)(timestamp ^ timestamp >>> 32)) * 1000003 ^ (traceFile == null ? 0 : traceFile.hashCode())) * 1000003;
      FileList mapping = this.buildIdMappingForArch;
      // A null mapping contributes 0, which agrees with equals treating two nulls as equal.
      return result ^ (mapping != null ? mapping.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ApplicationExitInfo{pid=");
      builder.append(this.pid);
      builder.append(", processName=");
      builder.append(this.processName);
      builder.append(", reasonCode=");
      builder.append(this.reasonCode);
      builder.append(", importance=");
      builder.append(this.importance);
      builder.append(", pss=");
      builder.append(this.pss);
      builder.append(", rss=");
      builder.append(this.rss);
      builder.append(", timestamp=");
      builder.append(this.timestamp);
      builder.append(", traceFile=");
      // StringBuilder.append prints a null traceFile or mapping as the text null.
      builder.append(this.traceFile);
      builder.append(", buildIdMappingForArch=");
      builder.append(this.buildIdMappingForArch);
      builder.append("}");
      return builder.toString();
   }
}
