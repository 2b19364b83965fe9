package com.brivitra.agent.sign.mvc.model;

import lombok.Data;

/**
 * The single-device target of an app push request to agent-sign (no caller in the program sends one).
 */
@Data
public class PushtoSingle {
}
