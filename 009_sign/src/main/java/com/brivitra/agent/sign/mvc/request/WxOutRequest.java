package com.brivitra.agent.sign.mvc.request;

import lombok.Data;

/**
 * A WeChat sub-merchant call that agent-sign makes for the program (no caller in the program sends one).
 */
@Data
public class WxOutRequest {
}
