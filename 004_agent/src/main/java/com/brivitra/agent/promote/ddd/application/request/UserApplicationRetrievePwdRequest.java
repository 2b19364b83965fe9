/*
 * Lombok bean that bundles a RetrievePasswordCommand with an HttpSession, so one argument carries
 * both the command's data and the servlet session of the user who sent it.
 */
package com.brivitra.agent.promote.ddd.application.request;

import com.brivitra.agent.promote.ddd.application.command.RetrievePasswordCommand;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import javax.servlet.http.HttpSession;

/**
 * 用户应用层
 * 找回密码
 */
@AllArgsConstructor
@Data
@NoArgsConstructor
public class UserApplicationRetrievePwdRequest {

    private RetrievePasswordCommand retrievePasswordCommand;

    private HttpSession httpSession;
}
