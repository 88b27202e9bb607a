// Stand-in for Firebase phone verification (a sign-in service, not rebuilt): a number in international form gets a
// fresh code, "sent" to the log as there is no SMS device here; any other number fails verification.
package com.google.firebase.auth;

import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Verification id to {phone number, code}. */
    private static final Map<String, String[]> SENT = new HashMap<>();
    private static final Map<String, String> LAST_CODE = new HashMap<>();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String number = options.phoneNumber;
        if (number == null || !number.matches("\\+\\d{6,15}")) {
            options.callbacks.onVerificationFailed(new FirebaseException("Invalid phone number: " + number));
            return;
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String verificationId = UUID.randomUUID().toString();
        SENT.put(verificationId, new String[] {number, code});
        LAST_CODE.put(number, code);
        Log.i("PhoneAuthProvider", "Verification code for " + number + ": " + code);
        options.callbacks.onCodeSent(verificationId, new ForceResendingToken());
    }

    /** The last code sent to a number: what its owner reads from the SMS. */
    public static String lastCodeFor(String phoneNumber) {
        return LAST_CODE.get(phoneNumber);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /** The verified phone number, or null when the code is not the one sent. */
    static String check(PhoneAuthCredential credential) {
        String[] sent = SENT.get(credential.verificationId);
        return sent != null && sent[1].equals(credential.getSmsCode()) ? sent[0] : null;
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
