/*
 * Carries managerId and id as primitive longs, so values never set read as 0, never null.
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
public class CheckingAgentForSelfRequest {
    private long managerId;
    private long id;
}
