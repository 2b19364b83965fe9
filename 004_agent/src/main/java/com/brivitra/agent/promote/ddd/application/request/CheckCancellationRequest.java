/*
 * Request holding a single subAgentId for a cancellation check; Lombok's @Data supplies accessors,
 * equals and hashCode.
 */
package com.brivitra.agent.promote.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class CheckCancellationRequest {

    /**
     * 返佣人id
     */
    private Long subAgentId;
}
