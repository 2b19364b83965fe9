package com.brivitra.agent.common;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Base of the mvc-style services of the app: gives them the shared Jackson ObjectMapper.
 */
public abstract class BaseService {

    @Autowired
    protected ObjectMapper objectMapper;
}
