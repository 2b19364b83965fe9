/*
 * Wraps a single Integer num; the all-args constructor builds it in one call.
 */
package com.brivitra.agent.business.web.response;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class MessageNumResponse {

    private Integer num;
}
