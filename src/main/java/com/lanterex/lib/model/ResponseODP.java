package com.lanterex.lib.model;

/**
 * The answer to an ODP/OTP request, with the new secure code.
 */
public class ResponseODP extends BaseResponse {
    private String secureCode;

    public String getSecureCode() {
        return secureCode;
    }
}
