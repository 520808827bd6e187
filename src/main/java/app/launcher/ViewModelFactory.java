/*
 * Declares how to create a ViewModel from its class, with or without creation extras.
 */
package app.launcher;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

public interface ViewModelFactory {
    ViewModel create(Class modelClass);
    ViewModel create(Class modelClass, CreationExtras extras);
}
