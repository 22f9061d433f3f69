/*
 * Validation holds static checks that take their values as given. Name and phone go through
 * String.matches, which must match the whole string, and email goes through Android's
 * EMAIL_ADDRESS pattern. The connection check asks ConnectivityManager for the active network.
 */
package co.dratelix.Util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

/**
 * Checks for the contact form's fields and for a network connection before a request.
 */
public class Validation {

    /** Letters and spaces only, with at least one letter. */
    public static boolean isValidName(String name) {
        // "Asha Rao" passes, "   " fails for want of a letter, and "R2D2" fails on its digits.
        // Null input throws.
        return name.matches("[a-zA-Z ]*[a-zA-Z][a-zA-Z ]*");
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A mobile number of 10 digits. */
    public static boolean isValidPhoneNumber(String number) {
        // "9876543210" passes. Nine digits, a letter, a sign or spaces all fail.
        return number.matches("[0-9]{10}");
    }

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
