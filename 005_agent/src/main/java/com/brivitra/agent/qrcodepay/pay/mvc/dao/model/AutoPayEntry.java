package com.brivitra.agent.qrcodepay.pay.mvc.dao.model;

import lombok.Data;

/**
 * One pay_entry row: a pay entry code and its display name.
 */
@Data
public class AutoPayEntry {
    private Integer id;
    private String name;
    private Byte value;
}
