/*
 * Checks FreeTrialOffer's JSON form: claim is a required nested object, while eligible is an
 * optional flag that stays null when absent and is written only when set.
 */
package dralalio.launcher.backend.model.common.purchasing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class FreeTrialOfferTest {
    private final Json json = Json.Default;

    @Test
    public void eligibleIsOptionalAndOnlyWrittenWhenPresent() {
        FreeTrialOffer offer = (FreeTrialOffer) json.decodeFromString(FreeTrialOffer.Companion.serializer(), "{\"claim\":{\"value\":7}}");
        // With no eligible key in the input the flag decodes to null, not false, and encoding
        // leaves the key out again.
        assertNull(offer.eligible);
        assertEquals(7, offer.claim.value);
        assertEquals("{\"claim\":{\"value\":7}}", json.encodeToString(FreeTrialOffer.Companion.serializer(), offer));

        FreeTrialOffer eligible = (FreeTrialOffer) json.decodeFromString(FreeTrialOffer.Companion.serializer(), "{\"claim\":{\"value\":7},\"eligible\":true}");
        assertEquals(Boolean.TRUE, eligible.eligible);
        // Once set, the flag is written back after claim, so the key order follows the model's
        // field order.
        assertEquals("{\"claim\":{\"value\":7},\"eligible\":true}", json.encodeToString(FreeTrialOffer.Companion.serializer(), eligible));
    }

    @Test
    public void claimIsRequired() {
        try {
            // The eligible flag alone is not enough; decoding fails on the absent claim key.
            json.decodeFromString(FreeTrialOffer.Companion.serializer(), "{\"eligible\":false}");
            fail("claim is required");
        } catch (MissingFieldException e) {
            assertEquals("claim", e.getMissingFields().get(0));
        }
    }
}
