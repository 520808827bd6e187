/*
 * Tests ApiClient and the debug server-info flow. The first two cases call ApiClient directly: a
 * client whose MemoryCache says an update is required, and a bare OkHttp response with no body.
 * The last two start a backend through BackendStandIn.startAndPointApp and build HomeActivity,
 * which gets its objects from Koin's root scope. They then run SecretCommandHandler's
 * suspendCollect to completion and read the text of the dialog that the DialogManager shows. Each
 * of those two clears the backend system property and calls TestDevice.reset in finally, so the
 * next test starts without them.
 */
package app.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import backend.BackendStandIn;

import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.util.exception.ClientIsOutdatedException;
import dralalio.launcher.util.exception.InvalidServerResponse;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Builds a client whose settings keep prefs in a "test" SharedPreferences file and report
     * getUpdateRequired as the given flag, so one argument chooses between a blocked client and an
     * allowed one.
     */
    private static ApiClient client(boolean blocked) {
        Application context = RuntimeEnvironment.getApplication();
        MemoryCache settings = new MemoryCache() {
            @Override
            public SharedPreferences getPrefs() {
                return context.getSharedPreferences("test", 0);
            }

            @Override
            public boolean getUpdateRequired() {
                return blocked;
            }
        };
        return new ApiClient(context, Json.Default, settings);
    }

    /**
     * The request goes to port 1 on localhost, and the mapper returns a string. Only a throw of
     * ClientIsOutdatedException passes, so the check must happen before any response is mapped.
     */
    @Test(expected = ClientIsOutdatedException.class)
    public void blockedEndpointsFailBeforeAnyCall() {
        Request request = new Request.Builder().url("http://localhost:1/").build();
        client(true).execute(request, null, response -> "unreachable");
    }

    /**
     * A 200 response built without a body must make readBodyAs throw InvalidServerResponse rather
     * than hand the mapper a null.
     */
    @Test(expected = InvalidServerResponse.class)
    public void missingBodyIsAnInvalidResponse() {
        Response response = new Response.Builder()
                .request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .build();
        ApiClient.Companion.readBodyAs(response, body -> body);
    }

    /** The debug tools' server info (SecretCommandHandler.suspendCollect) shows the backend's log of this install's requests. */
    @Test
    public void serverInfoShowsTheBackendsLogOfThisInstall() throws Exception {
        BackendStandIn backend = BackendStandIn.startAndPointApp();
        try {
            // Runs the androidx startup initializers before the activity is built, so the Koin
            // lookups below find their objects.
            Robolectric.setupContentProvider(InitializationProvider.class, "dralalio.launcher.androidx-startup");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            TestDevice.beginBehindLifetimeCheck();
            SecretCommandHandler handler = new SecretCommandHandler(home);
            // runBlocking waits for suspendCollect on the test thread. The main looper is then
            // idled so that any dialog posted from it is on screen before it is read.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> SuspendCollectCoroutineKt.suspendCollect(handler, cont));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
            String log = String.valueOf(((DialogHost) dialogs.currentDialog()).builder.footerText);
            // The whole footer must be one token without spaces, followed by " GET /server-log",
            // so the log holds a single request line. For example, "t1 GET /server-log" passes and
            // two lines fail.
            assertTrue(log, log.matches("\\S+ GET /server-log"));
        } finally {
            backend.stop();
            System.clearProperty("dralalio.launcher.backend");
            TestDevice.reset();
        }
    }

    /**
     * With no remote settings, home's start runs the build's lifetime check (June 2023 plus 180 days): an update is required,
     * a typed command is refused, and the server info's backend request is refused with the outdated-client dialog.
     */
    @Test
    public void homesStartRunsTheBuildsLifetimeCheck() throws Exception {
        BackendStandIn backend = BackendStandIn.startAndPointApp();
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // No TestDevice.beginBehindLifetimeCheck call happens here, and the MemoryCache that
            // Koin holds already reports an update as required after setup.
            assertTrue(((MemoryCache) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(MemoryCache.class), null)).getUpdateRequired());
            SecretCommandHandler handler = new SecretCommandHandler(home);
            // handleCommand returns false here, so the typed command is refused.
            assertFalse(handler.handleCommand("presshometosearch", false));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> SuspendCollectCoroutineKt.suspendCollect(handler, cont));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
            String text = String.valueOf(((DialogHost) dialogs.currentDialog()).builder.footerText);
            // The footer must begin with the outdated-client description string, so the
            // server-info request was refused instead of sent.
            assertTrue(text, text.startsWith(home.getString(dralalio.launcher.R.string.update_prompt_outdated_description)));
        } finally {
            backend.stop();
            System.clearProperty("dralalio.launcher.backend");
            TestDevice.reset();
        }
    }
}
