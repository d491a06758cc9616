/*
 * xtSave only prints its arguments.
 */
package com.aote.rs;

import org.springframework.stereotype.Component;

/**
 * 服务框架逻辑引擎的替身: 不执行逻辑, 每次调用只打印一行
 */
@Component
public class LogicService {
    public void xtSave(String logicName, String values) {
        System.out.println("xtSave " + logicName + " " + values);
    }
}
