/*
 * City reply built on SharedResponse's message, error and status fields, with data mapping each
 * string key to its own list of City entries.
 */
package com.talrabex.houseStaff.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Reponse_city extends SharedResponse implements Serializable {


    HashMap<String ,ArrayList<City>> data;

    public HashMap<String, ArrayList<City>> getData() {
        return data;
    }

    public void setData(HashMap<String, ArrayList<City>> data) {
        this.data = data;
    }
}
