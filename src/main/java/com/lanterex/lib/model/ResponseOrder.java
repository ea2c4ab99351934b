package com.lanterex.lib.model;

/**
 * The order to pay, handed in by the game and saved under KEY_ORDER_MODEL. amount is in VND.
 */
public class ResponseOrder {
    private String orderCode;
    private int amount;
    private String description;
    private int webSiteID;
    private String usernamePGSaler;

    public String getOrderCode() {
        return orderCode;
    }

    public int getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public int getWebSiteID() {
        return webSiteID;
    }

    public String getUsernamePGSaler() {
        return usernamePGSaler;
    }
}
