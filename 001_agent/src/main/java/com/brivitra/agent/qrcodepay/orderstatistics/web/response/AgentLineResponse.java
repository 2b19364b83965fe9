/*
 * Returns chart series as three separate lists, and the type does not force them to have equal
 * lengths.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.response;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AgentLineResponse {

    private List<String> dateTime;
    private List<Integer> number;
    private List<Integer> sun;
}
