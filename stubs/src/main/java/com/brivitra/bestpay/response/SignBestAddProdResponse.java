package com.brivitra.bestpay.response;

import com.brivitra.bestpay.BestPayGenerateResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class SignBestAddProdResponse.
 * Answer to a Bestpay product signing: the apply code to query later.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class SignBestAddProdResponse extends BestPayGenerateResponse {
    private String result;
}
