package com.brivitra.agent.qrcodepay.pay.mvc.dao.model;

import lombok.Data;

/**
 * One pay_terminal row: a pay terminal code and its display name.
 */
@Data
public class AutoPayTerminal {
    private Integer id;
    private String name;
    private Byte value;
}
