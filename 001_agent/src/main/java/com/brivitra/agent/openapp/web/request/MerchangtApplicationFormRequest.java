/*
 * Request holder for a record id and a byte status, exposing Lombok getters and setters.
 */
package com.brivitra.agent.openapp.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MerchangtApplicationFormRequest {

    private Long id;
    private Byte status;

}
