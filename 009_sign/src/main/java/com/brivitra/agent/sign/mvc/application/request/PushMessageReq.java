/*
 * Wraps a PushMessage and a PushtoSingle in one request, and @Data gives accessors plus a no-args
 * constructor.
 */
package com.brivitra.agent.sign.mvc.application.request;

import com.brivitra.agent.sign.mvc.model.PushMessage;
import com.brivitra.agent.sign.mvc.model.PushtoSingle;
import lombok.Data;

@Data
public class PushMessageReq {

    private PushMessage pushMessage;

    private PushtoSingle pushtoSingle;
}
