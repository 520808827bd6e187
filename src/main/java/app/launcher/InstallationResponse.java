/*
 * Immutable value holding an installation's uri, fid, refresh token, auth token and response code,
 * with field-by-field equality, a hash built from the same fields, and a toString that prints each
 * of them.
 */
package app.launcher;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthToken authToken;
    public final ResponseCode responseCode;


    public InstallationResponse(String uri, String fid, String refreshToken, AuthToken authToken, ResponseCode responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }


    @Override
    public boolean equals(Object object) {
        // The same instance is equal at once; null and any other type fail the instanceof test and
        // are unequal.
        if (object == this) {
            return true;
        } else if (!(object instanceof InstallationResponse)) {
            return false;
        } else {
            InstallationResponse other = (InstallationResponse) object;
            // Each field is compared null-safely: null matches only null, otherwise the field's
            // own equals decides, and the first mismatch returns false.
            if (this.uri == null) {
                if (other.uri != null) {
                    return false;
                }
            } else if (!this.uri.equals(other.uri)) {
                return false;
            }

            if (this.fid == null) {
                if (other.fid != null) {
                    return false;
                }
            } else if (!this.fid.equals(other.fid)) {
                return false;
            }

            if (this.refreshToken == null) {
                if (other.refreshToken != null) {
                    return false;
                }
            } else if (!this.refreshToken.equals(other.refreshToken)) {
                return false;
            }

            if (this.authToken == null) {
                if (other.authToken != null) {
                    return false;
                }
            } else if (!this.authToken.equals(other.authToken)) {
                return false;
            }

            return this.responseCode == null ? other.responseCode == null : this.responseCode.equals(other.responseCode);
        }
    }


    @Override
    public int hashCode() {
        // Folds the same five fields that equals compares, each null counting as 0, so equal
        // responses hash alike given that their fields' own hashes agree with their equals.
        int fieldHash = this.uri == null ? 0 : this.uri.hashCode();
        // The first field is XORed with the seed 1000003 before the multiply; each later field is
        // XORed into the running value, which is then multiplied by 1000003, except the last,
        // which is only XORed in. Products wrap on int overflow.
        int hash = (fieldHash ^ 1000003) * 1000003;
        fieldHash = this.fid == null ? 0 : this.fid.hashCode();
        hash = (fieldHash ^ hash) * 1000003;
        fieldHash = this.refreshToken == null ? 0 : this.refreshToken.hashCode();
        hash = (hash ^ fieldHash) * 1000003;
        fieldHash = this.authToken == null ? 0 : this.authToken.hashCode();
        hash = (hash ^ fieldHash) * 1000003;
        fieldHash = this.responseCode == null ? 0 : this.responseCode.hashCode();
        return hash ^ fieldHash;
    }


    @Override
    public String toString() {
        // Both tokens appear in full in the returned text.
        return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + this.responseCode + "}";
    }
}
