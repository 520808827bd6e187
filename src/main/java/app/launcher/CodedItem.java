package app.launcher;

/**
 * A home item that carries a type code (AppActionHandler logs opens of code 14 items apart).
 */
public interface CodedItem {
    int getCode();
}
