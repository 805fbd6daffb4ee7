package com.talrabex.houseStaff.model;

import java.io.Serializable;

/**
 * The staff position the server stored, as the reply to staff/house/passport/position.
 */
public class AddressModel implements Serializable {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
