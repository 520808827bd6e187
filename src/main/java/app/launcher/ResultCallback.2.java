package app.launcher;

/**
 * Has a single method, so a lambda can implement it.
 */
public interface ResultCallback {

    public void onResult(AccountInfo2 account);

}
