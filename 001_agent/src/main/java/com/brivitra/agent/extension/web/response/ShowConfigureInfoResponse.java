package com.brivitra.agent.extension.web.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ShowConfigureInfoResponse {

}
