/*
 * Common response fields; JPushBroadcast treats error "0" as success.
 */
package com.ixnelix.housestaff.model;

import java.io.Serializable;

public class SharedResponse implements Serializable {
    public String status;
    public String error;
    public String message;
}
