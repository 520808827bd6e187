package app.launcher;

public interface CompletionListener {
    void onCompleted();
}
