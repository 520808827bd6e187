package app.launcher;

import androidx.lifecycle.MutableLiveData;

/**
 * DialogManagerImpl's current dialog state (null when no dialog is shown); dismissing a state puts
 * its parent state back.
 */
public final class CurrentDialog extends MutableLiveData<SearchDialogState> {
}
