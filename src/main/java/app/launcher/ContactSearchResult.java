/*
 * Immutable value for one contact search hit. Equality and hashing cover all four fields, so
 * results that match field by field count as duplicates in hash sets and maps.
 */
package app.launcher;

/**
 * Represents a contact search result.
 *
 * @param contactId Contact's Id.
 * @param displayName Contact's display name.
 * @param encodedLookupKey The encoded lookup key of the contact.
 * @param isFromWorkProfile Indicates if the contact is from the work profile.
 */
public final class ContactSearchResult {
    public final long contactId;
    public final String displayName;
    public final String encodedLookupKey;
    public final boolean isFromWorkProfile;

    public ContactSearchResult(
            long contactId,
            String displayName,
            String encodedLookupKey,
            boolean isFromWorkProfile
    ) {
        this.contactId = contactId;
        this.displayName = displayName;
        this.encodedLookupKey = encodedLookupKey;
        this.isFromWorkProfile = isFromWorkProfile;
    }

    @Override
    public int hashCode() {
        long id = contactId;
        // The id's high and low 32 bits are XORed together and multiplied by 31 before the display
        // name is mixed in; for id 5 this gives 5 ^ 0 = 5, then 5 * 31 = 155.
        int hash = Utils.hashCombine(displayName, (int) (id ^ id >>> 32) * 31, 31);
        hash = Utils.hashCombine(encodedLookupKey, hash, 31);
        // The work-profile flag adds 1 when true and 0 when false, so two results differing only
        // in that flag hash one apart.
        return hash + (isFromWorkProfile ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ContactSearchResult)) {
            return false;
        } else {
            ContactSearchResult other = (ContactSearchResult) o;
            // The id is compared first because a long comparison is cheap and settles most
            // mismatches before any string comparison.
            if (contactId != other.contactId) {
                return false;
            } else if (!StringUtils.areEqual(displayName, other.displayName)) {
                return false;
            } else if (!StringUtils.areEqual(encodedLookupKey, other.encodedLookupKey)) {
                return false;
            } else {
                // Reached only when id, display name and lookup key all match.
                return isFromWorkProfile == other.isFromWorkProfile;
            }
        }
    }

    @Override
    public String toString() {
        return "ContactSearchResult(id=" + contactId + ", displayName=" + displayName + ", encodedLookupKey=" + encodedLookupKey + ", isFromWorkProfile=" + isFromWorkProfile + ")";
    }
}
