package com.miriria.base_self_innovate.base_network;

import com.google.gson.JsonElement;

/**
 * The backend's reply: code 200 with data on success, any other code with msg on failure. A
 * request that never got a reply has code -1.
 */
public class NetWordResult {
    public int code;
    public String msg;
    public JsonElement data;

    public NetWordResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
