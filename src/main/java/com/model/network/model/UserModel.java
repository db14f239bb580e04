package com.model.network.model;

import java.io.Serializable;

/**
 * The signed-in session: the token the login gave and the user's record.
 */
public class UserModel implements Serializable {

    /**
     * RetrofitHelper sends this as the token header to the app's server; null or empty sends none.
     */
    public String token;
    public UserDTO user;

    /**
     * The session is stored by Java serialization with no serialVersionUID, so changing these
     * fields can make a stored copy unreadable.
     */
    public static class UserDTO implements Serializable {
        /** 0 = not a member, 1 = member until vip_endtime, 99 = lifetime member. */
        public int type;
        public String nick;
        public String phone;
        public String avatar;
        public String user_id;
        public String vip_type;
        /** Seconds. */
        public long vip_endtime;

        public String getVip_type() {
            return vip_type;
        }
    }
}
