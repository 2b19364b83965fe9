package com.brivitra.bestpay.response;

import lombok.Data;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class SignBestQueryProvinceCityDTO.
 * One Bestpay province or city.
 */
@Data
public class SignBestQueryProvinceCityDTO {
    private String code;
    private String name;
}
