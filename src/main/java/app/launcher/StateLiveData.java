package app.launcher;

import androidx.lifecycle.MutableLiveData;

/**
 * The observable state of an Operation.
 */
public final class StateLiveData extends MutableLiveData<NavigationState> {
}
