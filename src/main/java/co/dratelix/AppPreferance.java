/*
 * Reads and writes two string entries, a general email and a login email, in one private
 * SharedPreferences file. Every getter returns an empty string when its entry was never stored.
 */
package co.dratelix;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferance {

	public static final String SHARED_PREFERENCE_NAME = "test";

	public static final String EMAIL_LOGIN = "loginEmail";

	public static final String EMAIL = "email";

	public static String getEmail(Context context) {
		return context.getSharedPreferences(SHARED_PREFERENCE_NAME,
				context.MODE_PRIVATE).getString(EMAIL, "");
	}

	/**
	 * Key is not read here. The lookup always uses EMAIL, so this returns exactly what getEmail
	 * returns.
	 */
	public static String getEmailIDValue(Context context, String Key) {
		return context.getSharedPreferences(SHARED_PREFERENCE_NAME,
				context.MODE_PRIVATE).getString(EMAIL, "");
	}

	/**
	 * Key is not read here either; the value always goes to the EMAIL entry.
	 */
	public static void setEmail(Context context, String value, String Key) {
		SharedPreferences pref = context.getSharedPreferences(
				SHARED_PREFERENCE_NAME, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(EMAIL, value);
		// commit writes synchronously before returning, so a get that follows sees the new value.
		editor.commit();
	}

	public static void setLoginEmail(Context context, String value, String Key) {
		SharedPreferences pref = context.getSharedPreferences(
				SHARED_PREFERENCE_NAME, context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(EMAIL_LOGIN, value);
		editor.commit();
	}

	/**
	 * Unlike getEmail, this reads EMAIL_LOGIN, which only setLoginEmail writes.
	 */
	public static String getLoginEmail(Context context, String Key) {
		return context.getSharedPreferences(SHARED_PREFERENCE_NAME,
				Context.MODE_PRIVATE).getString(EMAIL_LOGIN, "");
	}

}
