package com.brivitra.bestpay.response;

import com.brivitra.bestpay.BestPayGenerateResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class SignBestUpdateIdentifyResponse.
 * Answer to a Bestpay identity picture change.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class SignBestUpdateIdentifyResponse extends BestPayGenerateResponse {
}
