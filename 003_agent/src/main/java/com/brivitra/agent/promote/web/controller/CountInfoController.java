/*
 * Exposes one logged-in POST endpoint at /countinfo that returns the summary from CountInfoService
 * wrapped in a successful platform Response.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.promote.mvc.service.CountInfoService;
import com.brivitra.partner.platform.common.basic.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 汇总信息controller
 */
@RestController
@RequestMapping("/countinfo")
public class CountInfoController {

	@Autowired
	private CountInfoService countInfoService;
	
	/**
	 * The empty value maps the endpoint to the controller's base path itself, and only POST is
	 * accepted.
	 */
	@RequestMapping(value = "", method = RequestMethod.POST)
    @Login
    public Response countInfo() {
        return Response.success(countInfoService.countInfo());
    }
}
