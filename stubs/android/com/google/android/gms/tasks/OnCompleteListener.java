// Stand-in for Play services' OnCompleteListener (play-services-tasks, not served as a jar here).
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
