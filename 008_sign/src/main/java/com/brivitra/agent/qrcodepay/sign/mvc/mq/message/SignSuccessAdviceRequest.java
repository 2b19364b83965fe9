/*
 * Pairs a ReturnMessageDTO with a call count named time as a message payload. toString prints both
 * fields, using the DTO's own toString for the first and "null" for an unset field.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.mq.message;

import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.ReturnMessageDTO;

public class SignSuccessAdviceRequest {

    /**
     * 返回信息
     */
    private ReturnMessageDTO returnMessageDTO;
    /**
     * 第几次调用
     */
    private Integer time;

    @Override
    public String toString() {
        return "SignSuccessAdviceRequest{" +
        "returnMessageDTO=" + returnMessageDTO +
        ", time=" + time +
        '}';
    }

    public ReturnMessageDTO getReturnMessageDTO() {
        return returnMessageDTO;
    }

    public Integer getTime() {
        return time;
    }

    public void setReturnMessageDTO(ReturnMessageDTO returnMessageDTO) {
        this.returnMessageDTO = returnMessageDTO;
    }

    public void setTime(Integer time) {
        this.time = time;
    }
}
