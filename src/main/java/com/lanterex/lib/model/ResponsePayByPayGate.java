package com.lanterex.lib.model;

/**
 * The answer to a PayGate payment. Code -900 asks for an OTP: serviceId is then the OTP type
 * (1 SMS, 200 secure code, 201 app) and secureCode the code to show.
 */
public class ResponsePayByPayGate extends BaseResponse {
    private int serviceId;
    private String secureCode;

    public int getServiceId() {
        return serviceId;
    }

    public String getSecureCode() {
        return secureCode;
    }
}
