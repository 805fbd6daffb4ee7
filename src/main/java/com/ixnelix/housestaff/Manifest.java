/*
 * Holds one permission name constant inside a nested permission class.
 */
package com.ixnelix.housestaff;

/**
 * 权限控制
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.ixnelix.housestaff.permission.JPUSH_MESSAGE";
    }
}
