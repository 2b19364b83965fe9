package com.brivitra.agent.qrcode.mvc.dao.condition;

import lombok.Data;

/**
 * The clerks of one store of a merchant.
 */
@Data
public class ListStoreUserCondition {
    private Long merchantId;
    private Long storeId;
}
