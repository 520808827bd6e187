package app.launcher;

/** What a {@link RemoteService} call carries (ServiceHelper.sendRequest passes it on as it is). */
public interface RequestPayload {
}
