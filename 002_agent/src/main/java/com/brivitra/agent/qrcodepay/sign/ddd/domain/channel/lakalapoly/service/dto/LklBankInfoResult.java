/*
 * Lombok data holder for a bank lookup: bank name, opening bank and clearing bank.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.dto;

import lombok.Data;

@Data
public class LklBankInfoResult {

    private String bankName;

    private String openingBank;

    private String clearingBank;

}
