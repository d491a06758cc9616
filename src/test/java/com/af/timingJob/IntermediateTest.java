/*
 * Tests the Intermediate timer with Mockito, injecting a mocked LogicService and checking which
 * xtSave calls it makes, each with its logic name and the {"data":{}} payload. The daily run must
 * call five logics in a fixed order and keep going after one of them throws. The monthly run must
 * call only one logic. With the Intermediate switch set to false in timerConfig.json, neither run
 * may call anything.
 */
package com.af.timingJob;

import static org.mockito.Mockito.*;

import com.aote.rs.LogicService;

import file.ReadFile;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InOrder;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.junit.MockitoJUnitRunner;

@RunWith(MockitoJUnitRunner.class)
public class IntermediateTest {
    private static final String DATA = "{\"data\":{}}";

    @Mock
    private LogicService logicService;

    @InjectMocks
    private Intermediate intermediate;

    @Test
    public void everyDayRunsTheFiveDayLogicsInOrderEvenWhenOneFails() {
        // The second of the five logics throws, so the test proves that the remaining three are
        // still called in order.
        doThrow(IllegalStateException.class).when(logicService).xtSave("IntermediateTableSellGas", DATA);
        intermediate.everyDay();
        InOrder order = inOrder(logicService);
        for (String name : new String[]{"IntermediateTableUseGas", "IntermediateTableSellGas",
                "IntermediateTableDayIncome", "IntermediateTableUserAddShut", "IntermediateTableUserCount"}) {
            order.verify(logicService).xtSave(name, DATA);
        }
        // This also rules out any extra call, such as a retry of the failing logic.
        verifyNoMoreInteractions(logicService);
    }

    @Test
    public void everyMonthRunsTheHandCountLogicAlone() {
        intermediate.everyMonth();
        verify(logicService).xtSave("IntermediateTableHandCount", DATA);
        verifyNoMoreInteractions(logicService);
    }

    @Test
    public void switchedOffTimersCallNothing() throws Exception {
        // The test edits the classpath copy of the config in place because the switch is read from
        // disk when the timer runs; the finally restores the saved text even if a call throws.
        Path conf = Paths.get(new ReadFile().GetResourceURL("/applicationConfig/timerConfig.json"));
        String saved = Files.readString(conf);
        Files.writeString(conf, "{\"Intermediate\": false}");
        try {
            intermediate.everyDay();
            intermediate.everyMonth();
        } finally {
            Files.writeString(conf, saved);
        }
        // The check runs only after the file is restored, so a failure here cannot leave the
        // config switched off.
        verifyNoMoreInteractions(logicService);
    }
}
