package com.lanterex.lib.model;

/**
 * The answer to the verify pay-by-bank request: the temporary transaction that the confirm request
 * completes. bankFee is a whole number of VND.
 */
public class ResponseVerifyPayByBank extends BaseResponse {
    private String merchantTransCode;
    private String transactionsTempID;
    private String bankAccountID;
    private String bankFee;

    public String getMerchantTransCode() {
        return merchantTransCode;
    }

    public String getTransactionsTempID() {
        return transactionsTempID;
    }

    public String getBankAccountID() {
        return bankAccountID;
    }

    public String getBankFee() {
        return bankFee;
    }
}
