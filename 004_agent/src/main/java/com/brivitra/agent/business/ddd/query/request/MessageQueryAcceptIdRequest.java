/*
 * Holds the receiver id that MessageQuery's three count endpoints take as their single argument.
 */
package com.brivitra.agent.business.ddd.query.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MessageQueryAcceptIdRequest {
    /**
     * 接受 消息ID
     */
    private Long acceptId;

}
