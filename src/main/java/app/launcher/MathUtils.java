package app.launcher;

/**
 * Static helpers of the app's modules.
 */
public final class MathUtils {
    // A single of the module: its provider is indexed under the binding's types and returned, for
    // the caller to add to the eager ones when the module is created at start.
    public static BindingProvider invoke(Binding binding, ComponentRegistry registry) {
        BindingProvider provider = new BindingProvider(binding);
        registry.registerAlways(provider);
        return provider;
    }

    // R8's outlined string concatenation of three parts.
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
