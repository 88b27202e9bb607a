// Stand-in for Firebase Authentication (a sign-in service, not rebuilt): holds the signed-in user of this device.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** Signs a user in; the stand-in sign-in screen calls this. */
    public void signIn(FirebaseUser user) {
        currentUser = user;
    }

    /** Succeeds only with the code that was sent for the credential's verification. */
    public Task<Void> signInWithCredential(PhoneAuthCredential credential) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        String phoneNumber = PhoneAuthProvider.check(credential);
        if (phoneNumber == null) {
            source.setException(new FirebaseAuthInvalidCredentialsException("The verification code is invalid."));
        } else {
            currentUser = new FirebaseUser(phoneNumber, null, null);
            source.setResult(null);
        }
        return source.getTask();
    }
}
