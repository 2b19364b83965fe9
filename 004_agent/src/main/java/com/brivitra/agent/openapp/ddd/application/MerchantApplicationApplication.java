/*
 * Declares merchant-side endpoints that check an application and fetch a download URL, reached
 * remotely through MerchantApplicationApplicationClient.
 */
package com.brivitra.agent.openapp.ddd.application;

import com.brivitra.agent.openapp.ddd.application.command.MerchantApplicationCheck;
import com.brivitra.agent.openapp.ddd.application.request.MerchantApplicationApplicationNameRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * OpenApplicationApplication uses the same base path, so the sub-paths of the two interfaces must
 * stay distinct.
 */
@RequestMapping("/business-openapp-application")
public interface MerchantApplicationApplication {

   @RequestMapping(value = "/check-application", method = RequestMethod.POST)
   void checkAplication(MerchantApplicationCheck merchantApplicationCheck);

   /**
    * Returns the URL as a plain string and may throw a checked Exception.
    */
   @RequestMapping(value = "/get-download-url", method = RequestMethod.POST)
   String getDownloadUrl(MerchantApplicationApplicationNameRequest merchantApplicationApplicationNameRequest) throws Exception ;

}
