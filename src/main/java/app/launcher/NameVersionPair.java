package app.launcher;

/**
 * A library's name and version, as StringSetFormatter joins them ("name/version").
 */
public final class NameVersionPair {
    public final String name;
    public final String version;

    public NameVersionPair(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
