/*
 * Serves the industry category list for a given type to logged-in users, wrapping the result in
 * the partner platform's response type rather than the local one.
 */
package com.brivitra.agent.business.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.qrcodepay.sign.ddd.query.CategoryQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.CategoryDTO;
import com.brivitra.partner.platform.common.basic.Response;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 行业分类接口
 */
@RestController
@RequestMapping(value = "/category")
public class CategoryController extends BaseController {

	@Autowired
	private CategoryQuery categoryQuery;

	/*
	 * 行业分类列表 /category/list/{type}
	 */
	@RequestMapping(value = "/list/{type}", produces = MediaType.APPLICATION_JSON_VALUE)
	@Login
	public Response list(@PathVariable Integer type) {
		// The type path segment is passed unchanged to the full-list query, and the resulting list
		// becomes the data payload with success set.
		Response response = new Response();
		List<CategoryDTO> list = categoryQuery.queryWithFullList(type);
		response.setSuccess(true);
		response.setData(list);
		return response;
	}

}
