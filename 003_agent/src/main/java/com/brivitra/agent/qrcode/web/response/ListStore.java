/*
 * List item giving a store's id and name.
 */
package com.brivitra.agent.qrcode.web.response;

import lombok.Data;

@Data
public class ListStore {
    private Long storeId;
    private String storeName;
}
