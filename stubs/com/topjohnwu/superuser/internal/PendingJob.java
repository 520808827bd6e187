package com.topjohnwu.superuser.internal;

import com.topjohnwu.superuser.Shell;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for libsu's {@code PendingJob}: a job that runs its command sources in a new root shell
 * ({@code su}) on {@link Shell#EXECUTOR}, then hands the shell's exit code to the callback on the
 * given executor. Where {@code su} can't be started the job fails (exit code 1).
 */
public final class PendingJob {
    public final List<CommandSource> sources = new ArrayList<>();

    public void submit(Executor executor, Shell.ResultCallback callback) {
        Shell.EXECUTOR.execute(() -> {
            Shell.Result result = new Shell.Result(run());
            if (callback != null) {
                executor.execute(() -> callback.onResult(result));
            }
        });
    }

    private int run() {
        try {
            Process process = Runtime.getRuntime().exec("su");
            try (OutputStream in = process.getOutputStream()) {
                for (CommandSource source : sources) {
                    source.serve(in);
                }
                in.write("exit\n".getBytes());
            }
            return process.waitFor();
        } catch (IOException e) {
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 1;
        }
    }
}
