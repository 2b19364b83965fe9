/*
 * Returns a chart entry with a name and an integer value, an agent level and an agent count. Here
 * createTime is a String, not a Date.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PieResponse {

    private String name;
    private Integer value;
    private Integer agentLevel;
    private Integer agentCount;
    private String createTime;
}
