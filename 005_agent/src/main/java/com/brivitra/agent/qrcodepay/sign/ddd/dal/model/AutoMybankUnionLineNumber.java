/*
 * Holds the two code strings of one bank line number row.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.model;

import lombok.Data;

@Data
public class AutoMybankUnionLineNumber {

    private String instOutCode;
    private String agentBankCode;
}
