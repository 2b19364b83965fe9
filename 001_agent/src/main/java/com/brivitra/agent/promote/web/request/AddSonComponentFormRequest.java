/*
 * Same fields as AddMerchantComponentFormRequest but with type as a String; nothing is validated,
 * so parentId may be null.
 */
package com.brivitra.agent.promote.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AddSonComponentFormRequest {

    private Long productId;
    private String name;
    private String code;
    private String description;
    private String url;
    private String state;
    private Byte isIndex;
    private Integer menuSort;
    private Byte plat;
    private Long parentId;
    private String type;
}
