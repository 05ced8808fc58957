/*
 * Builds one hash string for each signing certificate of the running app, in the order the package
 * manager lists them. Each string is the SHA-256 of the package name and the certificate text, cut
 * to NUM_HASHED_BYTES bytes and then to NUM_BASE64_CHAR base64 characters. If the package can't be
 * looked up or SHA-256 is missing, the error is logged and the caller gets the hashes added so
 * far, which may be none.
 */
package com.dalrevik.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The 11-character hash the SMS Retriever expects at the end of the SMS: SHA-256 of
 * "packageName signature", first 9 bytes, base64 without padding.
 */
public class AppSignatureHelper {
    private static final String TAG = "AppSignatureHelper";
    /**
     * 9 bytes are 72 bits, and base64 packs 6 bits into each character, so they encode to exactly
     * 12 characters with no padding, of which the first 11 are kept.
     */
    private static final int NUM_HASHED_BYTES = 9;
    private static final int NUM_BASE64_CHAR = 11;

    public static List<String> getAppSignatures(Context context) {
        ArrayList<String> appCodes = new ArrayList<>();
        try {
            String packageName = context.getPackageName();
            // GET_SIGNATURES asks for the package's signing certificates in the returned info.
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            // A package without signatures (as under a test host) gives an empty list.
            if (signatures != null) {
                for (Signature signature : signatures) {
                    appCodes.add(hash(packageName, signature.toCharsString()));
                }
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            Log.e(TAG, "Unable to find package to obtain hash.", e);
        }
        return appCodes;
    }

    private static String hash(String packageName, String signature) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        // The package name and the certificate text are joined by a single space and encoded as
        // UTF-8; any other separator or charset gives a different hash.
        messageDigest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
        byte[] hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, NUM_HASHED_BYTES);
        // NO_WRAP keeps the string on one line and NO_PADDING drops any trailing '=', so only the
        // 11 characters taken next stay.
        String base64Hash = Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
        return base64Hash.substring(0, NUM_BASE64_CHAR);
    }
}
