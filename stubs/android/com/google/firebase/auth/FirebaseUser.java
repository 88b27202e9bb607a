// Stand-in for Firebase Authentication's FirebaseUser.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String phoneNumber;
    private final String displayName;
    private final String email;

    public FirebaseUser(String phoneNumber, String displayName, String email) {
        this.phoneNumber = phoneNumber;
        this.displayName = displayName;
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
