package com.jaldera.womanhelper.bean.toolTodo;

import java.util.List;

/**
 * 产检、体检、疫苗清单的接口数据，每个列表存入同名的表。
 */
public class TodoData {

    private List<Physical> physical;
    private List<Examination> examination;
    private List<Vaccine> vaccine;

    public List<Physical> getPhysical() {
        return physical;
    }

    public List<Examination> getExamination() {
        return examination;
    }

    public List<Vaccine> getVaccine() {
        return vaccine;
    }
}
