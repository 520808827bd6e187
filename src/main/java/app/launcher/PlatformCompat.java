/*
 * Static wrappers that each forward to a single platform call available only on newer SDK levels.
 * Callers must check the device's SDK level before using them.
 */
package app.launcher;

import android.app.Notification;
import android.app.role.RoleManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.io.FileNotFoundException;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

/** Calls to platform APIs that only exist on newer SDK levels. */
public abstract class PlatformCompat {

    /**
     * Creates a view by its class name without a prefix.
     */
    public static View createView(LayoutInflater inflater, Context context, String name,
                                  AttributeSet attrs) throws ClassNotFoundException {
        // The null prefix means name must be a fully qualified class name.
        return inflater.createView(context, name, null, attrs);
    }

    public static AssetFileDescriptor openTypedAssetFile(ContentResolver resolver,
                                                         Uri uri, Bundle opts)
            throws FileNotFoundException {
        // Asks only for image data. With no cancellation signal, the open cannot be cancelled, and
        // it throws FileNotFoundException when the provider has nothing that fits.
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    public static void setContextual(Notification.Action.Builder builder, boolean flag) {
        builder.setContextual(flag);
    }

    public static boolean isHomeRoleHeld(RoleManager roleManager) {
        // Tells whether this app currently holds the home role.
        return roleManager.isRoleHeld(RoleManager.ROLE_HOME);
    }

    public static Intent createHomeRoleRequestIntent(RoleManager roleManager) {
        // The returned intent must be started for a result; the system then asks the user to grant
        // the home role.
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME);
    }

    public static boolean isHomeRoleAvailable(RoleManager roleManager) {
        // False when the device does not offer the home role at all.
        return roleManager.isRoleAvailable(RoleManager.ROLE_HOME);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // Enables session tickets for session resumption on this socket; the platform rejects
        // sockets it did not create.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static boolean bindServiceCompat(int flags, Context context, Intent intent,
                                            ServiceConnection conn, Executor executor) {
        // The flags come first here but are passed second; the ServiceConnection callbacks run on
        // the given executor.
        return context.bindService(intent, flags, executor, conn);
    }
}
