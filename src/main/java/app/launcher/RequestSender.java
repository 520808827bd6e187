package app.launcher;

/** Sends one request to a remote service (ServiceHelper: its service and payload). */
public interface RequestSender {
    void sendRequest();
}
