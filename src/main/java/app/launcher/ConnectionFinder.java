/*
 * Finds a healthy connection for a call with OkHttp's internal connection classes. Each pass of
 * the loop first keeps the call's current connection if it still takes new exchanges and targets
 * the same host and port. Otherwise it tries the pool, and failing that takes a route from a
 * lazily built RouteSelector and connects a new RealConnection. trackFailure counts failures by
 * kind and drops the pending nextRoute. The loop repeats until a connection passes its health
 * check, the call is canceled, or the routes run out.
 */
package app.launcher;

import java.io.IOException;
import java.net.Socket;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Address;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.Route;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.internal.connection.RouteSelector;
import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;

public final class ConnectionFinder {
    /**
     * Counts failures that are neither refused streams nor shutdowns; all three counters are
     * zeroed whenever the call's own connection is not kept.
     */
    public int otherFailureCount;
    public final Address address;
    public final RealCall call;
    public int connectionShutdownCount;
    public final RealConnectionPool connectionPool;
    public final EventListener eventListener;
    /**
     * Current batch of routes from routeSelector; it is walked with next() before another batch is
     * requested.
     */
    public RouteSelector.Selection plan;
    /**
     * Route kept when a freshly connected connection loses to a pooled one; the next search takes
     * it first, before the plan or selector.
     */
    public Route nextRoute;
    public int refusedStreamCount;
    public RouteSelector routeSelector;

    public ConnectionFinder(RealConnectionPool connectionPool, Address address, RealCall call, EventListener eventListener) {
        this.connectionPool = connectionPool;
        this.address = address;
        this.call = call;
        this.eventListener = eventListener;
    }

    /**
     * Sorts a failure into one counter and clears nextRoute so the remembered route is not tried
     * first again; for example, a StreamResetException with any code other than REFUSED_STREAM
     * counts as an other failure.
     */
    public final void trackFailure(IOException e) {
        this.nextRoute = null;
        if (e instanceof StreamResetException && ((StreamResetException) e).errorCode == ErrorCode.REFUSED_STREAM) {
            this.refusedStreamCount++;
        } else if (e instanceof ConnectionShutdownException) {
            this.connectionShutdownCount++;
        } else {
            this.otherFailureCount++;
        }
    }

