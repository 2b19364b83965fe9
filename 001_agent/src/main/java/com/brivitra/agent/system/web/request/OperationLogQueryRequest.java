/*
 * Paged query filter for operation logs, adding a user name and an IP to the paging fields
 * inherited from PageRequest.
 */
package com.brivitra.agent.system.web.request;

import com.brivitra.commons.request.PageRequest;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OperationLogQueryRequest extends PageRequest {

    private String userName;
    private String ip;
}
