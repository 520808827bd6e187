/*
 * Static holder whose initializer runs once at class load and exposes the ScopeOptions built with
 * argument 2 as SCOPE_OPTIONS.
 */
package app.launcher;

import com.google.android.gms.common.api.Scope;

public abstract class ScopeConstants {

    public static final ScopeOptions SCOPE_OPTIONS;

    static {
        SCOPE_OPTIONS = new ScopeOptions(2);
        new ScopeOptions(3);
        new Scope("profile");
        new Scope("email");
    }

}
