/*
 * Publishes a Swagger 2 docket for the controllers under com.brivitra.agent.controller, with a
 * title taken from the application name. The docket is switched off when the active profile is
 * prod. createRestApi calls apiInfo and responseMessageList directly. Inside a @Configuration
 * class those calls return the shared bean instances.
 */
package com.brivitra.agent.base.web.config;

import com.brivinia.customer.product.start.SpringProfile;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.bind.annotation.RequestMethod;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.builders.ResponseMessageBuilder;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.ResponseMessage;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

@EnableSwagger2
@Configuration
public class Swagger2Config {

    @Value("${spring.application.name}")
    public String appName;

    /**
     * The default of prod means the docs are disabled when no profile is set.
     */
    @Value("${spring.profiles.active:prod}")
    public String active;

    @Bean
    public Docket createRestApi() {
        // The active value must be exactly one SpringProfile constant name; a list such as
        // "dev,test" or an unknown name makes valueOf throw, and the docket bean fails. For
        // appName "agent" the group is "com.brivitra.agent". Turning off the default responses
        // leaves only the 400, 403, 404 and 500 entries, applied alike to GET, POST, PUT and
        // DELETE.
        return new Docket(DocumentationType.SWAGGER_2)
                .groupName("com.brivitra." + appName)
                //enable(false) 表示 Swagger接口不启动
                .enable(!SpringProfile.prod.equals(SpringProfile.valueOf(active)))
                .useDefaultResponseMessages(false)
                //设置请求错误码
                .globalResponseMessage(RequestMethod.GET, responseMessageList())
                .globalResponseMessage(RequestMethod.POST, responseMessageList())
                .globalResponseMessage(RequestMethod.PUT, responseMessageList())
                .globalResponseMessage(RequestMethod.DELETE, responseMessageList())
                .enableUrlTemplating(true)
                .apiInfo(apiInfo())
                .select()
                .apis(RequestHandlerSelectors.basePackage("com.brivitra.agent.controller"))
                //所有的都扫描
                .paths(PathSelectors.any())
                .build();
    }

    @Bean
    public ApiInfo apiInfo() {
        ApiInfo apiInfo;
        // For appName "agent" the title becomes "agent接口文档".
        apiInfo = new ApiInfoBuilder()
                .title(appName + "接口文档")
                .version("1.0")
                .build();
        return apiInfo;
    }

    @Bean
    public List<ResponseMessage> responseMessageList(){
        ResponseMessage m500=new ResponseMessageBuilder()
                .code(500)
                .message("服务器开小差了")
                .build();
        ResponseMessage m400=new ResponseMessageBuilder()
                .code(400)
                .message("您的请求有误,is bad request!")
                .build();
        ResponseMessage m403=new ResponseMessageBuilder()
                .code(403)
                .message("您无权限访问")
                .build();
        ResponseMessage m404=new ResponseMessageBuilder()
                .code(404)
                .message("您请求的资源不存在")
                .build();
        return Arrays.asList(m400,m403,m404,m500);
    }
}
