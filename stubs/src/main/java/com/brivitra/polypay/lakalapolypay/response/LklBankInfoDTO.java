package com.brivitra.polypay.lakalapolypay.response;

import lombok.Data;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class LklBankInfoDTO.
 * One Lakala bank branch: opening bank number and name, clearing bank number.
 */
@Data
public class LklBankInfoDTO {
    private String openningBankNo;
    private String openningBankName;
    private String clearingBankNo;
}
