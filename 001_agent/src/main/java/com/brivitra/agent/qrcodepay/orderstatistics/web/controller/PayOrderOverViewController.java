/*
 * Exposes pay-order overview figures under /pay-order. Every handler asks PayOrderOverViewService
 * for data scoped to the agent id of the session's user. The first six handlers build a Response
 * marked unsuccessful, switch it to successful once the service returns, and let any service
 * exception propagate. The three "more" handlers take a page from a JSON OrderForm and catch every
 * exception instead. On failure they return a Response carrying a fixed error message and no data,
 * without setting success.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.dao.condition.PayOrderOverViewVo;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.PayOrderOverViewService;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.dto.OrderDTO;
import com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.dto.PayOrderOverView;
import com.brivitra.agent.qrcodepay.orderstatistics.web.request.OrderForm;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/pay-order")
public class PayOrderOverViewController extends BaseController{

	
	
	/**
	 * Field-injected service that does all the querying; the controller keeps no other state.
	 */
	@Autowired
	private PayOrderOverViewService payOrderOverViewService;
	
	

	/**
	 * flag is bound from the request parameter of the same name and passed through unchanged. A
	 * missing parameter arrives as null.
	 */
	@RequestMapping(value = "/ord-mer-agent", produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@Login
	@Permissions("0648")
	public Response OrderByMerchantAgent(String flag,HttpSession session) throws Exception {
		// Starts unsuccessful, and success is set to true only after the service returns, so every
		// response this method returns carries true.
		Response response=new Response(false);
		try {
			List<PayOrderOverView> result=payOrderOverViewService.OrderByMerchantAgent(flag, getUser(session).getAgentId());
			response.setData(result);
			response.setSuccess(true);
			return response;
		} catch (Exception e) {
			// Rethrown unchanged, so a service failure reaches Spring's error handling rather than
			// being returned as a Response.
			throw e;
		}
	}
	
	
	@RequestMapping(value = "/ord-cha-agent", produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@Login
	@Permissions("0649")
	public Response OrderByChannelAgent(String flag,HttpSession session) throws Exception {
		Response response=new Response(false);
		try {
			// Same pattern as the merchant grouping: the flag and the session's agent id go to the
			// service, and its list becomes the data.
			List<PayOrderOverView> result=payOrderOverViewService.OrderByChannelAgent(flag, getUser(session).getAgentId());
			response.setData(result);
			response.setSuccess(true);
			return response;
		} catch (Exception e) {
			throw e;
		}
	}


	@RequestMapping(value = "/ord-sale-agent", produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@Login
	@Permissions("0650")
	public Response OrderBySalesmanAgent(String flag,HttpSession session) throws Exception {
		Response response=new Response(false);
		try {
			// Same pattern again, with the service's salesman grouping.
			List<PayOrderOverView> result=payOrderOverViewService.OrderBySalesmanAgent(flag, getUser(session).getAgentId());
			response.setData(result);
			response.setSuccess(true);
			return response;
		} catch (Exception e) {
			throw e;
		}
	}
	
	
	@RequestMapping(value = "/ord-day-agent", produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@Login
	@Permissions("0651")
	public Response OrderDayAgent(HttpSession session) throws Exception {
		Response response=new Response(false);
		try {
			// Takes no flag: the agent id alone selects the result, and a single PayOrderOverView
			// is returned rather than a list.
			PayOrderOverView result=payOrderOverViewService.OrderDayAgent(getUser(session).getAgentId());
			response.setData(result);
			response.setSuccess(true);
			return response;
		} catch (Exception e) {
			throw e;
		}
	}


	@RequestMapping(value = "/ord-mon-agent", produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@Login
	@Permissions("0652")
	public Response OrderMonAgent(HttpSession session) throws Exception {
		Response response=new Response(false);
		try {
			// Monthly counterpart of the daily handler, again scoped only by the session's agent
			// id.
			PayOrderOverView result=payOrderOverViewService.OrderMonAgent(getUser(session).getAgentId());
			response.setData(result);
			response.setSuccess(true);
			return response;
		} catch (Exception e) {
			throw e;
		}
	}
	
	
	@RequestMapping(value = "/ord-pic-agent", produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@Login
	@Permissions("0653")
	public Response picOfAgent(PayOrderOverViewVo vo,HttpSession session) throws Exception {
		Response response=new Response(false);
		try {
			// vo is bound from request parameters and passed to the service with the agent id. The
			// returned PayOrderOverViewVo becomes the data.
			PayOrderOverViewVo result=payOrderOverViewService.picOfAgent(getUser(session).getAgentId(),vo);
			response.setData(result);
			response.setSuccess(true);
			return response;
		} catch (Exception e) {
			throw e;
		}
	}


	@RequestMapping(value = "/ord-mer-more",produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@Login
	@Permissions(value = "0655")
	public Response orderMerchantMore(@RequestBody OrderForm form, HttpSession session){
		
		// Uses the no-argument constructor; success is set to true only when the service call
		// completes.
		Response response = new Response();
		
		try {
			// Paging comes from the form, but the agent id always comes from the session.
			OrderDTO dto = payOrderOverViewService.orderByMerchantAgentMore(form.getPage(),getUser(session).getAgentId());
			response.setSuccess(true);
			response.setData(dto);
		}catch (Exception e){
			// Every exception is caught here. The client gets a normal response with the message
			// "系统错误", no data, and success left as the constructor set it.
			response.setErr_msg("系统错误");
		}
		
		return response;
	}

	@RequestMapping(value = "/ord-cha-more",produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@Login
	@Permissions(value = "0656")
	public Response orderChannelMore(@RequestBody OrderForm form, HttpSession session){

		Response response = new Response();

		try {
			// Channel grouping with the form's page and the session's agent id; failures are
			// handled as in orderMerchantMore.
			OrderDTO dto = payOrderOverViewService.orderByChannelAgentMore(form.getPage(),getUser(session).getAgentId());
			response.setSuccess(true);
			response.setData(dto);
		}catch (Exception e){
			response.setErr_msg("系统错误");
		}

		return response;
	}


	@RequestMapping(value = "/ord-sale-more",produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	@Login
	@Permissions(value = "0657")
	public Response orderSalesmanMore(@RequestBody OrderForm form, HttpSession session){

		Response response = new Response();

		try {
			// Salesman grouping with the form's page and the session's agent id; failures are
			// handled as in orderMerchantMore.
			OrderDTO dto = payOrderOverViewService.orderBySalesmanAgentMore(form.getPage(),getUser(session).getAgentId());
			response.setSuccess(true);
			response.setData(dto);
		}catch (Exception e){
			response.setErr_msg("系统错误");
		}

		return response;
	}


	
}
