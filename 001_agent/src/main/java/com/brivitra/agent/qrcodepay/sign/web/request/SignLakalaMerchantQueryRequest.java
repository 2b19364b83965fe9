/*
 * Holds filters for a paged merchant query; Lombok @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.commons.request.PageRequest;
import lombok.Data;

import java.util.List;

@Data
public class SignLakalaMerchantQueryRequest extends PageRequest {

    private String merchantName;
    //签约状态
    private List<Byte> signStatusList;

    private String agentName;

    private String subAgentName;

    /**
     * A sub-agent can be given by id here as well as by name.
     */
    private Long subAgentId;
}
