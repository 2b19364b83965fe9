/*
 * Holds one nullable Long subAgentId as the whole request, with Lombok-generated constructors and
 * accessors.
 */
package com.brivitra.agent.promote.ddd.query.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@Getter
@NoArgsConstructor
@Data
public class SearchSubAgentDTODetailForAgentRequest {

    private Long subAgentId;

}
