/*
 * Bundles a target URL, a parameter map kept sorted by key, an org app key and an optional product
 * list into one request object.
 */
package com.brivitra.agent.sign.mvc.application.request;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@Data
@NoArgsConstructor
public class SignTUnionMerchantOutNetRequest {

    private String url;

    private TreeMap<String,String> params;

    private String orgAppKey;

    private List<Map<String,String>> prodlist;

    /**
     * Leaves prodlist null; it can be filled afterwards through the Lombok setter.
     */
    public SignTUnionMerchantOutNetRequest(String url, TreeMap<String,String> params, String orgAppKey) {
        this.url = url;
        this.params = params;
        this.orgAppKey = orgAppKey;
    }

}
