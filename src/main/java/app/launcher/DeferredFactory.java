/*
 * Lazy provider whose get() picks what to build from kind. Kind 0 makes a NamedProvider from a
 * ValueProvider3's key, kind 1 runs a DispatchTask through a Host's dispatcher, and any other kind
 * makes a ResourceProvider from a context and a name.
 */
package app.launcher;

import android.content.Context;

public final class DeferredFactory
implements ThemeProvider2 {
    public final int kind;
    public final Object context;
    public final Object obj;

    /**
     * Argument order is obj, kind, context. For kind 1 the context slot holds a Host, not a
     * Context.
     */
    public DeferredFactory(Object obj, int kind, Object context) {
        this.kind = kind;
        this.obj = obj;
        this.context = context;
    }

    public DeferredFactory(Context context, String name) {
        this.kind = 2;
        this.context = context;
        this.obj = name;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default: {
                return new ResourceProvider((Context)this.context, (String)this.obj);
            }
            case 1: {
                Object obj = this.obj;
                Object object = this.context;
                Target target = (Target)obj;
                Host host = (Host)object;
                // Throws NullPointerException for a null target before anything is dispatched.
                target.getClass();
                return host.dispatcher.dispatch(new DispatchTask(host, target));
            }
            case 0: {
                ValueProvider3 valueProvider3 = (ValueProvider3)this.obj;
                Context context = (Context)this.context;
                String key = valueProvider3.getKey();
                ServiceHandle serviceHandle = (ServiceHandle)valueProvider3.registry.get(ServiceHandle.class);
                return new NamedProvider(context, key);
            }
        }
    }
}
