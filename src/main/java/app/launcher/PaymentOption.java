/*
 * Immutable value for one payment choice: source, label, amount, currency, status and a Function0
 * callback. hashCode and equals cover all six fields, and toString returns a fixed masked text.
 */
package app.launcher;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function0;

public final class PaymentOption {
    public final BigDecimal amount;
    public final String currency;
    public final Function0 options;
    public final PaymentSource source;
    public final String label;
    public final PaymentStatus status;

    public PaymentOption(PaymentSource paymentSource, String str, BigDecimal bigDecimal, String str2, PaymentStatus paymentStatus, Function0 listener) {
        this.source = paymentSource;
        this.label = str;
        this.amount = bigDecimal;
        this.currency = str2;
        this.status = paymentStatus;
        this.options = listener;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in a fixed order with multiplier 31: source, label, amount, currency,
        // status, options. source, amount, status and options call hashCode directly and so must
        // be non-null, while label and currency go through OutlineHelpers.hashStep.
        int result = source.hashCode() * 31;
        int labelHash = OutlineHelpers.hashStep(label, result, 31);
        int amountHash = (amount.hashCode() + labelHash) * 31;
        int currencyHash = OutlineHelpers.hashStep(currency, amountHash, 31);
        int statusHash = (status.hashCode() + currencyHash) * 31;
        return options.hashCode() + statusHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentOption)) {
            return false;
        }
        PaymentOption po = (PaymentOption) obj;
        // The source is compared by reference, and the other fields are compared with
        // StringUtils.areEqual in the same order that hashCode uses.
        if (this.source != po.source) {
            return false;
        }
        if (!StringUtils.areEqual(this.label, po.label)) {
            return false;
        }
        if (!StringUtils.areEqual(this.amount, po.amount)) {
            return false;
        }
        if (!StringUtils.areEqual(this.currency, po.currency)) {
            return false;
        }
        if (!StringUtils.areEqual(this.status, po.status)) {
            return false;
        }
        if (!StringUtils.areEqual(this.options, po.options)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // No field value appears in this text, so two different options print the same.
        return "Po(fp='***')";
    }
}
