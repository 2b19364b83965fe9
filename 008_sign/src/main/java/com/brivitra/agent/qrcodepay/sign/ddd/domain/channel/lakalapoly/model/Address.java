/*
 * Holds a province, city and county code plus a street address. The four-argument constructor sets
 * all of them, and the no-argument one leaves them null to be filled through setters.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class Address {

    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String address;

    public Address(String provinceCode, String cityCode, String countyCode, String address) {
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.countyCode = countyCode;
        this.address = address;
    }
}
