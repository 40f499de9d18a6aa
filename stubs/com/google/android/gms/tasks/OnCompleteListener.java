// Stand-in for com.google.android.gms.tasks.OnCompleteListener (Google Play services Tasks, not
// served by any registry): the listener FirebaseRemoteConfigHelper adds to fetchAndActivate().
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
