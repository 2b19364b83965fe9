/*
 * Carries a store's data: the owning merchantId, store name and number, longitude and latitude as
 * strings, region codes, address, the enable byte, id and apiStoreId.
 */
package com.brivitra.agent.promote.mvc.service.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class StoreCreateVo {

    private Long merchantId;

    private String storeName;

    private String storeNo;

    private String longitude;

    private String latitude;

    private Integer province;

    private Integer city;

    private String address;

    private Byte enable;

    /**
     * 门店启用状态
     */
    public enum Status {
        /**
         * ENABLED is code 0 and DISABLED is code 1, so enable should be set from getCode() and not
         * from a boolean-style 1 for on.
         */
        ENABLED((byte) 0),
        DISABLED((byte) 1);

        private final Byte code;

        Status(Byte code) {
            this.code = code;
        }

        public Byte getCode() {
            return code;
        }
    }

    private Long id;

    private String apiStoreId;
}
