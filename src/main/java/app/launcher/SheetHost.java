package app.launcher;

import android.content.Context;

/** The state a RadioSheetBuilder is built on: a sheet state (CoroutineContextHolder) that carries the context it shows in. */
public abstract class SheetHost extends CoroutineContextHolder {
    public Context hostContext;
}
