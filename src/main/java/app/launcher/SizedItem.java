package app.launcher;

public interface SizedItem extends Function {
    int getSize();
}
