/*
 * Tree node for business content. children holds nested nodes of the same type, so a whole
 * hierarchy fits in one object, with level, id and pid carried alongside.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BusinessContentResponse {

    private String value;
    private String label;
    private String code;
    private String name;
    private String industryId;
    private String alis;
    private String fullValue;
    private List<BusinessContentResponse> children;
    private Long id;
    private Long pid;
    private Integer level;
}
