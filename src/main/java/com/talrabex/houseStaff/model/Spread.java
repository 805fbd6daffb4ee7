/*
 * Holds one string, service_cj, which is read and written only through its getter and setter.
 */
package com.talrabex.houseStaff.model;

public class Spread {
    private String service_cj;

    public String getService_cj() {
        return service_cj;
    }

    public void setService_cj(String service_cj) {
        this.service_cj = service_cj;
    }
}
