package com.lanterex.lib.model;

import java.util.ArrayList;

/**
 * The banks that can take the payment.
 */
public class ResponseGetBankList extends BaseResponse {
    private ArrayList<Bank> bankList;

    public ArrayList<Bank> getBankList() {
        return bankList;
    }
}
