/*
 * Wraps a string identifier as a BaseId with value equality: two UserIds are equal when their
 * identifiers are equal. toString gives User{identifier=...}.
 */
package app.launcher;

public final class UserId extends BaseId {
    public final String identifier;

    public UserId(String identifier) {
        super();
        this.identifier = identifier;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserId)) {
            return false;
        }
        // Only another UserId reaches this cast.
        return this.identifier.equals(((UserId) ((BaseId) other)).identifier);
    }

    @Override
    public int hashCode() {
        // Equal identifiers give equal hashes, so hashCode agrees with equals; a null identifier
        // makes both throw NullPointerException.
        return this.identifier.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("User{identifier=");
        return AudioStreamMapper.appendAndBuild(builder, this.identifier, "}");
    }
}
