/*
 * Holds one nullable Long managerId as the whole request, and Lombok generates its constructors,
 * accessors, equals, hashCode and toString.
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
public class SearchAgentStatisticsRequest {

    private Long managerId;

}
