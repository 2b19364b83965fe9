package com.brivitra.agent.sign.mvc.request;

import lombok.Data;

/**
 * A Bestpay call that agent-sign makes for the program (no caller in the program sends one).
 */
@Data
public class BestOutRequest {
}
