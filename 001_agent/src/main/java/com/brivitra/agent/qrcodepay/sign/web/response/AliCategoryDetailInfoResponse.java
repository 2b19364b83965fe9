/*
 * Category item with an id, value and name, linked to its parent through parentId.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AliCategoryDetailInfoResponse {

    private Long id;
    private String value;
    private String name;
    private Long parentId;
}
