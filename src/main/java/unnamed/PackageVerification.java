/*
 * Holds a package name and its PackageVerificationResult in final fields, with static accessors
 * that read each field from a given instance.
 */
package unnamed;

import com.google.android.gms.common.PackageVerificationResult;

public final class PackageVerification {

    public final String packageName;
    public final PackageVerificationResult verificationResult;

    public PackageVerification(final String packageName, final PackageVerificationResult verificationResult) {
        this.packageName = packageName;
        this.verificationResult = verificationResult;
    }

    /**
     * The instance comes in as a parameter; passing null throws NullPointerException.
     */
    public static PackageVerificationResult getVerificationResult(PackageVerification v) {
        return v.verificationResult;
    }

    public static String getPackageName(PackageVerification v) {
        return v.packageName;
    }
}
