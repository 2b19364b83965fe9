/*
 * Declares remote write operations on open applications: create, update, shut down, start, reset
 * key and reorder serial numbers. The three operations that take an OpenApplicationId each act on
 * a single application. All of them are reached over Feign through
 * OpenApplicationApplicationClient.
 */
package com.brivitra.agent.openapp.ddd.application;

import com.brivitra.agent.openapp.ddd.application.command.AddOpenApplicationCommand;
import com.brivitra.agent.openapp.ddd.application.command.OpenApplicationSerialNumberDTO;
import com.brivitra.agent.openapp.ddd.application.command.UpdateOpenApplicationCommand;
import com.brivitra.agent.openapp.ddd.domain.model.OpenApplicationId;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-openapp-application")
public interface OpenApplicationApplication{

   @RequestMapping(value = "/add-open-application", method = RequestMethod.POST)
   String addOpenApplication(AddOpenApplicationCommand addOpenApplicationCommand);

   @RequestMapping(value = "/update-open-application", method = RequestMethod.POST)
   void updateOpenApplication(UpdateOpenApplicationCommand updateOpenApplicationCommand);

   @RequestMapping(value = "/shut-down", method = RequestMethod.POST)
   void shutDown(OpenApplicationId openApplicationId);

   /**
    * Start is mapped to the path open-application-id rather than to a start path, so callers must
    * use that path.
    */
   @RequestMapping(value = "/open-application-id", method = RequestMethod.POST)
   void start(OpenApplicationId openApplicationId);

   @RequestMapping(value = "/reset-key", method = RequestMethod.POST)
   String resetKey(OpenApplicationId openApplicationId);

   @Transactional
   @RequestMapping(value = "/edit-serial-number", method = RequestMethod.POST)
   void editSerialNumber(List<OpenApplicationSerialNumberDTO> list);
}
