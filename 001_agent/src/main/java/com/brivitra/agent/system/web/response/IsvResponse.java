/*
 * Short response item naming an ISV by id and name, with a payEntry flag.
 */
package com.brivitra.agent.system.web.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class IsvResponse {

    private Long id;
    private String name;
    private Byte payEntry;
}
