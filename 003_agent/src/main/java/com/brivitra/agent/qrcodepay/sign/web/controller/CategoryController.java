/*
 * Serves category lookups to logged-in callers over POST. One endpoint returns the full category
 * list for a numeric type wrapped in a ListResponse. The other resolves a category value to its
 * category detail through CategoryQuery and returns it through Response.success.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.qrcodepay.sign.ddd.query.CategoryQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.CategoryDTO;
import com.brivitra.agent.qrcodepay.sign.web.response.ListResponse;
import com.brivitra.partner.platform.common.basic.Response;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 微信类目查询
 */
@RestController
@RequestMapping("/app/category")
public class CategoryController {

    @Autowired
    private CategoryQuery categoryQuery;

    /**
     * type is a required request parameter, so Spring rejects the call before the method body runs
     * if it is absent or not an integer.
     */
    @RequestMapping(value = "/list",method = RequestMethod.POST)
    @Login
    public Response list(@RequestParam Integer type){
        Response response = new Response();
        List<CategoryDTO>  list = categoryQuery.queryWithFullList(type);
        response.setSuccess(true);
        response.setData(new ListResponse(list));
        return  response;
    }

    /**
     * 通过categoryValue获得微信的类目ID
     */
    @RequestMapping(value = "/wx-detail/{categoryValue}",method = RequestMethod.POST)
    @Login
    public Response wxCategoryDetail(@PathVariable String categoryValue) {
        // The query result goes to Response.success without any check, so whatever
        // queryWXCatetoryDetail returns becomes the response data.
        return Response.success(categoryQuery.queryWXCatetoryDetail(categoryValue));
    }
}
