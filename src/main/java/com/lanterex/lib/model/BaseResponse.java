package com.lanterex.lib.model;

/**
 * The fields every answer of the payment server carries: a negative responseCode is an error, told
 * in Vietnamese (desc) and English (descEnglish).
 */
public class BaseResponse {
    private int responseCode;
    private String desc;
    private String descEnglish;

    public int getResponseCode() {
        return responseCode;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescEnglish() {
        return descEnglish;
    }
}
