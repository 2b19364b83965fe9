/*
 * Accepts a single multipart file from a logged-in user. It takes the extension from the original
 * file name and passes the file's input stream and that extension to UploadFileService. The
 * UploadFlie result is returned in a success response, and I/O failures are turned into
 * UploadFileException.
 */
package com.brivitra.agent.business.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.commons.service.UploadFileService;
import com.brivitra.commons.service.dto.UploadFlie;
import com.brivitra.commons.service.exception.UploadFileException;
import com.brivitra.partner.platform.common.basic.Response;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/upload")
public class UploadFileController extends BaseController {

    @Autowired
    private UploadFileService uploadFileService;

    @RequestMapping(value = "/upload-file")
    @ResponseBody
    @Login
    public Response uploadSignFile(MultipartFile file) {
        // Declared outside the try block so the value can be returned after it.
        UploadFlie uploadFlie;
        try {
            // The suffix is the text after the last dot: report.final.pdf gives pdf. A name with
            // no dot gives an index of -1, plus 1 is 0, so the whole name becomes the suffix.
            String suffix = file.getOriginalFilename().substring(file.getOriginalFilename().lastIndexOf(".") + 1);
            uploadFlie = uploadFileService.upload(file.getInputStream(), suffix);
        } catch (IOException e) {
            // The method declares no checked exceptions, so UploadFileException must be unchecked;
            // the original IOException is not attached to it.
            throw new UploadFileException();
        }
        return Response.success(uploadFlie);
    }

}
