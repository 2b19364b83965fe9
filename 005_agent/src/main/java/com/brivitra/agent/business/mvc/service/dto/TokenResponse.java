/*
 * Wraps a single token string; the all-args constructor builds it in one call.
 */
package com.brivitra.agent.business.mvc.service.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * TokenResponse.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TokenResponse {
    private String token;
}
