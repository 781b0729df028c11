package com.miriria.base_self_innovate.model.vo;

/**
 * The signed-in user. vip 0 is not a member; vipEndTime is the end of membership in milliseconds.
 */
public class UserVo {
    public String face;
    public String nick;
    public String sign;
    public int vip;
    public long vipEndTime;

    public String getFace() {
        return face;
    }

    public String getNick() {
        return nick;
    }

    public String getSign() {
        return sign;
    }

    public int getVip() {
        return vip;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }
}
