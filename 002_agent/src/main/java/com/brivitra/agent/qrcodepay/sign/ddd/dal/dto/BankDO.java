/*
 * Pairs a bank identification number with its head-office bank name.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.dto;

import lombok.Data;

@Data
public class BankDO {

    /** 行别识别号*/
    String bankCertNo;

    /** 行别总行*/
    String bankName;
}
