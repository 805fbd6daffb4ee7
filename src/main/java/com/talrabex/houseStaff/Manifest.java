/*
 * Holds one permission-name string constant, JPUSH_MESSAGE, in a nested permission class.
 */
package com.talrabex.houseStaff;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.aman.houseStaff.permission.JPUSH_MESSAGE";

    }
}
