package app.launcher;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Base of CodeHolder; its static forTarget gives the coroutine scope tied to a lifecycle owner's
 * lifecycle (ViewActionTask2 launches its purchase actions there).
 */
public abstract class CodeBase {

    public static LifecycleCoroutineScope forTarget(LifecycleOwner target) {
        return LifecycleOwnerKt.getLifecycleScope(target);
    }
}
