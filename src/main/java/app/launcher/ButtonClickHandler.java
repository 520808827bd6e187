package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * The click handler of a sheet's positive/negative button, invoked with the sheet.
 */
public interface ButtonClickHandler extends Function1 {
}
