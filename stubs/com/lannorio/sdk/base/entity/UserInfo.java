package com.lannorio.sdk.base.entity;

/** Stand-in for the OASIS platform SDK: the signed-in user and the operation (1 login, 2 switch) that brought it. */
public class UserInfo {
    public String uid;
    public String token;
    public String platform;
    private final String operation;

    public UserInfo(String uid, String token, String platform, String operation) {
        this.uid = uid;
        this.token = token;
        this.platform = platform;
        this.operation = operation;
    }

    public String getOperation() {
        return operation;
    }
}
