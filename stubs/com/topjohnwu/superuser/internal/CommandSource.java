package com.topjohnwu.superuser.internal;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for libsu's {@code CommandSource}: the commands of a job, written to the shell's input
 * one line each.
 */
public final class CommandSource {
    private final String[] commands;

    public CommandSource(String[] commands) {
        this.commands = commands;
    }

    public void serve(OutputStream out) throws IOException {
        for (String command : commands) {
            out.write(command.getBytes(StandardCharsets.UTF_8));
            out.write('\n');
        }
        out.flush();
    }
}
