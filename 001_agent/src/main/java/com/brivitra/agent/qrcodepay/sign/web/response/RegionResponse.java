/*
 * Flat region row with id, pid, code, name and level; it holds no children.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RegionResponse {

    private Long id;
    private Long pid;
    private String code;
    private String name;
    private Integer level;
}
