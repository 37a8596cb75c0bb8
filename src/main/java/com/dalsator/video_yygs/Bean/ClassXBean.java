/*
 * Models a category that carries its id, parent id, name and a nested list of child categories,
 * with Lombok generating the accessors.
 */
package com.dalsator.video_yygs.Bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ClassXBean implements Serializable {

    private int type_id;
    private int type_pid;
    private String type_name;
    private List<ClasslistBean> classlist;

    @Data
    public static class ClasslistBean implements Serializable {

        private int type_id;
        private int type_pid;
        private String type_name;
    }
}
