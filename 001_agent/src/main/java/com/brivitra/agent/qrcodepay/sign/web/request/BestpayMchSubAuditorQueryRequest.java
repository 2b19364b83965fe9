/*
 * Request body for a paged query: the paging settings come from PageRequest, and all the filter
 * criteria sit in one nested object.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.commons.request.PageRequest;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class BestpayMchSubAuditorQueryRequest extends PageRequest {
    private BestpayMchSignedCommon bestpayMchSignedCommon;

    @Data
    public static class BestpayMchSignedCommon{
        private String subAgentName;
        private String agentName;
        private String merchantName;
        private String subMerchant;
        private String merchantNumber;
        /**
         * A list, so more than one status code can be given at once.
         */
        private List<Integer> status;
        private Byte applicationType;
    }
}
