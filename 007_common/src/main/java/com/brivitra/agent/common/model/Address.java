package com.brivitra.agent.common.model;

/**
 * Postal address of an agent or merchant: province and city codes, district and street address.
 */
public class Address {

    private final Integer province;
    private final Integer city;
    private final String dis;
    private final String address;

    public Address(Integer province, Integer city, String dis, String address) {
        this.province = province;
        this.city = city;
        this.dis = dis;
        this.address = address;
    }

    public Integer getProvince() {
        return province;
    }

    public Integer getCity() {
        return city;
    }

    public String getDis() {
        return dis;
    }

    public String getAddress() {
        return address;
    }
}
