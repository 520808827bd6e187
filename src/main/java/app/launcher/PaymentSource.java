package app.launcher;

/**
 * Where a PaymentOption's payment comes from; callers only pass it on and compare it.
 */
public interface PaymentSource {
}
