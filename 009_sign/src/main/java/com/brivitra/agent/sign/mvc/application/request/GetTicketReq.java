package com.brivitra.agent.sign.mvc.application.request;

import lombok.Data;

/**
 * A WeChat ticket request to agent-sign (no caller in the program sends one).
 */
@Data
public class GetTicketReq {
}
