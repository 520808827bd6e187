package app.launcher;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for Play's in-app billing service interface (com.android.vending.billing.IInAppBillingService),
 * which no registry serves. Only the one request its binder client sends is declared; the remote
 * side answers it, so nothing here ever reports a purchase.
 */
public interface BillingService {
    int sendSimpleRequest(int apiVersion, String packageName, String flag, Bundle params) throws RemoteException;
}
