package com.welrotec.ddl.sdk.common.exceptions;

/**
 * This exception indicates that needed permission are not granted.
 */
public class PermissionNotGrantedException extends AbstractDdlException {

    private final String permission;

    /**
     * Instantiates a new Permission not granted exception.
     *
     * @param permission permission name
     */
    public PermissionNotGrantedException(String permission) {
        // A permission "CAMERA" gives "CAMERA is not granted", and null gives "null is not
        // granted".
        super(permission + " is not granted");
        this.permission = permission;
    }
}
