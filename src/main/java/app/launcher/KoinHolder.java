package app.launcher;

/**
 * Koin's KoinComponent: a class that reads the started registry.
 */
public interface KoinHolder {
    default Koin getKoin() {
        return ServiceLocator.koin();
    }
}
