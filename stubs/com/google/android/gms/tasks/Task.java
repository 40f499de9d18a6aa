// Stand-in for com.google.android.gms.tasks.Task (Google Play services Tasks, not served by any
// registry). Only an already-finished task exists here: the Firebase Remote Config stand-in
// completes every call at once. Listeners run on the main thread, posted, as with the real Task.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** A task that has completed successfully with the given result. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
