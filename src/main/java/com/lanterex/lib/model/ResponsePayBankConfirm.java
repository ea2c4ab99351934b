package com.lanterex.lib.model;

/**
 * The answer to the pay-bank confirm request: a code of 0 or more means the order is paid.
 */
public class ResponsePayBankConfirm extends BaseResponse {
}
