/*
 * Runs PermissionGrantedCheck under Robolectric by calling its coroutine-style invoke straight
 * from Java. It checks that the boxed result follows whether the shadow application grants
 * PermissionNames.permission.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PermissionGrantedCheckTest {
    /**
     * A do-nothing continuation with an empty context. The assertions expect invoke to return its
     * Boolean directly, because any result delivered later through resumeWith is dropped.
     */
    private final Continuation<Object> completion = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    @Test
    public void trueOnlyWhenThePermissionIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).denyPermissions(PermissionNames.permission);
        assertEquals(Boolean.FALSE, new PermissionGrantedCheck(app, null).invoke(null, completion));

        // Granting on the same application afterwards must make a fresh check report TRUE.
        Shadows.shadowOf(app).grantPermissions(PermissionNames.permission);
        assertEquals(Boolean.TRUE, new PermissionGrantedCheck(app, null).invoke(null, completion));
    }
}
