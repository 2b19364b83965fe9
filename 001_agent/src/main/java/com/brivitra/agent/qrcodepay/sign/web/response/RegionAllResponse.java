/*
 * Self-nesting region tree in which each node's children list holds more RegionAllResponse nodes.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RegionAllResponse {

    private List<RegionAllResponse> children;
    private Long id;
    private String value;
    private Long pid;
    private String label;
}
