/*
 * Holds a provienceCode and cityCode pair, and the empty constructor leaves both null until their
 * Lombok setters fill them.
 */
package com.brivitra.agent.promote.ddd.query.request;

import lombok.Data;

@Data
public class FromAreaNameRequest {
    private String provienceCode;
    private String cityCode;

    public FromAreaNameRequest(String provienceCode, String cityCode) {
        this.provienceCode = provienceCode;
        this.cityCode = cityCode;
    }

    public FromAreaNameRequest() {
    }
}
