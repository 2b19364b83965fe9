/*
 * Pairs a SubAgentVO with an int scope; the all-args constructor takes them in that order, and an
 * unset scope is 0.
 */
package com.brivitra.agent.promote.mvc.service.request;

import com.brivitra.agent.promote.mvc.service.command.SubAgentVO;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SubAgentUpdateServiceRequest {


    private SubAgentVO subAgentVO;

    private int scope;


}
