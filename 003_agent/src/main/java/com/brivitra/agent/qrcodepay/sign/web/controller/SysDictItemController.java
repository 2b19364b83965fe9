/*
 * Returns dictionary items for a client-facing numeric type by translating the type into a
 * dictionary key string and querying SysDictQuery with it.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SysDictQuery;
import com.brivitra.partner.platform.common.basic.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/sys-dict")
public class SysDictItemController {

    @Autowired
    private SysDictQuery sysDictQuery;


    /**
     * @param type --- 1 拉卡拉业务类型
     */
    @RequestMapping(value = "/list/{type}", method = RequestMethod.POST)
    @Login
    public Response dictItemList(@PathVariable Integer type) {
        String BizType = "";
        // Only type 1 has a key. Any other value, for example 2, leaves BizType as the empty
        // string, and that empty string still reaches the query.
        switch (type) {
            case 1:
                BizType = "lakala_biz_content";
                break;
            default:
                break;
        }


        // Unlike the region and bank lists, the query result goes into the success envelope
        // without a ListResponse wrapper.
        return Response.success(sysDictQuery.queryListByType(BizType));
    }
}
