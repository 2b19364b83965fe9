/*
 * Wraps a single provienceCode, set either through the constructor or through the Lombok setter
 * after empty construction.
 */
package com.brivitra.agent.promote.ddd.query.request;

import lombok.Data;

@Data
public class FromCityListRequest {
    private String provienceCode;

    public FromCityListRequest(String provienceCode) {
        this.provienceCode = provienceCode;
    }

    public FromCityListRequest() {
    }
}
