package com.lanterex.lib.model;

/**
 * The balance of a wallet account, in VND.
 */
public class Balance extends BaseResponse {
    private int balance;

    public int getBalance() {
        return balance;
    }
}
