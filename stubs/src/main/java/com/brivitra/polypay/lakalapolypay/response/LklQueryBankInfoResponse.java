package com.brivitra.polypay.lakalapolypay.response;

import com.brivitra.polypay.GenerateResponse;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's aggregated-payment (poly pay) SDK class LklQueryBankInfoResponse.
 * Answer to a Lakala poly bank search.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class LklQueryBankInfoResponse extends GenerateResponse {
    private List<LklBankInfoDTO> banks;
}
