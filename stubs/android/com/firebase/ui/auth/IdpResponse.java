// Stand-in for FirebaseUI Auth's IdpResponse: the account a sign-in returned.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    public static IdpResponse fromResultIntent(Intent data) {
        return data == null ? null : new IdpResponse();
    }
}
