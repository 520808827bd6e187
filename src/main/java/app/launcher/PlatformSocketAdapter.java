/*
 * Adapts an okhttp DeferredSocketAdapter.Factory to the SocketAdapter contract by creating the
 * real adapter lazily. The first socket the factory matches, in either configureTlsExtensions or
 * getSelectedProtocol, triggers creation under this object's lock. Every later call then forwards
 * to that one delegate, and calls made before any match do nothing.
 */
package app.launcher;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class PlatformSocketAdapter implements SocketAdapter {

   public final DeferredSocketAdapter.Factory factory;
   /**
    * Null until a matching socket is seen; once set it is never replaced, so all later sockets
    * reuse the adapter built for the first.
    */
   public SocketAdapter delegate;


   public PlatformSocketAdapter(
      DeferredSocketAdapter.Factory factory) {
      super();
      this.factory = factory;
   }

   @Override
   public boolean isSupported() {
      // Always true here; real support is decided per socket by the factory's matching when the
      // delegate is created.
      return true;
   }

   @Override
   public boolean matchesSocket(SSLSocket sslSocket) {
      return this.factory.matchesSocket(sslSocket);
   }

   @Override
   public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
      SocketAdapter result;
      // The lock ensures two threads racing on the first socket create only one delegate; the
      // forwarded call runs outside the lock.
      synchronized(this) {
         if (this.delegate == null && this.factory.matchesSocket(sslSocket)) {
            this.delegate = this.factory.create(sslSocket);
         }

         result = this.delegate;
      }
      // With no delegate yet (no socket has matched), TLS extensions are left unconfigured and no
      // error is raised.
      if (result != null) {
         result.configureTlsExtensions(sslSocket, hostname, protocols);
      }
   }

   @Override
   public String getSelectedProtocol(SSLSocket sslSocket) {
      SocketAdapter socketAdapter;
      synchronized(this) {
         if (this.delegate == null && this.factory.matchesSocket(sslSocket)) {
            this.delegate = this.factory.create(sslSocket);
         }

         socketAdapter = this.delegate;
      }
      String result;
      if (socketAdapter != null) {
         result = socketAdapter.getSelectedProtocol(sslSocket);
      } else {
         result = null;
      }
      return result;
   }

   // SocketAdapter's two members with Kotlin bodies, which a Java implementer reaches through DefaultImpls.
   @Override
   public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
      return SocketAdapter.DefaultImpls.trustManager(this, sslSocketFactory);
   }

   @Override
   public boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
      return SocketAdapter.DefaultImpls.matchesSocketFactory(this, sslSocketFactory);
   }
}
