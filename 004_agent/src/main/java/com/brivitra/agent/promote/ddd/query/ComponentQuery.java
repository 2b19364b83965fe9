/*
 * Declares the Spring MVC mapping for read-only component queries, each answered by POST. They
 * return the top-level components, one component's info, the children found for a request, and the
 * components granted to a role on a platform, either as full entries or as bare code strings. Per
 * its comment, findMobilepayMenu returns one platform's menu list. selectComponent and
 * findMobilepayMenu take no request body.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.dto.ComponentInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ResourcesComponentListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserComponentListDTO;
import com.brivitra.agent.promote.ddd.query.request.ComponentQueryRequest;
import com.brivitra.agent.promote.ddd.query.request.QueryByRoleIdAndPlatRequst;
import com.brivitra.agent.promote.ddd.query.request.QueryComponentCodeByRoleIdAndPlatRequest;
import com.brivitra.agent.promote.ddd.query.request.SelectComponentInfoRequest;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Each method's value is appended to this prefix. queryByRoleIdAndPlat and
 * queryComponentCodeByRoleIdAndPlat share a comment but take different request types and return
 * different shapes: full component entries versus code strings only.
 */
@RequestMapping("/business-component-query")
public interface ComponentQuery {

    /**
     * 查询顶级构建
     */
    @RequestMapping(value = "/select-component", method = RequestMethod.POST)
    List<ComponentListDTO> selectComponent();

    /**
     * 查询子构建
     */
    @RequestMapping(value = "/select-component-info", method = RequestMethod.POST)
    ComponentInfoDTO selectComponentInfo(SelectComponentInfoRequest request);

    /**
     * 查询
     */
    @RequestMapping(value = "/select-son", method = RequestMethod.POST)
    List<ResourcesComponentListDTO> selectSon(ComponentQueryRequest request);

    /**
     * 根据平台和角色查询
     */
    @RequestMapping(value = "/query-by-role-id-and-plat", method = RequestMethod.POST)
    List<UserComponentListDTO> queryByRoleIdAndPlat(QueryByRoleIdAndPlatRequst request);

    /**
     * 根据平台和角色查询
     */
    @RequestMapping(value = "/query-component-code-by-role-id-and-plat", method = RequestMethod.POST)
    List<String> queryComponentCodeByRoleIdAndPlat(QueryComponentCodeByRoleIdAndPlatRequest request);

    /**
     * 查询收款宝平台菜单列表
     */
    @RequestMapping(value = "/find-mobile-pay-menu", method = RequestMethod.POST)
    List<ComponentInfoDTO> findMobilepayMenu();

}
