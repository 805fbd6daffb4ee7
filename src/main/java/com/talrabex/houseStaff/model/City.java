package com.talrabex.houseStaff.model;

import java.io.Serializable;

/**
 * One city of the staff/house/data/city reply, filled by Gson from {city_id, city_name, py}.
 * py is the capital initial of the name ("H" for 合肥), used to group and index the list.
 */
public class City implements Serializable {
    private String city_id;
    private String city_name;
    private String py;

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getPy() {
        return py;
    }
}
