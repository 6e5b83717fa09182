/*
 * Shared action and extra-key strings for the local broadcast that the permission receiver in
 * ShareUtil.share reads.
 */
package com.priverix.sportlinked.util;

public class PermissionUtil {

    public static final String ACTION = "onRequestPermissionsResult";
    public static final String REQUEST_CODE = "requestCode";
    public static final String GRANT_RESULT = "grantResult";
    public static final String PERMISSION = "permission";

}
