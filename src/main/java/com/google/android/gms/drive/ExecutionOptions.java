/*
 * Builder.build returns a new options object each time; neither class holds any state.
 */
package com.google.android.gms.drive;

/** How the service carries out a change; the defaults are all that is offered. */
public final class ExecutionOptions {
    ExecutionOptions() {
    }

    public static class Builder {
        public ExecutionOptions build() {
            return new ExecutionOptions();
        }
    }
}
