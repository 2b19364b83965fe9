/*
 * One point of an agent line chart: a date label held as a String, with new and current agent
 * counts.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AgentLineDTO {

    private String dateTime;

    private Integer newCount;

    private Integer currentCount;
}
