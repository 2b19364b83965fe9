package com.brivitra.bestpay.response;

import com.brivitra.bestpay.BestPayGenerateResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the maker's Bestpay merchant-signing SDK class SignBestQueryIdentifyResponse.
 * Answer to a Bestpay identity query (used only in the agent-sign API signature).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class SignBestQueryIdentifyResponse extends BestPayGenerateResponse {
}