    /**
     * Throws IOException "Canceled" if the call is canceled before or between passes, and
     * "exhausted all routes" once no plan, selector or remembered route has anything left.
     */
    public final RealConnection findConnection(int connectTimeout, int readTimeout, int writeTimeout,
            boolean connectionRetryEnabled, boolean doExtensiveHealthChecks) throws IOException {
        while (!this.call.isCanceled()) {
            RealConnection realConnection = this.call.getConnection();
            boolean hasMoreRoutes = true;
            // Reuse the call's connection, take a pooled one or connect a new route
            found: {
                if (realConnection != null) {
                    Socket toClose;
                    // The connection's lock keeps the noNewExchanges check and the release
                    // consistent with each other.
                    synchronized (realConnection) {
                        if (!realConnection.getNoNewExchanges()) {
                            HttpUrl connectionUrl = realConnection.route().address().url();
                            HttpUrl addressUrl = this.address.url();
                            int port = addressUrl.port();
                            // Matching needs both port and host, so a connection to
                            // example.com:443 is released for an address of example.com:8443.
                            if (connectionUrl.port() == port && Intrinsics.areEqual(connectionUrl.host(), addressUrl.host())) {
                                toClose = null;
                            } else {
                                toClose = this.call.releaseConnectionNoEvents$okhttp();
                            }
                        } else {
                            toClose = this.call.releaseConnectionNoEvents$okhttp();
                        }
                    }
                    // After a release the call holds no connection, so a non-null connection here
                    // means it was kept.
                    if (this.call.getConnection() != null) {
                        // A connection that is kept must not have been released
                        if (toClose != null) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        break found;
                    }
                    // The released socket is closed after the lock is dropped.
                    if (toClose != null) {
                        Util.closeQuietly(toClose);
                    }
                    this.eventListener.getClass();
                }
                this.refusedStreamCount = 0;
                this.connectionShutdownCount = 0;
                this.otherFailureCount = 0;
                // The first pool lookup passes no routes and does not require a multiplexed
                // connection.
                if (this.connectionPool.callAcquirePooledConnection(this.address, this.call, null, false)) {
                    realConnection = this.call.getConnection();
                    this.eventListener.getClass();
                } else {
                    Route route = this.nextRoute;
                    List list;
                    // The remembered route is used once, with no route list for the later pool
                    // lookup.
                    if (route != null) {
                        this.nextRoute = null;
                        list = null;
                    } else {
                        RouteSelector.Selection routePlan = this.plan;
                        // A new batch is fetched when there is no plan yet or the current one is
                        // used up.
                        if (routePlan == null || !routePlan.hasNext()) {
                            RouteSelector routeSelector = this.routeSelector;
                            if (routeSelector == null) {
                                RealCall call = this.call;
                                // Built once and reused on later passes and later calls of this
                                // method.
                                routeSelector = new RouteSelector(this.address, call.getClient().getRouteDatabase(), call, this.eventListener);
                                this.routeSelector = routeSelector;
                            }
                            RouteSelector.Selection next = routeSelector.next();
                            this.plan = next;
                            list = (List) next.getRoutes();
                            // Cancellation is checked again after route selection, before any
                            // further pool lookup or connect.
                            if (this.call.isCanceled()) {
                                throw new IOException("Canceled");
                            }
                            // This lookup passes the batch's routes, so a pooled connection
                            // reachable over one of them can match.
                            if (this.connectionPool.callAcquirePooledConnection(this.address, this.call, list, false)) {
                                realConnection = this.call.getConnection();
                                this.eventListener.getClass();
                                break found;
                            }
                            route = next.next();
                        } else {
                            route = this.plan.next();
                            list = null;
                        }
                    }
                    realConnection = new RealConnection(this.connectionPool, route);
                    // Exposing the connection while connecting lets a cancel reach it; the finally
                    // block clears it even when connect throws.
                    this.call.setConnectionToCancel(realConnection);
                    try {
                        realConnection.connect(connectTimeout, readTimeout, writeTimeout, this.call.getClient().pingIntervalMillis(),
                                connectionRetryEnabled, this.call, this.eventListener);
                    } finally {
                        this.call.setConnectionToCancel(null);
                    }
                    // Removes the route from the client's record of failed routes.
                    this.call.getClient().getRouteDatabase().connected(route);
                    // A lookup that requires multiplexing: if a matching multiplexed connection is
                    // pooled by now, it wins, the new socket is closed and its route is kept for a
                    // later try.
                    if (this.connectionPool.callAcquirePooledConnection(this.address, this.call, list, true)) {
                        RealConnection pooledConnection = this.call.getConnection();
                        this.nextRoute = route;
                        Util.closeQuietly(realConnection.socket());
                        this.eventListener.getClass();
                        realConnection = pooledConnection;
                    } else {
                        // Pooling and attaching to the call happen under the connection's lock.
                        synchronized (realConnection) {
                            RealConnectionPool connectionPool = this.connectionPool;
                            connectionPool.put(realConnection);
                            this.call.acquireConnectionNoEvents(realConnection);
                        }
                        this.eventListener.getClass();
                    }
                }
            }
            if (realConnection.isHealthy(doExtensiveHealthChecks)) {
                return realConnection;
            }
            // An unhealthy connection is marked so no new exchanges use it, and the loop tries
            // again.
            realConnection.noNewExchanges$okhttp();
            if (this.nextRoute != null) {
                continue;
            }
            RouteSelector.Selection routePlan2 = this.plan;
            // A missing plan still counts as more to try, so the loop continues.
            if (routePlan2 == null ? true : routePlan2.hasNext()) {
                continue;
            }
            RouteSelector routeSelector2 = this.routeSelector;
            if (routeSelector2 != null) {
                // With no selector built yet, hasMoreRoutes stays true.
                hasMoreRoutes = routeSelector2.hasNext();
            }
            if (!hasMoreRoutes) {
                throw new IOException("exhausted all routes");
            }
        }
        // Reached only when the loop ends because the call was canceled.
        throw new IOException("Canceled");
    }
}
