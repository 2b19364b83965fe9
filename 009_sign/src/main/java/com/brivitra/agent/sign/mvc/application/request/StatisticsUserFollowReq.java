/*
 * Wraps one AgentWxPublicStatisticsInfo in a single object; Lombok supplies both constructors and
 * all accessors.
 */
package com.brivitra.agent.sign.mvc.application.request;

import com.brivitra.agent.sign.mvc.model.AgentWxPublicStatisticsInfo;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class StatisticsUserFollowReq {

    private AgentWxPublicStatisticsInfo statisticsInfo;

}
