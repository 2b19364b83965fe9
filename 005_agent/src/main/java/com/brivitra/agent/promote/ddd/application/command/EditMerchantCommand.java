/*
 * Updates a merchant user's name, contact, phone, goods description and logo url, keyed by
 * merchantUserId rather than by a merchant id.
 */
package com.brivitra.agent.promote.ddd.application.command;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class EditMerchantCommand {

    private Long merchantUserId;

    private String name;

    private String contact;

    private String mobilePhone;

    private String goodsDescription;

    private String logoUrl;
}
