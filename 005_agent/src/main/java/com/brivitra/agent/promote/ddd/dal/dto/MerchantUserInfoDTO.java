/*
 * Merchant user profile with store and store user ids, a portrait and two logo URLs, merchant id
 * and name, username, realname, phone, and Byte sex and type codes.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantUserInfoDTO {

    private Long storeId;

    private Long storeUserId;

    private String portrait;

    private String logoUrl;

    private String merchantLogoUrl;

    private Long id;

    private Long merchantId;

    private String merchantName;

    private String username;

    private String realname;

    private String mobilePhone;

    private Byte sex;

    private Byte type;
}
