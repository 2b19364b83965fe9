/*
 * Renders the app download page that is reached by scanning a QR code. The controller fills the
 * model with store download links, titles, images and a class download link, all taken from
 * configuration properties, and sets the view name to appDownload. It does no per-request
 * computation, so each visitor sees the same values until the configuration changes.
 */
package com.brivitra.agent.business.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/qrcode")
public class QrcodeController extends BaseController {

    @Value("${agent.ios.download.url}")
    private String iosDownload;
    @Value("${agent.android.download.url}")
    private String androidDownload;
    @Value("${agent.app.download.title}")
    private String title;
    @Value("${agent.app.download.logo}")
    private String logo;
    @Value("${agent.app.download.backimg}")
    private String backimg;
    @Value("${agent.app.download.android.backimg}")
    private String androidBackimg;
    @Value("${agent.app.download.ios.backimg}")
    private String iosBackimg;

    //跳转到app扫码下载页面
    @RequestMapping("/qrcode-download-app")
    @ResponseBody
    public ModelAndView downloadApp(ModelAndView modelAndView){
        modelAndView.addObject("androidDownload",androidDownload);
        modelAndView.addObject("iosDownload",iosDownload);
        modelAndView.addObject("title",title);
        modelAndView.addObject("logo",logo);
        modelAndView.addObject("backimg",backimg);
        modelAndView.addObject("androidBackimg",androidBackimg);
        modelAndView.addObject("iosBackimg",iosBackimg);
        // classDownload is declared below this method, but field injection completes before any
        // request arrives, so it is already set here.
        modelAndView.addObject("classDownload",classDownload);

        // The view resolver maps this name to a template, which renders the model values.
        modelAndView.setViewName("appDownload");
        return modelAndView;
    }

    @Value("${agent.download.class}")
    private  String classDownload;

}
