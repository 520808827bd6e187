package com.topjohnwu.superuser;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for libsu's {@code Shell} (com.github.topjohnwu.libsu, served only by JitPack): a root
 * shell belongs to the device. Holds the members the app uses: the executor shell jobs run on, the
 * callback a job's result is handed to, and that result.
 */
public abstract class Shell {
    /** The executor that shell jobs run on. */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** Receives the result of a submitted job. */
    public interface ResultCallback {
        void onResult(Result out);
    }

    /** The outcome of a job: the exit code of the root shell that ran its commands. */
    public static class Result {
        private final int code;

        public Result(int code) {
            this.code = code;
        }

        public boolean isSuccess() {
            return code == 0;
        }
    }
}
