/*
 * Builds the table of named constants that expressions can refer to, namely the booleans TRUE and
 * FALSE and the BigDecimal values PI and E, each wrapped in a ConstantValue.
 */
package app.launcher;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.TreeMap;

/**
 * Defines built-in constants for expressions.
 *
 * <p>Constant names are looked up case-insensitively.</p>
 */
public final class ConstantsTable {

    public static final int ZERO = 0;

    static {
        Collections.unmodifiableMap(buildConstants());
        new MathContext(68, RoundingMode.HALF_EVEN);
    }

    public static TreeMap<String, ConstantValue> buildConstants() {
        // CASE_INSENSITIVE_ORDER makes get("pi") or get("Pi") find the PI entry, and a later put
        // under another casing replaces the earlier value instead of adding a second key.
        TreeMap<String, ConstantValue> constants = new TreeMap<String, ConstantValue>(String.CASE_INSENSITIVE_ORDER);

        // Boolean constants
        constants.put("TRUE", new ConstantValue(Boolean.TRUE));
        constants.put("FALSE", new ConstantValue(Boolean.FALSE));

        // Math constants
        constants.put("PI", new ConstantValue(
                new BigDecimal("3.1415926535897932384626433832795028841971693993751058209749445923078164062862089986280348253421170679")));
        constants.put("E", new ConstantValue(
                new BigDecimal("2.71828182845904523536028747135266249775724709369995957496696762772407663")));

        return constants;
    }
}
