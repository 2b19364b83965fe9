/*
 * Holds a manager id and a target id as one request value.
 */
package com.brivitra.agent.promote.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class DeleteAgentForSelfRequest {
    /**
     * Primitive longs read as 0, not null, after the no-args constructor.
     */
    private long managerId;
    private long id;
}
