/*
 * Holds one token string from a reply; null when absent.
 */
package com.talrabex.houseStaff.model;

import java.io.Serializable;

public class SingUpModel implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }
}
