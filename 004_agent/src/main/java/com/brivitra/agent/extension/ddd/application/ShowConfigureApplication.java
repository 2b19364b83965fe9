/*
 * Declares three POST endpoints for uploading a poster, publishing a display config and stopping
 * it. ShowConfigureApplicationClient extends this interface so callers reach the endpoints over
 * Feign. Upload returns the stored picture reference and a preview link, and may throw
 * IOException; publish and stop return nothing.
 */
package com.brivitra.agent.extension.ddd.application;

import com.brivitra.agent.extension.ddd.application.command.StopShowConfigureCommand;
import com.brivitra.agent.extension.ddd.application.command.UpdateShowConfigureCommand;
import com.brivitra.agent.extension.ddd.application.dto.PayPosterUploadFile;
import com.brivitra.agent.extension.ddd.application.request.ShowConfigureApplicationUpdateFileRequest;

import java.io.IOException;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Shares its base path with ConfigTicketingApplication, so publish, for example, resolves to
 * /business-extension-application/publish.
 */
@RequestMapping("/business-extension-application")
public interface ShowConfigureApplication {

    /**
     * 上传图片
     * @param request
     * @return
     * @throws IOException
     */
    @RequestMapping(value = "/upload-file",method = RequestMethod.POST)
    PayPosterUploadFile uploadFile(ShowConfigureApplicationUpdateFileRequest request) throws IOException;


    /**
     * 发布
     * @param command
     */
    @RequestMapping(value = "/publish",method = RequestMethod.POST)
    void publish(UpdateShowConfigureCommand command);

    /**
     * 禁用
     * @param command
     */
    @RequestMapping(value = "/stop-show",method = RequestMethod.POST)
    void  stopShow(StopShowConfigureCommand command);
}
