/*
 * Profile reply for one staff member: the SharedResponse envelope plus a data object whose fields
 * are all kept as strings. The getters hand back the stored values unchanged, with no defaults.
 */
package com.talrabex.houseStaff.model;

import java.io.Serializable;

public class ResponseUserInfo extends SharedResponse implements Serializable {
    /**
     * Stays null when the reply has no data object, so check it before reading any profile field.
     */
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    /**
     * Every field is a String, including counts and scores, so a reader that needs numbers must
     * parse them and allow for null or non-numeric text.
     */
    public static class UserInfo implements Serializable {
        private String face;
        private String name;
        private String mobile;
        private String city_name;
        private String sex;
        private String age;
        private String verify_name;
        private String company_title;
        private String company_url;
        private String intro;
        /**
         * Text, not a number; parse it with a null and format check before any arithmetic or
         * comparison.
         */
        private String avg_score;
        private String cate_name;
        private String orders;
        private String praise_num;
        private String complaints;
        private String status;
        private String remind_status;
        private String kefu_phone;

        /**
         * Unlike PhoneModel.getSms_code, none of these getters replaces null with "", so an absent
         * key reaches the caller as null.
         */
        public String getFace() {
            return face;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getVerify_name() {
            return verify_name;
        }

        public String getCompany_title() {
            return company_title;
        }

        public String getCompany_url() {
            return company_url;
        }

        public String getIntro() {
            return intro;
        }

        public String getAvg_score() {
            return avg_score;
        }

        public String getCate_name() {
            return cate_name;
        }

        public String getOrders() {
            return orders;
        }

        public String getPraise_num() {
            return praise_num;
        }

        public String getComplaints() {
            return complaints;
        }

        public String getStatus() {
            return status;
        }

        public String getRemind_status() {
            return remind_status;
        }

        public String getKefu_phone() {
            return kefu_phone;
        }
    }
}
