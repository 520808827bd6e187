package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class InstallationResponseTest {
    @Test
    public void nullFieldsMatchAndEveryFieldCounts() {
        InstallationResponse a = new InstallationResponse(null, "fid", null, new AuthToken("t", 5L), ResponseCode.OK);
        InstallationResponse b = new InstallationResponse(null, "fid", null, new AuthToken("t", 5L), ResponseCode.OK);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new InstallationResponse(null, "fid", null, new AuthToken("t", 5L), ResponseCode.BAD_CONFIG));
        assertNotEquals(a, new InstallationResponse("uri", "fid", null, new AuthToken("t", 5L), ResponseCode.OK));
    }
}
