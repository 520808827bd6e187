package app.launcher;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class PlatformSocketAdapter implements SocketAdapter {

   public final SocketAdapterFactory factory;
   public SocketAdapter delegate;


   public PlatformSocketAdapter(
      SocketAdapterFactory factory) {
      super();
      this.factory = factory;
   }

   @Override
   public boolean supportsAlpn() {
      return true;
   }

   @Override
   public boolean matchesSocket(SSLSocket sslSocket) {
      return this.factory.matchesSocket(sslSocket);
   }

   @Override
   public void configureTls(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException {
      SocketAdapter result;
      synchronized(this) {
         if (this.delegate == null && this.factory.matchesSocket(sslSocket)) {
            this.delegate = this.factory.create(sslSocket);
         }

         result = this.delegate;
      }
      if (result != null) {
         result.configureTls(sslSocket, hostname, protocols);
      }
   }

   @Override
   public String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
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
}
