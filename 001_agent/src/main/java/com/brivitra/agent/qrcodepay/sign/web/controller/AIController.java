/*
 * Accepts a logged-in POST to /ai/detection that asks AiService to detect text in a picture given
 * by a preview link and a type. The handler rejects an invalid body, builds a
 * PictureDiscernCondition from the request, calls imageDiscern, copies the DTO's matching
 * properties into a response and returns it as a success.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.qrcodepay.sign.mvc.service.AiService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.condition.PictureDiscernCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.PictureDiscernDTO;
import com.brivitra.agent.qrcodepay.sign.web.request.AiPictureDiscernRequest;
import com.brivitra.agent.qrcodepay.sign.web.response.AiPictureDiscernResponse;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.response.ResponseUtils;
import com.brivitra.commons.response.UnderlineResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.BeanUtils;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: AI相关接口
 */
@RestController
@RequestMapping("/ai")
@Api(value = "AI接口", tags = "AI接口")
public class AIController extends BaseController {

    private final AiService aiService;


    public AIController(AiService aiService) {
        this.aiService = aiService;
    }


    @Login
    @RequestMapping(value = "/detection", produces = "application/json", method = RequestMethod.POST)
    @ApiOperation(value = "图片文字检测", notes = "图片文字检测")
    public UnderlineResponse<AiPictureDiscernResponse> uploadAiDetectionFile(@RequestBody @Validated AiPictureDiscernRequest request, BindingResult bindingResult) {
        // Because a BindingResult parameter follows the @Validated body, Spring hands validation
        // errors here instead of throwing, so the handler must check them itself; only the first
        // error's default message is reported, under code 100.
        if (bindingResult.hasErrors()) {
            String errorMsg = bindingResult.getAllErrors().get(0).getDefaultMessage();
            throw new BaseException("100", errorMsg);
        }

        com.brivitra.agent.qrcodepay.sign.mvc.service.condition.PictureDiscernCondition condition = new PictureDiscernCondition();
        condition.setPreviewLink(request.getPreviewLink());
        condition.setType(request.getType());

        PictureDiscernDTO dto = aiService.imageDiscern(condition);

        AiPictureDiscernResponse response = new AiPictureDiscernResponse();
        // Spring's BeanUtils.copyProperties copies only properties whose names and types match
        // between the DTO and the response; anything present on just one side stays unset.
        BeanUtils.copyProperties(dto, response);

        return ResponseUtils.success(response);
    }
}
