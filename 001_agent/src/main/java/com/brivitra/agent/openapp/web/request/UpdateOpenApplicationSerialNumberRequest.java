/*
 * Request carrying a record id and the serial number to assign it.
 */
package com.brivitra.agent.openapp.web.request;

import lombok.Data;

@Data
public class UpdateOpenApplicationSerialNumberRequest {

    private Long id;
    private Long newSerialNumber;

}
