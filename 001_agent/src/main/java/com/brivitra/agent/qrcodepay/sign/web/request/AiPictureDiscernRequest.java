/*
 * Request body for text detection on a picture: previewLink is the full image link and type names
 * what it shows. Bean validation rejects either field when null.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@ApiModel(value = "图片文字检测,照片内主体占比需超过整张图片的一半，居中，保持卡证边界与照片边界平行")
@Data
public class AiPictureDiscernRequest {

    @ApiModelProperty(value = "图片完整链接",required = true,dataType = "String")
    @NotNull(message = "图片不能为空")
    private String previewLink;

    /**
     * A String code from 1 to 4: ID front, ID back, bank card, business licence.
     */
    @ApiModelProperty(value = "文件类型、1：传入图片是身份证正面 2：传入图片是身份证背面 3：传入图片是银行卡‘4’：传入图片是营业执照\n",required = true,dataType = "String")
    @NotNull(message = "文件类型不能为空")
    private String type;

}
