package app.launcher;

import java.net.Proxy;

public abstract class ProxyTypeSwitchMap {
    // Maps each proxy type's ordinal to its switch case index.
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        // Proxy types other than DIRECT and HTTP keep 0, so a switch over this map sends them to
        // its default branch.
        int[] ordinals = new int[Proxy.Type.values().length];
        ordinals[Proxy.Type.DIRECT.ordinal()] = 1;
        ordinals[Proxy.Type.HTTP.ordinal()] = 2;
        $SwitchMap$java$net$Proxy$Type = ordinals;
    }
}
