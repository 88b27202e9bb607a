// Stand-in for FirebaseUI Auth (a sign-in service, not rebuilt): its sign-in intent opens AuthSignInActivity.
package com.firebase.ui.auth;

import android.content.Intent;

import java.util.List;

public class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static class SignInIntentBuilder {
        /**
         * The provider list is ignored, where FirebaseUI uses it to choose the sign-in methods
         * offered.
         */
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            return this;
        }

        public Intent build() {
            return new Intent().setClassName("com.syberel.mobileapp.syberel", AuthSignInActivity.class.getName());
        }
    }

    public static class IdpConfig {
        public static class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }
}
