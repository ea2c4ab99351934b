package com.lanterex.lib.model;

import java.util.ArrayList;

/**
 * The bank accounts linked to a wallet account.
 */
public class ResponseGetBankAccount extends BaseResponse {
    private ArrayList<BankAccountList> bankAccountList;

    public ArrayList<BankAccountList> getBankAccountList() {
        return bankAccountList;
    }
}
