package app.launcher;

/**
 * The second method also receives extra creation arguments along with the class to create.
 */
public interface ViewModelFactory {
    ScreenModel create(Class modelClass);
    ScreenModel create(Class modelClass, CreationArgs extras);
}
