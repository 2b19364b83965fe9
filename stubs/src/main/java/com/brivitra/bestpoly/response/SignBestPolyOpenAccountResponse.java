package com.brivitra.bestpoly.response;

import lombok.Data;

/**
 * Stand-in for the maker's Bestpay aggregated (bestpoly) SDK class SignBestPolyOpenAccountResponse. The program names this type (agent-sign API signatures, Bestpay aggregated DTO fields) but reads none of its members.
 */
@Data
public class SignBestPolyOpenAccountResponse {
}
