/*
 * Declares POST endpoints that manage third-party application entries. create and list take a full
 * AppOutApplication, with list using it as the filter. delete, info and update-application take
 * only the id, while update-application-conf takes the whole object to change the settings.
 * UserService.getApplist returns this same AppOutApplication type.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.service.dto.AppOutApplication;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Prefix for all six paths; it keeps /info here distinct from RecordQuery's /info.
 */
@RequestMapping("/business-out-application")
public interface AppOutApplicationConfService {
    /**
     * 创建应用
     * @param application
     */
    @RequestMapping(value = "/create", method = RequestMethod.POST)
    void createApplication(AppOutApplication application);

    /**
     * 删除应用
     * @param id
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    void deleteApplication(Long id);

    /**
     * 查询列表
     * @param application
     * @return
     */
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    List<AppOutApplication> listApplication(AppOutApplication application);

    /**
     * 详情
     * @param id
     * @return
     */
    @RequestMapping(value = "/info", method = RequestMethod.POST)
    AppOutApplication detailApplication(Long id);

    /**
     * 刷新key
     * @param id
     */
    @RequestMapping(value = "/update-application", method = RequestMethod.POST)
    void updateApplication(Long id);

    /**
     * 修改配置
     * @param application
     */
    @RequestMapping(value = "/update-application-conf", method = RequestMethod.POST)
    void updateApplicationconf(AppOutApplication application);

}
