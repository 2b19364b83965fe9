/*
 * Personal details of one user: Byte type and sex codes, portrait URL, merchant id and name,
 * username, realname, phone and store name.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SearchMyDetailsDTO {

    private Byte type;

    private String portraitUrl;

    private Long id;

    private Long merchantId;

    private String merchantName;

    private String username;

    private String realname;

    private String mobilePhone;

    private Byte sex;

    private String storeName;
}
