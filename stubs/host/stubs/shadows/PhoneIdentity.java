/*
 * Part of the host stand-in: makes the Robolectric phone a Xiaomi phone, whose system carries the identifier service
 * (com.android.id.impl.IdProviderImpl, in stubs/host) that Umeng's UMConfigure.getOaid asks for the OAID. Robolectric
 * resets Build for each test: call install() before the app asks (a test's @Before, the start command).
 */
package stubs.shadows;

import org.robolectric.shadows.ShadowBuild;

public final class PhoneIdentity {

    private PhoneIdentity() {
    }

    public static void install() {
        ShadowBuild.setBrand("Xiaomi");
        ShadowBuild.setManufacturer("Xiaomi");
    }
}
