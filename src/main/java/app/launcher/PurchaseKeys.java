/*
 * Value holder that pairs a PublicKey with a device id. Equality, hashing and the text form all
 * cover both fields.
 */
package app.launcher;

import java.security.PublicKey;

public final class PurchaseKeys {
   public final PublicKey publicKey;
   public final String deviceId;

   public PurchaseKeys(PublicKey publicKey, String deviceId) {
      this.publicKey = publicKey;
      this.deviceId = deviceId;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(this != other) {
         label47: {
            if(other instanceof PurchaseKeys) {
               PurchaseKeys keys = (PurchaseKeys)other;
               PublicKey otherKey = keys.publicKey;
               // Both fields must match through StringUtils.areEqual. A non-PurchaseKeys argument
               // or any mismatch falls through to false.
               if(StringUtils.areEqual(this.publicKey, otherKey) && StringUtils.areEqual(this.deviceId, keys.deviceId)) {
                  break label47;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public final int hashCode() {
      // Computes 31 × key hash + id hash, so hashes 2 and 5 give 67. Unlike equals, this
      // dereferences both fields, so a null field throws NullPointerException.
      int hash = this.publicKey.hashCode() * 31;
      return hash + this.deviceId.hashCode();
   }

   @Override
   public final String toString() {
      return "PurchaseKeys(publicKey=" + this.publicKey + ", deviceId=" + this.deviceId + ")";
   }
}
