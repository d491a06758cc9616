/*
 * Starts a Spring annotation context, with no web server, that scans com.af.timingJob and
 * com.aote.rs and turns on the processing of scheduled methods.
 */
package com.af.timingJob;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 启动中间表定时器
 */
@EnableScheduling
@ComponentScan({"com.af.timingJob", "com.aote.rs"})
public class TimerApplication {
    public static void main(String[] args) {
        // The context is neither kept nor closed, so it stays up until the process ends.
        new AnnotationConfigApplicationContext(TimerApplication.class);
    }
}
