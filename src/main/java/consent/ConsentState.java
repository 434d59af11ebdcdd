/*
 * Holds one privacy options requirement status from the UMP ConsentInformation API.
 */
package consent;

import com.google.android.ump.ConsentInformation;

public final class ConsentState {
    public final ConsentInformation.PrivacyOptionsRequirementStatus privacyStatus;

    public ConsentState(ConsentInformation.PrivacyOptionsRequirementStatus privacyStatus) {
        this.privacyStatus = privacyStatus;
    }
}
