/*
 * Runs two Spring-scheduled jobs that call named business logics through LogicService.xtSave. The
 * daily job fires at 00:09:59 and runs five intermediate-table logics; the monthly job runs one.
 * Each firing reads timerConfig.json again and returns early unless its "Intermediate" flag is
 * true. The logic names sit in static lists, filled once when the class loads. Every logic
 * receives the same payload, {"data":{}}. A failure in one logic is logged and the loop moves on
 * to the next name.
 */
package com.af.timingJob;

import com.aote.rs.LogicService;

import file.ReadFile;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 计算管理类中间表部分开启定时器
 */
@Component
public class Intermediate {
    static Logger log = Logger.getLogger(LogicService.class);
    private static final List<String> day = new ArrayList<>();
    private static final List<String> month = new ArrayList<>();

    @Autowired
    private LogicService logicService;

    static {
        String[] dayArr = {
                "IntermediateTableUseGas",
                "IntermediateTableSellGas",
                "IntermediateTableDayIncome",
                "IntermediateTableUserAddShut",
                "IntermediateTableUserCount"};

        String[] monthArr = {
                "IntermediateTableHandCount",
        };

        day.addAll(Arrays.asList(dayArr));
        month.addAll(Arrays.asList(monthArr));
    }

    @Scheduled(cron = "59 9 0 * * ? ") // 每天凌晨 0点9分59秒执行
    public void everyDay() {
        log.debug("开始执行中间表的日定时器");
        ReadFile file = new ReadFile();
        String path = file.GetResourceURL(
                "/applicationConfig/timerConfig.json");
        JSONObject conf = file.Read(path);
        // The config is read on each firing, not cached, so each run uses whatever flag the file
        // holds at that moment. The cast needs a JSON boolean there, and org.json's get throws if
        // the key is absent.
        if (!(Boolean) conf.get("Intermediate")) {
            log.debug("日定时器未开启");
            return;
        }
        log.debug(LocalDateTime.now() + "开始执行中间表每日定时器");
        day.forEach(v -> {
                    log.debug("执行" + v);
                    try {
                        // The parameter is the string {"data":{}}. The try sits inside the loop,
                        // so an exception from one table's logic does not skip the tables after
                        // it.
                        logicService.xtSave(v, new JSONObject().put("data", new JSONObject()).toString());
                    } catch (Exception e) {
                        log.error("日执行定时器->" + v + "  Logic执行异常！！");
                        e.printStackTrace();
                    }
                }
        );
    }

    /**
     * Cron fields are second 0, minute 15, hour 0, day-of-month 1, any month, so the job runs at
     * 00:15:00 on the first of each month.
     */
    @Scheduled(cron="0 15 0 1 * ? ")
    public void everyMonth() {
        log.debug("开始执行中间表的月定时器");
        ReadFile file = new ReadFile();
        String path = file.GetResourceURL(
                "/applicationConfig/timerConfig.json");
        JSONObject conf = file.Read(path);
        if (!(Boolean) conf.get("Intermediate")) {
            log.debug("月定时器未开启");
            return;
        }
        log.debug(LocalDateTime.now() + "开始执行中间表【月初】定时器");
        // Names come from monthArr, filled into month in the static block.
        month.forEach(v -> {
            try {
                logicService.xtSave(v, new JSONObject().put("data", new JSONObject()).toString());
            } catch (Exception e) {
                log.error("月执行定时器->" + v + "  Logic执行异常！！");
                e.printStackTrace();
            }
        });
    }
}
