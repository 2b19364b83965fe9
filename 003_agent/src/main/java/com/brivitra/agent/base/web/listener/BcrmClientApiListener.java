/*
 * Logs every Spring application event it receives at info level; as a raw ApplicationListener it
 * is not limited to any event type.
 */
package com.brivitra.agent.base.web.listener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;

public class BcrmClientApiListener implements ApplicationListener {

    private static final Logger log = LoggerFactory.getLogger(BcrmClientApiListener.class);

    @Override
    public void onApplicationEvent(ApplicationEvent event) {
        log.info("event----------" + event);
    }
}
