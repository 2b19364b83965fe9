/*
 * Adds optional companyName and mobilePhone filters, nested under recordCommon, to the paging
 * fields inherited from PageRequest.
 */
package com.brivitra.agent.business.web.request;

import com.brivitra.commons.request.PageRequest;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RecordQueryRequest extends PageRequest {

    private RecordCommon recordCommon;

    @Getter
    @Setter
    public static class RecordCommon {

        private String companyName;
        private String mobilePhone;
    }
}
