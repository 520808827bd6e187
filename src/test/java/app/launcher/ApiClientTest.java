package app.launcher;

import android.app.Application;
import android.content.SharedPreferences;

import dralalio.launcher.util.exception.ClientIsOutdatedException;
import dralalio.launcher.util.exception.InvalidServerResponse;

import kotlinx.serialization.json.Json;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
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

    @Test(expected = ClientIsOutdatedException.class)
    public void blockedEndpointsFailBeforeAnyCall() {
        Request request = new Request.Builder().url("http://localhost:1/").build();
        client(true).execute(request, null, response -> "unreachable");
    }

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
}
