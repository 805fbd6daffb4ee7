/*
 * Adds a map from a string key to a list of City objects on top of the shared status, error and
 * message fields.
 */
package com.ixnelix.housestaff.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Reponse_city extends SharedResponse implements Serializable {

    HashMap<String, ArrayList<City>> data;


    public HashMap<String, ArrayList<City>> getData() {
        return data;
    }

    public void setData(HashMap<String, ArrayList<City>> data) {
        this.data = data;
    }
}
