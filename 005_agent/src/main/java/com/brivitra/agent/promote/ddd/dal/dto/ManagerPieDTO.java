/*
 * Chart entry that offers both a name and value pair and an agentLevel and agentCount pair, with
 * createTime as text.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ManagerPieDTO {

    private String name;

    private Integer value;

    private Integer agentLevel;

    private Integer agentCount;

    private String createTime;
}
