/*
 * Holds a single service_cj value as a String, read and written through accessors.
 */
package com.ixnelix.housestaff.model;

public class Spread {

    private String service_cj;

    public String getService_cj() {
        return service_cj;
    }

    public void setService_cj(String service_cj) {
        this.service_cj = service_cj;
    }
}
