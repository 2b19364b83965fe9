/*
 * Bank name together with opening-bank and clearing-bank names.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class BankInfoDTO {
    private String bankName;
    private String openingBank;
    private String clearingBank;
}
