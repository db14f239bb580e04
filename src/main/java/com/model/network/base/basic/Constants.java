package com.model.network.base.basic;

public class Constants {

    /**
     * Agreement texts (HTML, fetched once and kept here) and agreement pages (addresses on the app's
     * server, filled in by {@link NetworkApplication} from the server address setting).
     */
    public static class ProtocolValue {
        /**
         * These are empty until assigned, and public and mutable, so any code may reassign them.
         */
        public static String concealUrl = "";
        public static String protocolUrl = "";
        public static String logoutUrl = "";
        public static String youngstersUrl = "";

        public static String userInfoUrl = "";
        public static String thirdInfoUrl = "";
        public static String protocolUrlWeb = "";
        public static String concealUrlWeb = "";
    }
}
