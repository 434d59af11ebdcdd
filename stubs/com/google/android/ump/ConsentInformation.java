/*
 * Lacks the SDK interface's methods, such as requestConsentInfoUpdate.
 */
package com.google.android.ump;

/** Stand-in for the consent SDK's consent information: its listener and status types. */
public interface ConsentInformation {
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    enum PrivacyOptionsRequirementStatus {
        UNKNOWN, NOT_REQUIRED, REQUIRED
    }
}
