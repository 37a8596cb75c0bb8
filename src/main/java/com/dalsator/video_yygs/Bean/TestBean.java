/*
 * Has no fields, so it is only a Serializable type with Lombok @Data methods.
 */
package com.dalsator.video_yygs.Bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class TestBean implements Serializable {

}
