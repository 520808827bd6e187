/*
 * Loading the class evaluates BigDecimal.valueOf(-1L) once and discards the result.
 */
package app.launcher;

import java.math.BigDecimal;

public final class DecimalConstants extends ConstantsBase {
    static {
        BigDecimal.valueOf(-1L);
    }
}
