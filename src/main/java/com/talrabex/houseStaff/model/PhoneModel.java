package com.talrabex.houseStaff.model;

import java.io.Serializable;

/**
 * Payload of the magic/sendsms reply. An sms_code of "1" means the server wants an image captcha
 * before it sends the SMS; otherwise code holds the code that was sent.
 */
public class PhoneModel implements Serializable {
    private String sms_code;
    private String code;

    /**
     * Never null: a reply without sms_code reads as "", so the callers' equals("1") check falls
     * through to the sent-code branch instead of throwing.
     */
    public String getSms_code() {
        return sms_code == null ? "" : sms_code;
    }

    public String getCode() {
        return code;
    }
}
