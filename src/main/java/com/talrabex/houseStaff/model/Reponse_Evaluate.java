package com.talrabex.houseStaff.model;

import java.io.Serializable;

/**
 * Reply of staff/house/order/seecomment: the customer's rating of an order. error and message are
 * the SharedResponse fields, exposed through getters because EvaluateActivity reads them that way.
 */
public class Reponse_Evaluate extends SharedResponse {

    private DataBean data;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Float as text, e.g. "4.5".
         */
        private String score;
        private String content;
        private UserBean user;

        public String getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }

        public UserBean getUser() {
            return user;
        }
    }

    /**
     * The customer who rated: avatar URL and nickname.
     */
    public static class UserBean implements Serializable {
        private String face;
        private String nickname;

        public String getFace() {
            return face;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
