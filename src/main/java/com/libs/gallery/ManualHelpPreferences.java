/*
 * Persists the manual-help flag in the default shared preferences under the key manual_help9.
 */
package com.libs.gallery;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ManualHelpPreferences {
	public static void setManualHelpEnabled(final Activity activity, final boolean shouldShow) {
		// A null activity, such as a detached fragment's, makes the call do nothing.
		if (activity != null) {
			final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences (activity).edit ();
			edit.putBoolean ("manual_help9", shouldShow);
			// commit writes synchronously on the calling thread.
			edit.commit ();
		}
	}
}
