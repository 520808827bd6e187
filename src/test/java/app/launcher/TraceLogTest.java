package app.launcher;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TraceLogTest {

    @Test
    public void writeFormatsOnlyWhenGivenArguments() {
        ShadowLog.clear();
        TraceLog.logger.write("added: %s", Arrays.asList("a", "b"));
        // Without arguments the message is logged as is, so a '%' in it is not a format.
        TraceLog.logger.write("updatingShortcuts of packages: [100%]");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Launcher");
        assertEquals(2, logs.size());
        assertEquals("added: [a, b]", logs.get(0).msg);
        assertEquals("updatingShortcuts of packages: [100%]", logs.get(1).msg);
    }
}
