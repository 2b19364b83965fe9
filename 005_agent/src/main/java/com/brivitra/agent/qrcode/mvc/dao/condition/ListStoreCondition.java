package com.brivitra.agent.qrcode.mvc.dao.condition;

import lombok.Data;

/**
 * The stores of a merchant.
 */
@Data
public class ListStoreCondition {
    private Long merchantId;
}
