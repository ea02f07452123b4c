/*
 * Holds application metadata (package, version strings, the current process and the list of app
 * processes) as an immutable value type with equals, hashCode and toString. The device
 * manufacturer is part of that value but is never stored. The constructor, equals, hashCode and
 * toString each read Build.MANUFACTURER afresh. Validation happens once, in the constructor.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

public final class AndroidApplicationInfo
{
    public final String packageName;
    public final String versionName;
    public final String appBuildVersion;

    public final ProcessDetails currentProcessDetails;
    /**
     * Raw ArrayList, so its element type is not checked; equality and hashing rely on the list's
     * element-wise equals and hashCode.
     */
    public final ArrayList appProcessDetails;

    public AndroidApplicationInfo(
            String packageName,
            String versionName,
            String appBuildVersion,
            ProcessDetails currentProcessDetails,
            ArrayList appProcessDetails)
    {
        // Construction fails with NullPointerException when versionName, appBuildVersion or the
        // manufacturer is null; packageName and both process fields are not checked.
        String deviceManufacturer = Build.MANUFACTURER;
        if (versionName != null && appBuildVersion != null && deviceManufacturer != null)
        {
            this.packageName = packageName;
            this.versionName = versionName;
            this.appBuildVersion = appBuildVersion;
            this.currentProcessDetails = currentProcessDetails;
            this.appProcessDetails = appProcessDetails;
        }
        else
        {
            throw new NullPointerException();
        }
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (other instanceof AndroidApplicationInfo)
        {
            AndroidApplicationInfo info = (AndroidApplicationInfo) other;
            // packageName is compared with String.equals, so a null packageName on this side
            // throws instead of returning false.
            if (packageName.equals(info.packageName) && ObjectEquality.areEqual(versionName, info.versionName) && ObjectEquality.areEqual(appBuildVersion, info.appBuildVersion))
            {
                String manufacturer = Build.MANUFACTURER;
                String otherManufacturer = Build.MANUFACTURER;
                boolean sameManufacturer = ObjectEquality.areEqual(manufacturer, otherManufacturer);
                if (sameManufacturer && this.currentProcessDetails.equals(info.currentProcessDetails) && this.appProcessDetails.equals(info.appProcessDetails))
                {
                    return true;
                }
            }

            return false;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // Combines six values with a multiply-by-31 chain, in the same order as equals compares
        // them; a null packageName or process field makes this throw.
        int packageHash = this.packageName.hashCode();
        int hash = 31 * packageHash + this.versionName.hashCode();
        hash = 31 * hash + this.appBuildVersion.hashCode();
        hash = 31 * hash + Build.MANUFACTURER.hashCode();
        hash = 31 * hash + this.currentProcessDetails.hashCode();
        return 31 * hash + this.appProcessDetails.hashCode();
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("AndroidApplicationInfo(packageName=");
        builder.append(this.packageName);
        builder.append(", versionName=");
        builder.append(this.versionName);
        builder.append(", appBuildVersion=");
        builder.append(this.appBuildVersion);
        builder.append(", deviceManufacturer=");
        builder.append(Build.MANUFACTURER);
        builder.append(", currentProcessDetails=");
        builder.append(this.currentProcessDetails);
        builder.append(", appProcessDetails=");
        builder.append(this.appProcessDetails);
        builder.append(')');
        return builder.toString();
    }
}
