/*
 * Registration states; their declaration order fixes each ordinal, so reordering them changes
 * ordinal().
 */
package app.launcher;

public enum RegistrationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR,
}
