/*
 * Applet product row for an agent and merchant, with a status code next to its display value, a
 * deploy status, an appid and a pay switch.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AppletProductDTO {

    private Integer status;

    private Long id;

    private String statusValue;

    private String agentName;

    private String merchantName;

    private String productName;

    private Integer deployStatus;

    private String appid;

    private Integer paySwitch;
}
