package com.lanterex.network.request;

import com.google.gson.JsonObject;

/**
 * Writes the payment server's requests: one JSON object per request, naming its command and
 * carrying the arguments under their names. SocketClient frames and sends it.
 */
public final class RequestBuilder {
    private RequestBuilder() {
    }

    public static String buildBankListRequest() {
        return toJson("GetBankList");
    }

    public static String buildAccountRequest(String account, String passmd5) {
        return toJson("AccountLogin", "account", account, "passmd5", passmd5);
    }

    public static String buildBalanceRequest(int accountID) {
        return toJson("GetBalance", "accountID", accountID);
    }

    public static String buildGetBankAccount(int accountID) {
        return toJson("GetBankAccount", "accountID", accountID);
    }

    public static String buildOdpRequest(int odpType) {
        return toJson("GetODP", "odpType", odpType);
    }

    public static String buildPayGateRequest(int websiteId, String userEmail, String orderCode, String accountNumber, int serviceId,
            String securityCode, String userAddress, String crossUrl) {
        return toJson("PayGate", "websiteId", websiteId, "userEmail", userEmail, "orderCode", orderCode, "accountNumber", accountNumber,
                "serviceId", serviceId, "securityCode", securityCode, "userAddress", userAddress, "crossUrl", crossUrl);
    }

    public static String buildPayByPayGateRequest(int accountID, String orderCode, String payCode, String srcAgent, int paymentType,
            String ipAddress, String note, String requestTime, String okArgument, int distance, int otpType) {
        return toJson("PayByPayGate", "accountID", accountID, "orderCode", orderCode, "payCode", payCode, "srcAgent", srcAgent,
                "paymentType", paymentType, "ipAddress", ipAddress, "note", note, "requestTime", requestTime, "okArgument", okArgument,
                "distance", distance, "otpType", otpType);
    }

    public static String buildVerifyPayByBankRequest(String requestId, int websiteId, String merchantCode, int amount, int bankId,
            String account, String description, String usernamePGSaler, String orderCode, String bankAccount, String bankAccountName,
            String bankCode, String password, String paymentType, String sign, String openDate) {
        return toJson("VerifyPayByBank", "requestId", requestId, "websiteId", websiteId, "merchantCode", merchantCode, "amount", amount,
                "bankId", bankId, "account", account, "description", description, "usernamePGSaler", usernamePGSaler,
                "orderCode", orderCode, "bankAccount", bankAccount, "bankAccountName", bankAccountName, "bankCode", bankCode,
                "password", password, "paymentType", paymentType, "sign", sign, "openDate", openDate);
    }

    public static String buildPayBankConfirmRequest(String requestId, String merchantCode, int websiteId, int amount, String orderCode,
            String merchantTransCode, String transactionsTempID, String bankAccountID, String otpCode, String bankFee,
            String description, String usernamePGSaler, String sign) {
        return toJson("PayBankConfirm", "requestId", requestId, "merchantCode", merchantCode, "websiteId", websiteId, "amount", amount,
                "orderCode", orderCode, "merchantTransCode", merchantTransCode, "transactionsTempID", transactionsTempID,
                "bankAccountID", bankAccountID, "otpCode", otpCode, "bankFee", bankFee, "description", description,
                "usernamePGSaler", usernamePGSaler, "sign", sign);
    }

    /** namesAndValues holds each argument's name followed by its value, an Integer or a String. */
    private static String toJson(String command, Object... namesAndValues) {
        JsonObject request = new JsonObject();
        request.addProperty("command", command);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            String name = (String) namesAndValues[i];
            Object value = namesAndValues[i + 1];
            if (value instanceof Integer) {
                request.addProperty(name, (Integer) value);
            } else {
                request.addProperty(name, (String) value);
            }
        }
        return request.toString();
    }
}
