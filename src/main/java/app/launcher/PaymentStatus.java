package app.launcher;

/**
 * The state of a PaymentOption's payment; callers only pass it on and compare it.
 */
public interface PaymentStatus {
}
