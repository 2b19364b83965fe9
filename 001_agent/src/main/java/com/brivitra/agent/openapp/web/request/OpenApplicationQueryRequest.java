/*
 * Adds optional name, status and displayTerminal filters to the paging fields from PageRequest.
 */
package com.brivitra.agent.openapp.web.request;

import com.brivitra.commons.request.PageRequest;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OpenApplicationQueryRequest extends PageRequest {

    private String name;
    private Integer status;
    private Integer displayTerminal;
}
