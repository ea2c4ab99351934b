package com.lanterex.lib.model;

/**
 * The wallet account: the server's answer to the login, saved with the credentials used.
 */
public class AccountModel extends BaseResponse {
    private int accountID;
    private String account;
    private String passmd5;

    public int getAccountID() {
        return accountID;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassmd5(String passmd5) {
        this.passmd5 = passmd5;
    }
}
