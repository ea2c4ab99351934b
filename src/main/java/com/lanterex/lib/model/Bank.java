package com.lanterex.lib.model;

/**
 * A bank of the bank list. bankType 1 pays by card and OTP, 2 by internet banking.
 */
public class Bank {
    private int bankID;
    private String bankName;
    private int bankType;
    private String logoGrid;

    public int getBankID() {
        return bankID;
    }

    public String getBankName() {
        return bankName;
    }

    public int getBankType() {
        return bankType;
    }

    public String getLogoGrid() {
        return logoGrid;
    }
}
