/*
 * Member reviews as received: a list of entries with nickname, avatar, score and text, each read
 * through a getter without a matching setter.
 */
package com.model.vip.network.entity;

import java.util.List;

/**
 * 会员评价
 */
public class UserPaymentComment {

    /**
     * Stays null when the answer has no list.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String nick;
        private String avatar;
        private float score;
        private String content;

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public float getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }
    }
}
