/*
 * Key and advertising URL pair; Lombok @Data generates the accessors.
 */
package com.brivitra.agent.extension.web.response;

import lombok.Data;

@Data
public class AdvertisingInfoResponse {
    private String key;
    private String advertisingURL;
}
