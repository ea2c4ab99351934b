package com.lanterex.lib.model;

/**
 * A bank account linked to a wallet account. openDate is "yyyy-MM" (shown as MM/yyyy); otherInfo starts with the
 * card code ("04", "05", "06"), before an optional "|".
 */
public class BankAccountList {
    private int bankID;
    private String bankCode;
    private String bankAccount;
    private String bankAccountName;
    private int bankAccountType;
    private String openDate;
    private String otherInfo;

    public int getBankID() {
        return bankID;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public int getBankAccountType() {
        return bankAccountType;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getOtherInfo() {
        return otherInfo;
    }
}
